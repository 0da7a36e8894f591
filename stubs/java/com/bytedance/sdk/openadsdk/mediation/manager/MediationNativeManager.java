/*
 * Stand-in for the Pangle/CSJ mediation SDK's MediationNativeManager: the placeholder feed ad is a
 * template (express) ad.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {

    public boolean isExpress() {
        return true;
    }
}
