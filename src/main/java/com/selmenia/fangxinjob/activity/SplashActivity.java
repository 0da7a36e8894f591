/*
 * Runs app launch: it reads any push payload and deep link, asks once for privacy consent, then
 * steps through a chain of callbacks that ends by leaving the splash. The chain is initSplash,
 * then initInfo (library setup and the index/config request), then getIP, getPushPermission and
 * nextStep. Each step starts from the previous step's callback, so the order holds, and a failed
 * config request still moves on to getIP. nextStep waits three seconds for a logged-out user. For
 * a logged-in user it builds an ad container, logs in through TimUtils, and shows a splash ad when
 * index/tabshow allows it, with a five-second timer as a fallback. toMainActivity either handles
 * the stored push payload or opens MainActivity, then finishes the splash.
 */
package com.selmenia.fangxinjob.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivitySplashBinding;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.dialog.PrivacyDialog;
import com.selmenia.fangxinjob.third.authlogin.AuthLoginUtils;
import com.selmenia.fangxinjob.third.gromore.GroMoreUtils;
import com.selmenia.fangxinjob.third.tim.TimUtils;
import com.selmenia.fangxinjob.third.umeng.UMengUtils;
import com.selmenia.fangxinjob.utils.ConfigManager;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ResUtils;
import com.selmenia.fangxinjob.utils.StatusBarUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Fallback timer for the logged-in path. It opens the main screen only if no ad has been shown
     * by then.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds the logged-in path waits before the fallback fires, ticking every 1000 ms.
     */
    private final int finishTime = 5000;
    /**
     * Frame built in initView that the splash ad loads into. It is only created on the logged-in
     * path.
     */
    private FrameLayout mSplashContainer;
    /**
     * Set once the ad loads. From then on the ad's close callback handles leaving, and the
     * fallback timer no longer navigates.
     */
    private boolean splashIsShow = false;

    /**
     * Value of the "push_message" extra. When it is non-empty, toMainActivity handles it in place
     * of opening MainActivity.
     */
    private String pushMessage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        // The push payload is read before openByScheme. When openByScheme has brought back an
        // earlier screen and finished the splash, the splash goes no further.
        checkPushMessage();
        openByScheme();
        if (isFinishing()) return;
        initSplash();
    }

    private void initSplash() {
        // Consent is stored through TokenUtils, so the privacy dialog appears only until the user
        // first agrees.
        if (TokenUtils.isAgreePrivacy()) {
            initInfo();
        } else {
            PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
            privacyDialog.setOnCallBack(new BaseDialog.OnCallBack() {
                @Override
                public void onPositive() {
                    // IS_FIRST marks a fresh consent, so that getIP later uploads an "active"
                    // event.
                    MMKVUtils.put("IS_FIRST", true);
                    privacyDialog.dismiss();
                    // 设置同意隐私协议
                    TokenUtils.setIsAgreePrivacy(true);
                    initInfo();
                }

                @Override
                public void onNegtive() {
                    privacyDialog.dismiss();
                    // Declining opens a second dialog. "去同意" reopens the same privacy dialog and
                    // "退出应用" exits the app, so startup cannot continue past here without consent.
                    InfoDialog infoDialog = new InfoDialog(mContext);
                    infoDialog.setContent("您需要同意《" + ResUtils.getString(R.string.app_name) + "用户协议》、《" + ResUtils.getString(R.string.app_name) + "隐私政策》\n才能继续使用我们的服务。")
                            .setNegtive("退出应用").setPositive("去同意").setOnCallBack(new BaseDialog.OnCallBack() {
                                @Override
                                public void onPositive() {
                                    privacyDialog.show();
                                    infoDialog.dismiss();
                                }

                                @Override
                                public void onNegtive() {
                                    infoDialog.dismiss();
                                    AppUtils.exitApp();
                                }
                            }).show();
                }
            }).show();
        }
    }

    private void initInfo() {
        // The libraries start only here, after consent has been given, not in onCreate.
        initLib();
        HttpUtils.post("index/config", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                // Only status 1 with a parseable data record updates ConfigManager and the stored
                // get_ip_type. Otherwise the earlier values stay.
                if (data.getInt("status").equals(1)) {
                    RecordBean record = ToolUtils.getRecord(data.getStr("data"));
                    if (record != null) {
                        ConfigManager configManager = ConfigManager.getInstance();
                        configManager.infodetailzhizhao = record.getStr("infodetailzhizhao");
                        configManager.infodetailhan = record.getStr("infodetailhan");
                        configManager.infodetailshandong = record.getStr("infodetailshandong");
                        configManager.infodetailbak = record.getStr("infodetailbak");
                        MMKVUtils.put("get_ip_type", record.getStr("get_ip_type"));
                    }
                }
                // getIP runs on both success and failure, so a failed config request does not
                // stall startup.
                getIP();
            }

            @Override
            public void onFailure(String msg) {
                getIP();
            }
        });
    }

    private void getIP() {
        // The chain continues to getPushPermission only from this success callback.
        ToolUtils.getIP(new ToolUtils.OnInfoCallBack() {
            @Override
            public void success(String ip) {
                if (MMKVUtils.getBoolean("IS_FIRST", false)) {
                    ToolUtils.uploadInfo("active", new ToolUtils.OnInfoCallBack() {
                        @Override
                        public void success(String result) {
                            // IS_FIRST is cleared only when the upload succeeds, so a failed
                            // upload is tried again on a later launch.
                            MMKVUtils.put("IS_FIRST", false);
                        }
                    });
                }
                getPushPermission();
            }
        });
    }

    public void getPushPermission() {
        // PUSH_PERMISSION is written before asking, so the notification prompt is tried at most
        // once while that flag stays stored, whatever the user picks. Later launches go straight
        // to nextStep.
        if (!MMKVUtils.getBoolean("PUSH_PERMISSION", false)) {
            // 记录下该次请求
            MMKVUtils.put("PUSH_PERMISSION", true);
            if (!PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
                        .callback(new PermissionUtils.SimpleCallback() {
                            // Granted or denied, startup moves on the same way.
                            @Override
                            public void onGranted() {
                                nextStep();
                            }

                            @Override
                            public void onDenied() {
                                nextStep();
                            }
                        }).request();
            } else {
                nextStep();
            }
        } else {
            nextStep();
        }
    }

    private void nextStep() {
        if (!TokenUtils.hasLogin()) {
            // 未登录
            new CountDownTimer(2000L + 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Nothing opens once the user has left the splash.
                    if (!ToolUtils.isDestroy(mContext)) {
                        toMainActivity();
                    }
                }
            }.start();
        } else {
            // 已登录
            initView();
            TimUtils.init(this);
            TimUtils.login(this);
            timer = new CountDownTimer(finishTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // While an ad is showing, its onClose callback handles leaving instead of this
                    // timer.
                    if (!splashIsShow) {
                        if (!ToolUtils.isDestroy(mContext)) {
                            toMainActivity();
                        }
                    }
                }
            };
            timer.start();
            ToolUtils.uploadInfo("login", null);
            HttpUtils.post("index/tabshow", null, new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean data) {
                    if (data.getInt("status").equals(1)) {
                        int width = ScreenUtils.getAppScreenWidth();
                        // The ad gets the full width and four fifths of the height. On a 2000 px
                        // tall screen that is 1600 px, matching the fifth left for the logo row in
                        // initView.
                        int height = (int) (ScreenUtils.getAppScreenHeight() * 4 / 5f);
                        GroMoreUtils.loadSplash(mContext, GroMoreUtils.adIdSplash, mSplashContainer, width, height, new GroMoreUtils.OnCallBack() {
                            @Override
                            public void onSuccess() {
                                binding.splashContainer.setVisibility(View.VISIBLE);
                                splashIsShow = true;
                            }

                            @Override
                            public void onFail(String message) {
                                // A failed ad leaves the splash at once instead of waiting for the
                                // timer.
                                toMainActivity();
                            }

                            @Override
                            public void onReward(int amount) {

                            }

                            @Override
                            public void onClose() {
                                toMainActivity();
                            }
                        });
                    } else {
                        // Any status other than 1 skips the ad and leaves the splash at once.
                        toMainActivity();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    public void toMainActivity() {
        // A pending push payload is handled instead of opening MainActivity.
        if (!TextUtils.isEmpty(pushMessage)) {
            ToolUtils.handlePushMessage(mContext, pushMessage);
        } else {
            ToolUtils.openActivity(MainActivity.class, null);
        }
        // Finishing takes the splash off the back stack, so pressing back on the next screen does
        // not return to it.
        finish();
    }

    private void initLib() {
        // 初始化友盟
        UMengUtils.realInit(getApplicationContext());
        // 初始化一键登录
        AuthLoginUtils.getInstance().init(this);
        // 初始化穿山甲广告
        GroMoreUtils.init(this);
    }

    /**
     * Called in onCreate before openByScheme, so the payload is stored before any other launch
     * step runs.
     */
    private void checkPushMessage() {
        Intent intent = getIntent();
        if (intent != null) {
            pushMessage = intent.getStringExtra("push_message");
            if (!TextUtils.isEmpty(pushMessage)) {
                LogUtils.eTag("PUSH", "收到推送消息: " + pushMessage);
            }
        }
    }

    private void openByScheme() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            String scheme = uri.getScheme();
            // Only the jlapps scheme is handled. It reopens the activity whose class name is saved
            // under top_activity.
            if ("jlapps".equals(scheme)) {
                String topActivity = MMKVUtils.getString("top_activity", null);
                if (topActivity != null) {
                    Class<?> clazz = null;
                    try {
                        clazz = Class.forName(topActivity);
                    } catch (ClassNotFoundException e) {
                        // An unknown class name is only logged. clazz stays null and the normal
                        // splash flow continues.
                        e.printStackTrace();
                    }
                    if (clazz != null) {
                        // 强制帮切换回栈顶跳转前的页面
                        Intent subIntent = new Intent(this, clazz);
                        // CLEAR_TOP with SINGLE_TOP brings an existing instance of that activity
                        // back to the top and closes those above it, instead of creating a new
                        // instance.
                        subIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(subIntent);
                        // finish makes isFinishing true, which onCreate checks so that it stops
                        // before initSplash.
                        finish();
                    }
                }
            }
        }
    }

    private void initView() {
        try {
            mSplashContainer = new FrameLayout(mContext);
            // addView gives each child layout params from splashContainer. Those params are then
            // read, cast to LinearLayout.LayoutParams and edited.
            binding.splashContainer.addView(mSplashContainer);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) mSplashContainer.getLayoutParams();
            containerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            containerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // A weight of 1 lets the ad frame take the space left above the logo row.
            containerParams.weight = 1.0f;
            mSplashContainer.setBackgroundColor(ResUtils.getColor(R.color.white));
            mSplashContainer.setLayoutParams(containerParams);
            LinearLayout lineLogo = new LinearLayout(mContext);
            binding.splashContainer.addView(lineLogo);
            LinearLayout.LayoutParams logoLineParams = (LinearLayout.LayoutParams) lineLogo.getLayoutParams();
            logoLineParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // The logo row is one fifth of the screen height, the part the ad's 4/5 height leaves
            // free.
            logoLineParams.height = ScreenUtils.getAppScreenHeight() / 5;
            lineLogo.setLayoutParams(logoLineParams);
            lineLogo.setGravity(Gravity.CENTER);
            lineLogo.setBackgroundColor(ResUtils.getColor(R.color.white));
            // 设置logo
            ImageView imgLogo = new ImageView(mContext);
            imgLogo.setImageResource(R.drawable.ic_splash_logo);
            lineLogo.addView(imgLogo);
            LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
            logoParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The logo is fixed at 50 dp tall with adjustViewBounds on, so its width follows the
            // image's aspect ratio.
            logoParams.height = SizeUtils.dp2px(50);
            imgLogo.setAdjustViewBounds(true);
            imgLogo.setLayoutParams(logoParams);
        } catch (Exception e) {
            LogUtils.eTag("SplashActivity", e.getMessage());
        }
    }
}
