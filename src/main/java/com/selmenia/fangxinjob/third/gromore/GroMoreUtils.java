/*
 * Starts the ad SDK only when a server switch allows it, and offers static entry points that each
 * build a new loader for a reward video, splash or feed ad and relay its events to one shared
 * callback type. init posts to the server, and only a success reply whose status is 1 leads to SDK
 * init with the config from buildConfig, followed by start. The load methods wrap each loader's
 * own callback interface in this class's OnCallBack and check for null before every call, so a
 * caller may pass null to ignore events. Splash and feed loads never call onReward.
 */
package com.selmenia.fangxinjob.third.gromore;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ResUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 穿山甲广告工具
 */
public class GroMoreUtils {
  /**
   * Read by buildConfig only when the server reply arrives, so a change takes effect only if made
   * before init's request completes.
   */
  public static String appId = "YOUR_APP_ID";

  /**
   * None of these ids is read in this class; each load method uses whatever codeId its caller
   * passes.
   */
  public static String adIdSplash = "YOUR_SPLASH_CODE_ID";
  public static String adIdSign = "YOUR_SIGN_CODE_ID";
  public static String adIdLottery = "YOUR_LOTTERY_CODE_ID";
  public static String adIdGua = "YOUR_GUA_CODE_ID";
  public static String adIdVideo = "YOUR_VIDEO_CODE_ID";
  public static String adIdNative = "YOUR_NATIVE_CODE_ID";

  public static String adIdGua2 = "YOUR_GUA2_CODE_ID";
  public static String adIdSign2 = "YOUR_SIGN2_CODE_ID";
  public static String adIdLottery2 = "YOUR_LOTTERY2_CODE_ID";
  public static String adIdVideo2 = "YOUR_VIDEO2_CODE_ID";

  /**
   * 初始化，服务端开关打开时才初始化SDK
   */
  public static void init(Context context) {
    // The request goes out with no parameters. A failed request, or any status other than 1,
    // leaves the SDK uninitialized and reports nothing to the caller.
    HttpUtils.post("index/tabshow", null, new HttpUtils.HttpCallback<RecordBean>() {
      @Override
      public void onSuccess(RecordBean bean) {
        if (bean.getInt("status").equals(1)) {
          TTAdSdk.init(context, buildConfig(context));
          // start runs right after init; both its success and its failure are dropped, so nothing
          // here tells whether the SDK came up.
          TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
          });
        }
      }

      @Override
      public void onFailure(String message) {
      }
    });
  }

  /**
   * 构建SDK配置
   */
  private static TTAdConfig buildConfig(Context context) {
    // Mediation is switched on, multi-process support is off, and the app name comes from the
    // string resource.
    return new TTAdConfig.Builder()
      .appId(appId) //必填
      .appName(ResUtils.getString(R.string.app_name)) //必填
      .useMediation(true)
      .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
      .themeStatus(0)
      .supportMultiProcess(false)//是否支持多进程，true支持
      .customController(getTTCustomController())
      .build();
  }

  private static TTCustomController getTTCustomController() {
    // Built once per controller and returned as the same instance on every userPrivacyConfig call;
    // all four entries hold the string "0".
    Map<String, Object> map = new HashMap<>();
    map.put("netop", "0");
    map.put("mipaddr", "0");
    map.put("wipaddr", "0");
    map.put("installUninstallListen", "0");
    // Every permission getter returns a constant, so what the SDK may collect is fixed when the
    // config is built and cannot change after init.
    return new TTCustomController() {
      @Override
      public boolean isCanUseWifiState() {
        return true;//允许SDK主动使用WIFI网络
      }

      @Override
      public boolean isCanUseWriteExternal() {
        return true;//允许SDK主动使用外部存储
      }

      @Override
      public String getDevOaid() {
        return "";//开发者传递Oaid
      }

      @Override
      public boolean isCanUsePhoneState() {
        return true;//允许SDK主动使用手机硬件参数，如：imei
      }

      @Override
      public String getDevImei() {
        return "";//开发者传递imei
      }

      @Override
      public boolean isCanUseLocation() {
        return true;//允许使用地理位置
      }

      @Override
      public Map<String, Object> userPrivacyConfig() {
        return map;//权限列表
      }

      @Override
      public MediationPrivacyConfig getMediationPrivacyConfig() {
        // Personalized ads are not limited and programmatic recommendation is on; a new object is
        // returned on each call.
        return new MediationPrivacyConfig() {
          @Override
          public boolean isLimitPersonalAds() {
            return false;
          }

          @Override
          public boolean isProgrammaticRecommend() {
            return true;
          }
        };
      }

      @Override
      public String getAndroidId() {
        return "";//开发者传递AndroidId
      }

      @Override
      public boolean isCanUseAndroidId() {
        return false;//不允许读取AndroidId
      }
    };
  }

  /**
   * 加载激励视频
   */
  public static void loadReward(Context context, String codeId, OnCallBack onCallBack) {
    // A new RewardUtils is built per call and holds its own callback, so events from one load
    // never reach another load's callback.
    new RewardUtils()
      .init(context)
      .loadAd(codeId, new RewardUtils.OnCallBack() {
        @Override
        public void onSuccess() {
          if (onCallBack != null) {
            onCallBack.onSuccess();
          }
        }

        @Override
        public void onReward(int rewardAmount) {
          if (onCallBack != null) {
            onCallBack.onReward(rewardAmount);
          }
        }

        @Override
        public void onFail(String errMsg) {
          if (onCallBack != null) {
            onCallBack.onFail(errMsg);
          }
        }

        @Override
        public void onClose() {
          if (onCallBack != null) {
            onCallBack.onClose();
          }
        }
      });
  }

  /**
   * 加载开屏
   */
  public static void loadSplash(Context context, String codeId, FrameLayout frameLayout, int width, int height, OnCallBack onCallBack) {
    // Splash events carry no reward, so onReward is never called for this load.
    new SplashUtils()
      .init(context)
      .loadAd(codeId, frameLayout, width, height, new SplashUtils.OnCallBack() {
        @Override
        public void onSuccess() {
          if (onCallBack != null) {
            onCallBack.onSuccess();
          }
        }

        @Override
        public void onFail(String errMsg) {
          if (onCallBack != null) {
            onCallBack.onFail(errMsg);
          }
        }

        @Override
        public void onClose() {
          if (onCallBack != null) {
            onCallBack.onClose();
          }
        }
      });
  }

  /**
   * 加载信息流
   */
  public static void loadNative(Context context, String codeId, FrameLayout frameLayout, int width, int height, OnCallBack onCallBack) {
    // As with splash, only success, failure and close are relayed; NativeUtils itself places the
    // ad into frameLayout.
    new NativeUtils()
      .init(context)
      .loadAd(codeId, frameLayout, width, height, new NativeUtils.OnCallBack() {
        @Override
        public void onSuccess() {
          if (onCallBack != null) {
            onCallBack.onSuccess();
          }
        }

        @Override
        public void onFail(String errMsg) {
          if (onCallBack != null) {
            onCallBack.onFail(errMsg);
          }
        }

        @Override
        public void onClose() {
          if (onCallBack != null) {
            onCallBack.onClose();
          }
        }
      });
  }

  /**
   * One callback type shared by all three load methods; implementers must provide onReward even
   * though only loadReward calls it.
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
