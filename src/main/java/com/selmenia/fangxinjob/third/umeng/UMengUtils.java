/*
 * Starts the analytics SDK through UMConfigure.init with appKey and channel. Both fields are
 * public and static, so they can be changed before realInit runs.
 */
package com.selmenia.fangxinjob.third.umeng;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化
 */
public class UMengUtils {

    public static String appKey = "YOUR_UMENG_APPKEY";
    public static String channel = "261";

    /**
     * 同意隐私协议后正式初始化（推送SDK不在构建中，不注册推送）
     */
    public static void realInit(Context context) {
        // The SDK's classes are built for dex: a JVM that verifies them (one started without
        // -XX:-BytecodeVerificationRemote) refuses to load UMConfigure with a VerifyError.
        try {
            UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (LinkageError e) {
            LogUtils.eTag("UMeng", "init: " + e);
        }
    }
}
