/*
 * Stand-in for the Tencent IM SDK's V2TIMManager: no IM server exists here. getUserStatus answers,
 * on the main looper, status type 1 (online) for the user logged in through TUILogin and 3 (not
 * logged in) for every other id, since no one else ever logs in to this stand-in.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> list = new ArrayList<>();
        for (int i = 0; i < userIDList.size(); i++) {
            // Only the status type is filled in; a real V2TIMUserStatus also carries the user ID
            // and a custom status.
            list.add(new V2TIMUserStatus(userIDList.get(i) != null && userIDList.get(i).equals(TUILogin.getLoginUser()) ? 1 : 3));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
    }
}
