/*
 * Stand-in for the Pangle/CSJ ad SDK's TTAdManager: createAdNative returns a TTAdNative whose
 * loads always succeed with a plain placeholder ad, delivered on the main looper. No network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }

    private static class PlaceholderAdNative implements TTAdNative {
        private final Context mContext;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        PlaceholderAdNative(Context context) {
            this.mContext = context;
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
            mHandler.post(() -> listener.onRewardVideoAdLoad(ad));
            mHandler.post(() -> listener.onRewardVideoCached(ad));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            // The timeout is ignored and success is posted at once without any network request,
            // whereas the SDK fetches a real ad and can report a load failure.
            CSJSplashAd ad = new CSJSplashAd(mContext);
            mHandler.post(() -> listener.onSplashLoadSuccess(ad));
            mHandler.post(() -> listener.onSplashRenderSuccess(ad));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            TTFeedAd ad = new TTFeedAd(mContext, adSlot);
            // Exactly one ad is delivered, whatever ad count the app asked for.
            mHandler.post(() -> listener.onFeedAdLoad(Collections.singletonList(ad)));
        }
    }
}
