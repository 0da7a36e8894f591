/*
 * Stand-in for the Tencent TUICore TUILogin: no IM server exists here. login succeeds for any user
 * id and remembers it (getLoginUser) and the application context (getAppContext); logout clears
 * the user. Results are answered on the main looper.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static Context appContext;
    private static String loginUser;

    /**
     * sdkAppId and userSig are ignored and onError never fires, unlike Tencent's TUILogin, which
     * can report a failed login.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        appContext = context.getApplicationContext();
        loginUser = userId;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static void logout(TUICallback callback) {
        loginUser = null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static Context getAppContext() {
        return appContext != null ? appContext : Utils.getApp();
    }
}
