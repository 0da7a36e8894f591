package com.selmenia.fangxinjob.utils;

import android.text.TextUtils;

import com.selmenia.fangxinjob.bean.RecordBean;

/**
 * The login token and the privacy consent, kept in MMKVUtils, and the current user's record.
 */
public class TokenUtils {

    private static final String KEY_TOKEN = "USER_TOKEN";
    private static final String KEY_AGREE_PRIVACY = "AGREE_PRIVACY";

    /**
     * The stored token, or "" when logged out.
     */
    public static String getToken() {
        return MMKVUtils.getString(KEY_TOKEN, "");
    }

    /**
     * Stores the token. Returns false, storing nothing, for an empty token.
     */
    public static boolean setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        MMKVUtils.put(KEY_TOKEN, token);
        return true;
    }

    public static boolean hasLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void clearToken() {
        MMKVUtils.remove(KEY_TOKEN);
    }

    public static boolean isAgreePrivacy() {
        return MMKVUtils.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public static void setIsAgreePrivacy(boolean agree) {
        MMKVUtils.put(KEY_AGREE_PRIVACY, agree);
    }

    /**
     * Loads the current user (user/info). onSuccess gets the reply's data record; any other status
     * or a failed request goes to onFailure with the message.
     */
    public static void getUserInfo(OnCallBack callBack) {
        HttpUtils.post("user/info", new RecordBean(), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result != null && result.getInt("status") == 1) {
                    RecordBean userInfo = ToolUtils.getRecord(result.getStr("data"));
                    if (userInfo != null) {
                        callBack.onSuccess(userInfo);
                        return;
                    }
                }
                callBack.onFailure(result == null ? "" : result.getStr("msg"));
            }

            @Override
            public void onFailure(String error) {
                callBack.onFailure(error);
            }
        });
    }

    public interface OnCallBack {
        void onSuccess(RecordBean userInfo);

        void onFailure(String msg);
    }
}
