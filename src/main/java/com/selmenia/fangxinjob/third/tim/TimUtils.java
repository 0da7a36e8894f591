/*
 * Signs the logged-in user into the IM service. login does nothing without a token; otherwise it
 * fetches the user record through TokenUtils.getUserInfo and passes sdkAppId, the IM user id and
 * the signature to TUILogin.login. Login and logout results are only logged, so callers never
 * learn of a failure.
 */
package com.selmenia.fangxinjob.third.tim;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * 腾讯IM登录工具
 * The IM account comes from the user record (user/info): "tim_user" is the IM userID and
 * "tim_sig" its UserSig.
 */
public class TimUtils {

    // IM 应用 SDKAppID
    public static int sdkAppId = 0;

    /**
     * Holds the application context rather than an Activity, so keeping it in a static field
     * doesn't keep a screen alive.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void login(Context context) {
        if (!TokenUtils.hasLogin()) return;
        // login works without an earlier init call, because it takes the application context from
        // its own argument.
        if (mContext == null) init(context);
        TokenUtils.getUserInfo(new TokenUtils.OnCallBack() {
            @Override
            public void onSuccess(RecordBean user) {
                // A user without an IM id is skipped silently, while an empty signature is still
                // sent.
                if (user == null || user.getStr("tim_user").isEmpty()) return;
                TUILogin.login(mContext, sdkAppId, user.getStr("tim_user"), user.getStr("tim_sig"), new TUICallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.dTag("TIM_LOG", "login success");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        LogUtils.eTag("TIM_LOG", "login fail: " + errorCode + " " + errorMessage);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                LogUtils.eTag("TIM_LOG", error);
            }
        });
    }

    public static void logout() {
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogUtils.eTag("TIM_LOG", "logout fail: " + errorCode + " " + errorMessage);
            }
        });
    }
}
