/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager: no IM server exists here, so the
 * total unread count is 0 (answered on the main looper); conversation listeners are kept until removed.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0L));
    }
}
