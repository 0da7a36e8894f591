/*
 * Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd: a placeholder splash (a coloured TextView with
 * the word "广告"). When the view is attached to a window it reports onSplashAdShow, and 3 s later
 * onSplashAdClose(ad, 1), as a skip countdown running out would.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CSJSplashAd {
    private final Context mContext;
    private SplashAdListener listener;
    private TextView splashView;
    private boolean shown = false;

    CSJSplashAd(Context context) {
        this.mContext = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new TextView(mContext);
            splashView.setText("广告");
            splashView.setTextSize(36);
            splashView.setTextColor(Color.WHITE);
            splashView.setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
            splashView.setGravity(Gravity.CENTER);
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                    // The close always comes after a fixed 3 s, with closeType always 1, and
                    // onSplashAdClick is never called, whereas the SDK's close type depends on how
                    // the ad ended and taps on a real ad are reported.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (listener != null) {
                            listener.onSplashAdClose(CSJSplashAd.this, 1);
                        }
                    }, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return splashView;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
