/*
 * Stand-in for the Pangle/CSJ ad SDK's TTAdInteractionListener (set by the app; the stand-in
 * reports no events to it).
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int event, Map map);
}
