/*
 * Static helpers that route the app's navigation, turn JSON into RecordBean maps, and gather
 * device identifiers for a device report. openPage dispatches on an open type: an in-app screen or
 * MainActivity tab, a page in WebActivity, or an external browser. handlePushMessage unwraps a
 * push payload into that same call. uploadInfo chains the lookups: the user agents and the Android
 * ID are read synchronously, then getIP and getOAID answer through OnInfoCallBack, and only the
 * innermost callback posts the record. getIP, getOAID and getAndroidId keep MMKV cache entries, so
 * a cache hit answers at once and skips the network or SDK call.
 */
package com.selmenia.fangxinjob.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.selmenia.fangxinjob.activity.ChatActivity;
import com.selmenia.fangxinjob.activity.LoginActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.WebActivity;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.third.authlogin.AuthLoginUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolUtils {


    public static void openActivity(Class<? extends Activity> activityClass, Bundle bundle) {
        ActivityUtils.startActivity(bundle, activityClass);
    }

    /**
     * Uses the same dispatch as the five-argument overload with an empty title, so a web page
     * opened this way gets an empty title extra rather than none.
     */
    public static void openPage(Object open_type, Context context, String open_url, String param) {
        openPage(open_type, context, open_url, param, "");
    }

    public static void openPage(Object open_type, Context context, String open_url, String param, String title) {

        try {
            // String.valueOf lets callers pass the type as a number or a string, so Integer 1 and
            // "1" both select the first case; null becomes "null" and, like any unknown type, does
            // nothing.
            switch (String.valueOf(open_type)) {
                case "1":
                    // Type 1 is an in-app target. Four names switch tabs on the live MainActivity
                    // (main 0, job 1, messages 3, user 4) and do nothing if none is returned. A
                    // null open_url throws here and ends in the catch.
                    switch (open_url) {
                        case "MsgFragment":
                            MainActivity msg = MainActivity.getSafeInstance();
                            if (msg != null) {
                                msg.switchFragment(3);
                            }
                            break;
                        case "MainFragment":
                            MainActivity main = MainActivity.getSafeInstance();
                            if (main != null) {
                                main.switchFragment(0);
                            }
                            break;
                        case "UserFragment":
                            MainActivity user = MainActivity.getSafeInstance();
                            if (user != null) {
                                user.switchFragment(4);
                            }
                            break;
                        case "JobFragment":
                            MainActivity job = MainActivity.getSafeInstance();
                            if (job != null) {
                                job.switchFragment(1);
                            }
                            break;
                        default:
                            // Any other name is taken as an activity simple name under the app
                            // package name plus ".activity.", e.g. "ChatActivity". A name with no
                            // such class throws ClassNotFoundException, which is only logged.
                            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(context.getPackageName() + ".activity." + open_url);

                            if (param != null && !param.isEmpty()) {
                                Bundle bundle = new Bundle();

                                // Parses a query-style string into string extras: "id=5&from=push"
                                // gives id "5" and from "push", a bare key such as "flag" gets "",
                                // and from "a=1=2" only "1" is kept.
                                String[] params = param.split("&");

                                if (params.length > 0) {
                                    for (String s : params) {
                                        String[] keyValue = s.split("=");
                                        if (keyValue.length > 0) {
                                            bundle.putString(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                                        }
                                    }
                                } else {
                                    String[] keyValue = param.split("=");

                                    if (keyValue.length > 0) {
                                        bundle.putString(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                                    }
                                }
                                ActivityUtils.startActivity(bundle, activityClass);
                            } else {
                                ActivityUtils.startActivity(activityClass);
                            }
                            break;
                    }
                    break;
                case "2":
                    openWeb(context, open_url, title);
                    break;
                case "3":
                    // Type 3 sends the URL to an outside app through a chooser, so the user picks
                    // the browser every time.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(open_url));
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    break;
            }
        }catch (Exception e){
            // Every failure in the dispatch, whether from reflection, parsing or starting an
            // activity, ends here with the URL logged, so callers get no exception.
            LogUtils.eTag("openPage", open_url + ": " + e);
        }
    }


    public static void openWeb(Context context, String open_url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", open_url);
        // NEW_TASK lets this be called with an application or service context; starting an
        // activity from a non-activity context fails without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With a null title no extra is added, so WebActivity sees the key as absent rather than
        // empty.
        if (title != null) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    public static void toLogin(Context context) {
        // The AuthPreLogin flag chooses the AuthLoginUtils login flow; otherwise the plain
        // LoginActivity opens.
        if (MMKVUtils.getBoolean("AuthPreLogin", false)) {
            AuthLoginUtils.getInstance().login(context);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    /**
     * 安全地获取 Context 对应的 Activity
     *
     * @param context Context 对象
     * @return 如果 context 不是 Activity 或无法获取，返回 null
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // The lookup unwraps wrappers recursively, so a ContextThemeWrapper around an activity
        // resolves to that activity. An Application's base context is not a wrapper, so for it the
        // walk ends in null.
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Copies only the top-level keys into the RecordBean's map; nested objects and arrays stay as
     * JSONObject or JSONArray values. An empty string, or text that is not a JSON object, yields
     * null.
     */
    public static RecordBean getRecord(String info) {
        try {
            if (!info.isEmpty()) {
                JSONObject jsonObject = new JSONObject(info);
                Iterator<String> keys = jsonObject.keys(); // 获取所有键
                Map<String, Object> dataMap = new HashMap<>();

                while (keys.hasNext()) {
                    String key = keys.next();
                    dataMap.put(key, jsonObject.get(key)); // 存入 Map
                }

                return new RecordBean().setData(dataMap);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each array element is turned back into text and passed through getRecord. Empty or malformed
     * input gives an empty list. If an element fails partway, the records read before it are still
     * returned.
     */
    public static List<RecordBean> getRecordList(String info) {
        List<RecordBean> recordBeans = new ArrayList<>();
        try {
            if (!info.isEmpty()) {
                JSONArray jsonArray = new JSONArray(info);
                recordBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    recordBeans.add(getRecord(item.toString()));
                }
            } else {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return recordBeans;
    }


    /**
     * Null counts as gone, and so does an activity that is finishing or destroyed. Any other
     * context, such as the application, returns false.
     */
    public static boolean isDestroy(Context context) {

        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return false;
            }
            return true;
        }

        return false;
    }


    public interface OnInfoCallBack {
        void success(String s);
    }

    /**
     * Order matters here. getUA can block for up to 3 seconds off the main thread. getIP and
     * getOAID may answer at once from cache, or later from the network or the SDK. So the record
     * is built only in the innermost callback, once both values are known.
     */
    public static void uploadInfo(final String type, final OnInfoCallBack onUpdateCallBack) {
        try {
            final String ua = getUA();
            final String ua2 = getUA2();
            final String androidId = getAndroidId();

            getIP(new OnInfoCallBack() {
                @Override
                public void success(String ip) {
                    getOAID(oaid -> {
                        RecordBean recordBean = new RecordBean();
                        recordBean.set("type", type);
                        recordBean.set("ua", ua);
                        recordBean.set("ip", ip);
                        recordBean.set("ua2", ua2);
                        recordBean.set("oaid", oaid);
                        recordBean.set("android_id", androidId);
                        // The post gets no callback, so onUpdateCallBack hears "true" as soon as
                        // the request is handed off, not when the server answers.
                        HttpUtils.post("index/updevice", recordBean, null);
                        if (onUpdateCallBack != null) {
                            onUpdateCallBack.success("true");
                        }
                    });
                }
            });
        } catch (Exception e) {
            // "error" is reported only when something throws while this try block is still
            // running, such as the identifier lookups; a callback that runs later, after a network
            // reply, is outside it.
            if (onUpdateCallBack != null) {
                onUpdateCallBack.success("error");
            }
        }
    }


    public static String getUA() {
        String ua = "";
        try {
            // A WebView must be created on the main thread, so on the main thread it is built
            // directly; otherwise the work is posted there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 当前已经是主线程
                ua = new WebView(AppContext.getInstance().getContext()).getSettings().getUserAgentString();
            } else {
                // 当前是子线程，需要同步获取
                final String[] uaResult = {""};
                // The latch makes the calling thread wait for the posted task. If the main thread
                // is busy for more than 3 seconds, the wait ends and the empty default is
                // returned.
                final CountDownLatch latch = new CountDownLatch(1);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            uaResult[0] = new WebView(AppContext.getInstance().getContext()).getSettings().getUserAgentString();
                        } catch (Exception e) {
                            uaResult[0] = "";
                        } finally {
                            latch.countDown();
                        }
                    }
                });

                try {
                    latch.await(3, TimeUnit.SECONDS); // 超时3秒
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it; the result is
                    // whatever the task has written so far, usually "".
                    Thread.currentThread().interrupt();
                }

                ua = uaResult[0];
            }
        } catch (Exception e) {
            ua = "";
        }
        return ua;

    }

    public static String getUA2() {
        try {
            // If the http.agent property is unset, this returns null, not "".
            return System.getProperty("http.agent");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取 Android 设备ID
     *
     * @return {@code Android ID} or null
     */
    public static String getAndroidId() {
        String cachedId = MMKVUtils.getString("CACHE_ANDROID_ID", null);
        if (cachedId != null) {
            return cachedId;
        }
        String androidId = Settings.Secure.getString(
                AppContext.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        // Caches the value with 1000*60*30 = 1,800,000 ms, i.e. 30 minutes, as the third argument;
        // the OAID and IP entries use the same figure.
        MMKVUtils.put("CACHE_ANDROID_ID", androidId, 1000L * 60 * 30);

        return androidId;
    }


    public static void getOAID(OnInfoCallBack callback) {
        // On a cache hit the callback runs synchronously on the caller's thread; otherwise it runs
        // when UMConfigure's listener answers, after the value is cached.
        String oaid = MMKVUtils.getString("CACHE_OAID", null);
        if (oaid != null) {
            callback.success(oaid);
            return;
        }
        UMConfigure.getOaid(AppContext.getInstance().getContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                MMKVUtils.put("CACHE_OAID", oaid, 1000L * 60 * 30);
                callback.success(oaid);
            }
        });
    }

    /**
     * A cached IP answers at once. Otherwise the get_ip_type setting picks one of two lookup
     * services, and only those two values are handled; any other setting never invokes the
     * callback. Both paths report "" on failure.
     */
    public static void getIP(OnInfoCallBack onIpCallBack) {
        String ip = MMKVUtils.getString("CACHE_IP", null);
        if (ip != null) {
            onIpCallBack.success(ip);
            return;
        }
        String ip_type = MMKVUtils.getString("get_ip_type", "ip138");

        if (ip_type.equals("ip138")) {
            Map<String, String> headers = new HashMap<>();

            headers.put("token", "YOUR_IP138_TOKEN");

            HttpUtils.get("https://api.ipshudi.com/ipdata/?datatype=jsonp", null, headers, new HttpUtils.HttpCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    RecordBean recordBean = getRecord(response);
                    String ip = "";
                    if (recordBean != null) {

                        try {
                            // Only a reply whose ret is "ok" gives an IP. For IP_CITY, element 2
                            // of the data array is preferred and element 1 is used when it is
                            // empty; e.g. ["x","y",""] stores "y".
                            if (recordBean.getStr("ret").equals("ok")) {
                                ip = recordBean.getStr("ip");
                                MMKVUtils.put("CACHE_IP", ip, 1000L * 60 * 30);

                                JSONArray data = new JSONArray(recordBean.getStr("data"));
                                if (!data.get(2).toString().isEmpty()) {
                                    MMKVUtils.put("IP_CITY", data.get(2).toString());
                                } else if (!data.get(1).toString().isEmpty()) {
                                    MMKVUtils.put("IP_CITY", data.get(1).toString());
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed data array clears IP_CITY, but an IP read before the
                            // failure is already cached and is still reported.
                            MMKVUtils.put("IP_CITY", "");
                        }


                    }

                    // This path clears the province and city entries whether or not the lookup
                    // succeeded.
                    MMKVUtils.put("resume_province", "");
                    MMKVUtils.put("resume_city", "");

                    if (onIpCallBack != null) {
                        onIpCallBack.success(ip);
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (onIpCallBack != null) {
                        onIpCallBack.success("");
                    }
                }
            });

        } else if (ip_type.equals("ipdatacloud")) {
            Map<String, String> headers = new HashMap<>();

            headers.put("key", "YOUR_IPDATACLOUD_KEY");
            HttpUtils.get("https://api.ipdatacloud.com/v2/query?ip=", headers, new HttpUtils.HttpCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    RecordBean recordBean = getRecord(response);
                    // The reply nests JSON that is read as text and parsed again. The outer data
                    // holds an object whose location holds ip, province and city. A missing level
                    // at any step leaves ip empty and caches nothing.
                    String data = recordBean == null ? "" : recordBean.getStr("data");

                    RecordBean dataRecord = getRecord(data);
                    RecordBean locationRecord;

                    String ip = "";
                    if (dataRecord != null && (locationRecord = getRecord(dataRecord.getStr("location"))) != null) {
                        ip = locationRecord.getStr("ip");
                        MMKVUtils.put("CACHE_IP", ip, 1000L * 60 * 30);
                        MMKVUtils.put("IP_CITY", locationRecord.getStr("city"));
                        MMKVUtils.put("resume_province", locationRecord.getStr("province"));
                        MMKVUtils.put("resume_city", locationRecord.getStr("city"));
                    }

                    if (onIpCallBack != null) {
                        onIpCallBack.success(ip);
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (onIpCallBack != null) {
                        onIpCallBack.success("");
                    }
                }
            });
        }

    }


    /**
     * Unwraps three levels: message.body, then body.custom, then the fields for openPage.
     * optString returns a nested object's JSON text, so each level parses whether it arrives as an
     * object or as an escaped string. A missing level yields "", which fails to parse and falls
     * back to MainActivity.
     */
    public static void handlePushMessage(Context context, String message) {
        try {

            JSONObject messageJson = new JSONObject(message);
            String body = messageJson.optString("body", "");

            JSONObject bodyJson = new JSONObject(body);
            String custom = bodyJson.optString("custom", "");

            JSONObject customJson = new JSONObject(custom);
            String open_type = customJson.optString("open_type", "");
            String open_url = customJson.optString("open_url", "");
            String param = customJson.optString("param", "");
            String title = customJson.optString("title", "");

            openPage(open_type, context, open_url, param, title);

        } catch (Exception e) {
            LogUtils.e("SplashActivity", "解析推送消息失败: " + e.getMessage());
            // 解析失败则跳转到默认页面
            ActivityUtils.startActivity(MainActivity.class);
        }
    }

    /**
     * Takes Unix seconds and multiplies by 1000 to get milliseconds. todayStart is local midnight,
     * found by formatting now as a date and parsing it back. Any later time, even a future one,
     * gets the today prefix with HH:mm; earlier times get MM-dd HH:mm. Example: 1,700,000,000 s
     * becomes 1,700,000,000,000 ms. Exactly midnight falls in the earlier branch, because the test
     * is strict.
     */
    public static String timeFormat(long date) {
        date = date * 1000;
        long todayStart = TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd"), "yyyy-MM-dd");

        if (date - todayStart > 0) {
            return "今天 " + TimeUtils.millis2String(date, "HH:mm");
        } else {
            return TimeUtils.millis2String(date, "MM-dd HH:mm");
        }
    }

    public static void signupRedirect(int chatType, String signup_id, int backType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", chatType);
        bundle.putString("signup_id", signup_id);
        bundle.putInt("back_type", backType);
        openActivity(ChatActivity.class, bundle);
    }

}
