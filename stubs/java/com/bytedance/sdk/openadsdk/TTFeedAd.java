/*
 * Stand-in for the Pangle/CSJ ad SDK's TTFeedAd: a placeholder template feed ad. getAdView is a
 * light grey TextView with the word "广告"; render() reports onRenderSuccess on the main looper.
 * The dislike callback is kept (no dislike dialog exists here).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    private final Context mContext;
    private final AdSlot adSlot;
    private final MediationNativeManager mediationManager = new MediationNativeManager();
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;
    private TextView adView;

    TTFeedAd(Context context, AdSlot adSlot) {
        this.mContext = context;
        this.adSlot = adSlot;
    }

    /**
     * The activity is ignored and the kept callback is never invoked, since no dislike dialog
     * exists; the real ad uses them to show its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Rendering always succeeds here and onRenderFail is never called, whereas a real template
     * ad's render can fail.
     */
    public void render() {
        View view = getAdView();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(view, adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight(), true);
            }
        });
    }

    public View getAdView() {
        if (adView == null) {
            int pad = (int) (24 * mContext.getResources().getDisplayMetrics().density);
            adView = new TextView(mContext);
            adView.setText("广告");
            adView.setTextSize(18);
            adView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            adView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            adView.setGravity(Gravity.CENTER);
            adView.setPadding(pad, pad, pad, pad);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return adView;
    }
}
