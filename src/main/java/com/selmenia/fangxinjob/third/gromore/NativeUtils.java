/*
 * Loads one feed ad for a code id and, if it uses template rendering, renders it into a caller's
 * container and reports the outcome. init must run first to create the loader. loadAd stores the
 * callback and container in fields that the SDK listeners read later. A loaded ad goes to
 * showFeedAd, which attaches the dislike handler and starts rendering; the render listener then
 * swaps the view into the container and calls onSuccess. Self-rendered ads are not shown and
 * produce no callback.
 */
package com.selmenia.fangxinjob.third.gromore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

/**
 * 穿山甲信息流
 **/
public class NativeUtils {

  private static String TAG = "GroMoreNative";

  private Context mContext;
  private TTAdNative adNativeLoader;
  private FrameLayout mExpressContainer;
  private TTFeedAd mTTFeedAd;
  private OnCallBack mOnCallBack;

  /**
   * The stored context is cast to Activity when the ad is shown, so it must be an Activity.
   */
  public NativeUtils init(Context context) {
    this.mContext = context;
    adNativeLoader = TTAdSdk.getAdManager().createAdNative(mContext);
    return this;
  }

  public NativeUtils loadAd(String codeId, FrameLayout expressContainer, int width, int height, OnCallBack onCallBack) {
    // setAdCount(1) asks for a single ad; width and height give the accepted image size.
    AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(width, height).setAdCount(1).build();
    mOnCallBack = onCallBack;
    mExpressContainer = expressContainer;
    // A load error is forwarded as onFail, as a render failure is. An empty result produces no
    // callback at all.
    adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
      @Override
      public void onError(int code, String message) {
        if (mOnCallBack != null) {
          mOnCallBack.onFail(message);
        }
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list != null && list.size() > 0) {
          // Only the first ad in the list is used, even if more arrive.
          mTTFeedAd = list.get(0);
          showFeedAd();
        }
      }
    });
    return this;
  }

  /**
   * 展示信息流广告
   */
  private void showFeedAd() {
    if (mTTFeedAd == null) {
      return;
    }
    //设置广告互动监听回调
    mTTFeedAd.setDislikeCallback((Activity) mContext, getDislikeCallback());

    //获取广告类型 true表示模板渲染广告；false表示自渲染广告
    MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
    // Only template ads are rendered; a null manager or a self-rendered ad stops here with no
    // callback to the caller.
    if (mediationManager != null && mediationManager.isExpress()) {
      //渲染对应的模板广告
      mTTFeedAd.setExpressRenderListener(getExpressAdInteractionListener());
      mTTFeedAd.render();
    }
  }

  /**
   * 渲染广告
   */
  private MediationExpressRenderListener getExpressAdInteractionListener() {
    return new MediationExpressRenderListener() {
      @Override
      public void onRenderSuccess(View expressFeedView, float width, float height, boolean isExpress) {
        if (mTTFeedAd == null) {
          return;
        }
        // The view comes from the ad, not from the expressFeedView argument, and the container is
        // cleared first so it holds only this ad.
        View expressView = mTTFeedAd.getAdView();
        Log.e(TAG, "expressFeedView:" + expressView.getWidth());
        mExpressContainer.removeAllViews();
        mExpressContainer.addView(expressView);
        if (mOnCallBack != null) {
          mOnCallBack.onSuccess();
        }
      }

      @Override
      public void onRenderFail(View view, String msg, int code) {
        if (mOnCallBack != null) {
          mOnCallBack.onFail(msg);
        }
      }

      // Clicks and impressions are not passed on to the caller.
      @Override
      public void onAdClick() {
      }

      @Override
      public void onAdShow() {
      }
    };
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
        // Picking any dislike reason and cancelling the dialog are both reported as onClose, so
        // the caller cannot tell them apart.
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
  }
}
