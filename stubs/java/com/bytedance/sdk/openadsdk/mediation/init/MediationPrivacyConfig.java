/*
 * Stand-in for the Pangle/CSJ mediation SDK's MediationPrivacyConfig (overridden by the app);
 * the stand-in SDK never reads it.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return false;
    }
}
