/*
 * Routes login requests. preLogin records in MMKV that one-click login is unavailable and reports
 * false to the optional callback, and login opens LoginActivity. init and close do nothing.
 */
package com.selmenia.fangxinjob.third.authlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selmenia.fangxinjob.activity.LoginActivity;
import com.selmenia.fangxinjob.utils.MMKVUtils;

/**
 * 一键登录
 * Stand-in for the carrier one-click login SDK (a sign-in service that cannot be had here):
 * pre-login always reports one-click login unavailable and stores MMKV "AuthPreLogin" = false,
 * so ToolUtils.toLogin opens LoginActivity; login(Context) opens LoginActivity as the fallback.
 */
public class AuthLoginUtils {

    private static AuthLoginUtils instance;

    public static AuthLoginUtils getInstance() {
        if (instance == null) {
            instance = new AuthLoginUtils();
        }
        return instance;
    }

    public void init(Activity activity) {
    }

    /**
     * 预取号，callback 可为 null
     */
    public void preLogin(Context context, OnCallBack callBack) {
        // The flag is written before the callback runs, so code inside onResult that reads
        // "AuthPreLogin" already sees false.
        MMKVUtils.put("AuthPreLogin", false);
        if (callBack != null) {
            callBack.onResult(false);
        }
    }

    public void login(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void close() {
    }

    public interface OnCallBack {
        void onResult(boolean available);
    }
}
