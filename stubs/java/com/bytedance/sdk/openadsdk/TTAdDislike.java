/*
 * Stand-in for the Pangle/CSJ ad SDK's TTAdDislike callback type (the placeholder feed ad keeps the
 * callback; no dislike dialog is shown).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
