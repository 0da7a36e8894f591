/*
 * Stand-in for the Tencent IM SDK's V2TIMUserStatus: status type 1 online, 2 offline, 3 not logged
 * in (see V2TIMManager.getUserStatus).
 */
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    /**
     * Only the type is held; the real class also gives the user ID and custom status.
     */
    private final int statusType;

    V2TIMUserStatus(int statusType) {
        this.statusType = statusType;
    }

    public int getStatusType() {
        return statusType;
    }
}
