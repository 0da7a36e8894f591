/*
 * Stand-in for the Tencent IM SDK's V2TIMUserStatus: the stand-in IM reports every user with
 * status type 2 (offline).
 */
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    private final int statusType;

    V2TIMUserStatus(int statusType) {
        this.statusType = statusType;
    }

    public int getStatusType() {
        return statusType;
    }
}
