/*
 * Stand-in for the Pangle/CSJ ad SDK's TTRewardVideoAd: a placeholder rewarded video that "plays"
 * at once when shown. showRewardVideoAd posts, in order on the main looper: onAdShow,
 * onVideoComplete, onRewardVerify(true, amount, name, 0, ""), onRewardArrived(true, 0, bundle),
 * onAdClose (amount and name are those of the AdSlot). Like a real ad it plays only once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;
    private boolean shown = false;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        RewardAdInteractionListener l = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(l::onAdShow);
        handler.post(l::onVideoComplete);
        handler.post(() -> l.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName(), 0, ""));
        handler.post(() -> l.onRewardArrived(true, 0, new Bundle()));
        handler.post(l::onAdClose);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public interface RewardAdPlayAgainController {
        void getPlayAgainCondition(int count, Callback callback);

        interface Callback {
            void onConditionReturn(Bundle bundle);
        }
    }
}
