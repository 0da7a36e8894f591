/*
 * Stand-in for the Tencent IM SDK's V2TIMManager: no IM server exists here. getUserStatus answers
 * status type 2 (offline) for every id, on the main looper.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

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
            list.add(new V2TIMUserStatus(2));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
    }
}
