/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationListener (the app overrides the unread-count
 * change; the stand-in IM never changes the count, so it is never called).
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
