/*
 * Stand-in for the Pangle/CSJ ad SDK's TTAdLoadType (the value the app passes).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
