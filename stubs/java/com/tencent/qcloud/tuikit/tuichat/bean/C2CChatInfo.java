/*
 * Stand-in for the Tencent TUIChat C2CChatInfo: the peer's IM user id of a one-to-one chat.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class C2CChatInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
