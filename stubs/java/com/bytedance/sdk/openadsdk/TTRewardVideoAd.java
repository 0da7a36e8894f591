/*
 * Stand-in for the Pangle/CSJ ad SDK's TTRewardVideoAd: a placeholder rewarded video. When shown it
 * reports onAdShow at once; the video "plays" PLAY_MS, then onVideoComplete,
 * onRewardVerify(true, amount, name, 0, "") and onRewardArrived(true, 0, bundle) follow (amount and
 * name are those of the AdSlot); the viewer closes it CLOSE_MS later (onAdClose), as one closes a
 * real ad's end card. All on the main looper. Like a real ad it plays only once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    static final long PLAY_MS = 1000;
    static final long CLOSE_MS = 2000;
    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;
    private boolean shown = false;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so its download callbacks never fire; the real ad keeps it and
     * reports app download progress through it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
    }

    /**
     * The activity is not used and no ad screen opens, unlike the real ad, which shows full screen
     * from it; with no interaction listener set the call does nothing and leaves the ad unshown,
     * so it can still play once a listener is set.
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        RewardAdInteractionListener l = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(l::onAdShow);
        handler.postDelayed(l::onVideoComplete, PLAY_MS);
        handler.postDelayed(() -> l.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName(), 0, ""), PLAY_MS);
        handler.postDelayed(() -> l.onRewardArrived(true, 0, new Bundle()), PLAY_MS);
        handler.postDelayed(l::onAdClose, PLAY_MS + CLOSE_MS);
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
