/*
 * Loads a portrait reward video for a code id and shows it at once on the Activity given to init,
 * relaying show, close, failure and reward events to one callback. loadAd builds a new
 * AdLoadListener per request. That listener takes the ad from either the load or the cached
 * callback, attaches the life-cycle, download and interaction listeners, and shows it.
 * AdLifeListener then turns the ad's events into OnCallBack calls and reports a fixed reward
 * amount when the reward is valid. init must receive an Activity and run before loadAd, since
 * loadAd casts the stored context.
 */
package com.selmenia.fangxinjob.third.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.selmenia.fangxinjob.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 穿山甲激励视频
 **/
public class RewardUtils {
  private static String TAG = "GroMoreReward";

  private Context mContext;
  private TTAdNative adNativeLoader;
  private AdLoadListener mAdLoadListener;
  private OnCallBack mOnCallBack;

  public RewardUtils init(Context context) {
    this.mContext = context;
    adNativeLoader = TTAdSdk.getAdManager().createAdNative(mContext);
    return this;
  }

  public RewardUtils loadAd(String codeId, OnCallBack onCallBack) {
    // The slot uses the plain load type and names a reward of 123 units; these values go to the
    // SDK, while onRewardArrived reports 100 to the caller.
    AdSlot adSlot = new AdSlot.Builder()
      .setCodeId(codeId)
      .setAdLoadType(TTAdLoadType.LOAD)
      .setOrientation(1)//期望视频的播放方向：竖屏
      .setRewardAmount(123)  //奖励的数量
      .setRewardName("金币") //奖励的名称
      .build();
    mOnCallBack = onCallBack;
    // A new listener per request starts with mShown false, so each loadAd call can show one ad.
    mAdLoadListener = new AdLoadListener((Activity) mContext);
    //请求广告，对请求回调的广告作渲染处理
    adNativeLoader.loadRewardVideoAd(adSlot, mAdLoadListener);
    return this;
  }

  private static String getAdType(int type) {
    switch (type) {
      case 0:
        return "普通激励视频，type=" + type;
      case 1:
        return "Playable激励视频，type=" + type;
      case 2:
        return "纯Playable，type=" + type;
      case 3:
        return "直播流，type=" + type;
      default:
        return "未知类型+type=" + type;
    }
  }

  /**
   * 激励视频加载监听，加载完成后直接展示
   */
  private class AdLoadListener implements TTAdNative.RewardVideoAdListener {
    private final Activity mActivity;
    private TTRewardVideoAd mAd;
    /** Set once the ad has been shown, so that a later load or cache callback does not show it again. */
    private boolean mShown;
    /**
     * Only event 1 with a non-null map is handled, and only by logging; the open_uid value is cast
     * to String.
     */
    private final TTAdInteractionListener mInteractionListener = new TTAdInteractionListener() {
      @Override
      public void onAdEvent(int event, Map map) {
        if (event == 1 && map != null) {
          String openUid = (String) map.get("open_uid");
          Log.i(TAG, "授权成功 --> uid：" + openUid);
        }
      }
    };


    public AdLoadListener(Activity activity) {
      this.mActivity = activity;
    }

    @Override
    public void onError(int code, String message) {
      // Load errors pass the SDK's message straight to the caller's onFail.
      if (mOnCallBack != null) {
        mOnCallBack.onFail(message);
      }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
      handleAd(ad);
    }

    /**
     * This overload carries no ad, so there is nothing to show; the overload taking the ad may
     * deliver it instead.
     */
    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
      // Either this or onRewardVideoAdLoad may be first to deliver an ad; handleAd shows whichever
      // arrives first.
      handleAd(ad);
    }

    public void handleAd(TTRewardVideoAd ad) {
      // Example: the load callback arrives, the ad is shown, mAd is cleared and mShown set; the
      // cached callback then returns here with no second show.
      if (mAd != null || mShown) {
        return;
      }
      mAd = ad;
      // The listeners go on before showAd, so the show and close events of this play reach
      // AdLifeListener.
      mAd.setRewardAdInteractionListener(new AdLifeListener(mActivity));
      mAd.setDownloadListener(new DownloadStatusListener());
      mAd.setAdInteractionListener(mInteractionListener);
      showAd();
    }

    public void showAd() {
      if (mAd == null) {
        ToastUtils.showCenter("当前广告未加载好，请重新获取", 2000);
        return;
      }
      mAd.showRewardVideoAd(mActivity);
      // The ad is dropped after one show; a later showAd on this listener would land in the toast
      // branch.
      mAd = null;
      mShown = true;
    }
  }

  private class AdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final WeakReference<Context> mContextRef;

    public AdLifeListener(Context context) {
      this.mContextRef = new WeakReference<>(context);
    }

    @Override
    public void onAdShow() {
      // onSuccess fires when the video appears on screen, not when it finishes loading.
      if (mOnCallBack != null) {
        mOnCallBack.onSuccess();
      }
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
      // Fired on close whether or not a reward was granted.
      if (mOnCallBack != null) {
        mOnCallBack.onClose();
      }
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
      // An error after onAdShow gives the caller onSuccess followed by onFail with the fixed text
      // "error".
      if (mOnCallBack != null) {
        mOnCallBack.onFail("error");
      }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
    }

    @Override
    public void onSkippedVideo() {
    }

    /**
     * 奖励有效时回调固定奖励数量
     */
    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
      // An invalid reward is dropped without a callback; a valid one reports 100, whatever
      // rewardType and the bundle hold.
      if (!isRewardValid) {
        return;
      }
      if (mOnCallBack != null) {
        mOnCallBack.onReward(100);
      }
    }
  }

  /**
   * 下载的监听
   */
  private static class DownloadStatusListener implements TTAppDownloadListener {

    @Override
    public void onIdle() {

    }

    /**
     * Download progress of promoted apps is only logged under its own tag; none of it reaches the
     * caller.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
      Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes
        + ",currBytes=" + currBytes
        + ",fileName=" + fileName
        + ",appName=" + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
      Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes
        + ",currBytes=" + currBytes
        + ",fileName=" + fileName
        + ",appName=" + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
      Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes
        + ",currBytes=" + currBytes
        + ",fileName=" + fileName
        + ",appName=" + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
      Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes
        + ",fileName=" + fileName
        + ",appName=" + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
      Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
    }

  }

  /**
   * 回调
   */
  private TTAdDislike.DislikeInteractionCallback getDislikeCallback() {
    return new TTAdDislike.DislikeInteractionCallback() {
      @Override
      public void onShow() {

      }

      @Override
      public void onSelected(int index, String value, boolean isSelect) {
        if (mOnCallBack != null) {
          mOnCallBack.onClose();
        }
      }

      @Override
      public void onCancel() {
        if (mOnCallBack != null) {
          mOnCallBack.onClose();
        }
      }
    };
  }

  private static class PlayAgainController implements TTRewardVideoAd.RewardAdPlayAgainController {
    private PlayAgainAdLifeListener mPlayAgainAdLifeListener;

    public void setPlayAgainAdLifeListener(PlayAgainAdLifeListener playAgainAdLifeListener) {
      this.mPlayAgainAdLifeListener = playAgainAdLifeListener;
    }

    /*
     * 返回是否允许再看一次，Bundle 中包含：
     * play_again_allow、play_again_reward_name、play_again_reward_amount
     */
    @Override
    public void getPlayAgainCondition(int count, Callback callback) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("play_again_allow", true);
      bundle.putString("play_again_reward_name", "金币");
      bundle.putString("play_again_reward_amount", "" + count);

      //下一次再看的编号
      if (mPlayAgainAdLifeListener != null) {
        mPlayAgainAdLifeListener.setNextPlayAgainCount(count);
      }

      callback.onConditionReturn(bundle);
    }
  }

  /**
   * 再看一次
   */
  private static class PlayAgainAdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final WeakReference<Context> mContextRef;

    //用来统计
    private int mNowPlayAgainCount = 0;
    private int mNextPlayAgainCount = 1;

    public PlayAgainAdLifeListener(Context context) {
      this.mContextRef = new WeakReference<>(context);
    }

    public void setNextPlayAgainCount(int count) {
      this.mNextPlayAgainCount = count;
    }

    @Override
    public void onAdShow() {
      mNowPlayAgainCount = mNextPlayAgainCount;
      Log.d(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain show");
    }

    @Override
    public void onAdVideoBarClick() {
      Log.d(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain bar click");
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete() {
      Log.d(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain complete");
    }

    @Override
    public void onVideoError() {
      Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain error");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }

    @Override
    public void onSkippedVideo() {
      Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain has onSkippedVideo");
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }
  }

  /**
   * Same shape as GroMoreUtils.OnCallBack, which loadReward adapts method by method.
   */
  public interface OnCallBack {
    /**
     * 加载成功
     */
    void onSuccess();

    /**
     * 加载失败
     */
    void onFail(String errMsg);

    /**
     * 关闭广告
     */
    void onClose();

    /**
     * 获得奖励
     */
    void onReward(int amount);
  }
}
