/*
 * Loads one splash ad for a code id and places its view into a caller's container once rendering
 * succeeds. init creates the loader; loadAd stores the callback and container, builds both
 * listeners in initListeners and then requests the ad with a timeout. Load and render failures go
 * to onFail, a rendered ad to onSuccess and its close to onClose, while clicks and shows are
 * ignored.
 */
package com.selmenia.fangxinjob.third.gromore;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲开屏
 **/
public class SplashUtils {

  private static String TAG = "GroMoreSplash";

  private Context mContext;
  private TTAdNative adNativeLoader;

  private OnCallBack mOnCallBack;
  private FrameLayout mSplashContainer;
  private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
  private CSJSplashAd.SplashAdListener mSplashListener;

  public SplashUtils init(Context context) {
    this.mContext = context;
    adNativeLoader = TTAdSdk.getAdManager().createAdNative(mContext);
    return this;
  }

  public SplashUtils loadAd(String codeId, FrameLayout frameLayout, int width, int height, OnCallBack onCallBack) {
    // Unlike the feed slot, no ad count is set; width and height are the accepted image size.
    AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(width, height).build();
    mOnCallBack = onCallBack;
    mSplashContainer = frameLayout;
    // Must run before the request, since loadSplashAd receives the listener field, which would
    // still be null otherwise.
    initListeners();
    // The last argument is the load timeout in milliseconds, here 3.5 seconds.
    adNativeLoader.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
    return this;
  }

  private void initListeners() {
    //开屏广告加载监听
    mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {

      // Success is reported only after rendering, so an ad that loads but fails to render yields
      // onFail alone.
      @Override
      public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

      }

      //开屏广告请求失败
      @Override
      public void onSplashLoadFail(CSJAdError error) {
        Log.e(TAG, "splash load fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
        if (mOnCallBack != null) {
          mOnCallBack.onFail(error.getMsg());
        }
      }

      @Override
      public void onSplashRenderSuccess(CSJSplashAd ad) {
        //开屏广告渲染成功
        Log.e(TAG, "splash render success");
        // onSuccess runs before the view is attached, so the caller's handler still sees the
        // container's old children.
        if (mOnCallBack != null) {
          mOnCallBack.onSuccess();
        }
        // The view listener is attached before the view is added, so the ad's close reaches
        // onClose.
        ad.setSplashAdListener(mSplashListener);
        View view = ad.getSplashView();
        // Clearing first keeps only the splash view in the container.
        mSplashContainer.removeAllViews();
        //把SplashView 添加到ViewGroup中
        mSplashContainer.addView(view);
      }

      @Override
      public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
        Log.e(TAG, "splash render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
        if (mOnCallBack != null) {
          mOnCallBack.onFail(error.getMsg());
        }
      }
    };

    //开屏广告视图监听
    mSplashListener = new CSJSplashAd.SplashAdListener() {
      @Override
      public void onSplashAdShow(CSJSplashAd csjSplashAd) {

      }

      @Override
      public void onSplashAdClick(CSJSplashAd csjSplashAd) {
      }

      @Override
      public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        // closeType is not passed on, so every kind of close looks the same to the caller.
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
