/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and delivers every result to
 * an HttpCallback on the main thread. The public get, post, put and delete methods turn a relative
 * path into a full URL against the first configured API server. POST and PUT bodies are merged
 * with fixed app, device and location fields, and every request funnels into executeRequest. An
 * interceptor on the shared client adds JSON and user-agent headers, plus a bearer token when one
 * is stored. When a request to the primary server fails with an I/O error or a 5xx code, the
 * failed URL is reported and the request is repeated once against the second server.
 */
package com.selmenia.fangxinjob.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmenia.fangxinjob.bean.RecordBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具类
 * 封装OkHttp异步网络请求
 */
@SuppressWarnings("TextUtils")
public class HttpUtils {
    
    private static final String TAG = "HttpUtils";
    /**
     * Applied separately to connect, read and write, so one request can take longer than 30
     * seconds in total.
     */
    private static final int TIMEOUT = 30; // 超时时间（秒）
    
    // 单例OkHttpClient
    private static volatile OkHttpClient sOkHttpClient;
    
    // JSON媒体类型
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    
    // Gson实例
    private static final Gson sGson = new Gson();
    
    // 主线程Handler
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());


    
    /**
     * 回调接口
     */
    public interface HttpCallback<T> {
        /**
         * Runs on the main thread; data can be null, for example when a successful response has no
         * body.
         */
        void onSuccess(T data);
        /**
         * Receives a readable message built by executeRequest, such as the offline text, the I/O
         * error text or the HTTP status code.
         */
        void onFailure(String error);
    }
    
    /**
     * GET请求
     */
    public static void get(String url, HttpCallback<String> callback) {
        get(url, null, callback);
    }
    
    /**
     * 带参数的GET请求
     */
    public static void get(String url, Map<String, String> params, HttpCallback<String> callback) {
        // A relative path gets the primary server prefixed, and params are appended as an encoded
        // query string.
        String finalUrl = buildUrl(url, params);
        Request request = new Request.Builder()
                .url(finalUrl)
                .get()
                .build();
        // false means the raw response body is delivered as a String.
        executeRequest(request, callback, false);
    }
    
    /**
     * 带参数和请求头的GET请求
     */
    public static void get(String url, Map<String, String> params, Map<String, String> headers,
                           HttpCallback<String> callback) {
        String finalUrl = buildUrl(url, params);
        Request.Builder requestBuilder = new Request.Builder()
                .url(finalUrl)
                .get();
        // Headers are added, not replaced, and the client's interceptor adds its own afterwards,
        // so a caller header named User-Agent or Authorization is sent alongside the interceptor's
        // value.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        executeRequest(requestBuilder.build(), callback, false);
    }
    
    /**
     * POST JSON请求
     */
    public static void post(String url, String json, HttpCallback<String> callback) {
        // Merges the fixed app and device fields into the body; a body that is not a JSON object
        // is sent as given.
        String finalJson = addFixedExtraParamsToJson(json);
        // maskToken strips userToken so the stored token never reaches the log.
        LogUtils.dTag(TAG, "请求参数：" + maskToken(finalJson));
        RequestBody body = RequestBody.create(finalJson, JSON);
        Request request = new Request.Builder()
                .url(buildUrl(url, null))
                .post(body)
                .build();
        executeRequest(request, callback, false);
    }
    
    /**
     * POST对象请求，结果解析为RecordBean
     */
    public static void post(String url, Object data, HttpCallback<RecordBean> callback) {
        // Accepts a Map, a RecordBean or any Gson-serialisable object; if merging fails, the body
        // sent is "{}".
        String finalJson = addFixedExtraParamsToObject(data);
        LogUtils.dTag(TAG, "请求参数：" + maskToken(finalJson));
        RequestBody body = RequestBody.create(finalJson, JSON);
        Request request = new Request.Builder()
                .url(buildUrl(url, null))
                .post(body)
                .build();
        // true makes executeRequest turn the body into a RecordBean through ToolUtils.getRecord
        // instead of passing the String.
        executeRequest(request, callback, true);
    }
    
    /**
     * PUT JSON请求
     */
    public static void put(String url, String json, HttpCallback<String> callback) {
        // Merges the same fixed fields as POST, but the body is not logged.
        RequestBody body = RequestBody.create(addFixedExtraParamsToJson(json), JSON);
        Request request = new Request.Builder()
                .url(buildUrl(url, null))
                .put(body)
                .build();
        executeRequest(request, callback, false);
    }
    
    /**
     * DELETE请求
     */
    public static void delete(String url, HttpCallback<String> callback) {
        // Has no body, so no fixed fields are added; the interceptor still adds its headers and
        // token.
        Request request = new Request.Builder()
                .url(buildUrl(url, null))
                .delete()
                .build();
        executeRequest(request, callback, false);
    }

    /**
     * The "http" check also matches "https", so any absolute URL is kept as given. Anything else
     * is treated as a path on API_SERVERS[0], the same prefix that the fallback logic later
     * searches for and replaces.
     */
    private static String buildUrl(String url, Map<String, String> params) {
        // 如果URL已经包含完整的域名，直接使用
        if (url.startsWith("http")) {
            return buildUrlWithParams(url, params);
        }
        
        // 否则使用默认的API服务器地址
        String baseUrl = ConfigManager.getInstance().API_SERVERS[0];
        // For example, "/job/list" becomes API_SERVERS[0] + "/job/list".
        url = baseUrl + url;
        return buildUrlWithParams(url, params);
    }
    
    /**
     * 为URL添加参数
     */
    private static String buildUrlWithParams(String url, Map<String, String> params) {
        // A null or empty map leaves the URL untouched, with no trailing "?" added.
        if (params == null || params.isEmpty()) {
            return url;
        }
        
        StringBuilder urlBuilder = new StringBuilder(url);
        // An existing query is continued with "&" instead of starting a second "?".
        if (!url.contains("?")) {
            urlBuilder.append("?");
        } else {
            urlBuilder.append("&");
        }
        
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                // Keys and values are URL-encoded, so "&", "=" or "#" in a value stays in it;
                // entries with a null key or value are skipped.
                urlBuilder.append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue())).append("&");
            }
        }
        
        // 移除最后的&或?
        urlBuilder.setLength(urlBuilder.length() - 1);
        // Example: "a?x=1" with {k: "v w"} builds "a?x=1&k=v%20w&", and dropping the last
        // character gives "a?x=1&k=v%20w". If every entry was skipped, the dropped character is
        // the separator added above, so the URL comes back unchanged.
        return urlBuilder.toString();
    }

    
    /**
     * 检查网络可用性
     */
    public static boolean isNetworkAvailable() {
        // Returns false rather than throwing, whether there is no context, no connectivity service
        // or no active network, or a call fails.
        try {
            Context context = AppContext.getInstance().getContext();
            if (context == null)
                return false;

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;

            // An active network counts only when it reports being connected.
            return networkInfo != null && networkInfo.isConnected();

        } catch (Exception e) {
            Log.e(TAG, "网络检查失败: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * JSON解析工具方法
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        // Null, blank or malformed JSON gives null; only JsonSyntaxException is caught, so other
        // Gson errors reach the caller.
        try {
            if (json != null && !json.trim().isEmpty()) {
                return sGson.fromJson(json, clazz);
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "JSON解析失败: " + e.getMessage());
        }
        return null;
    }
    
    /**
     * 对象转JSON
     */
    public static String toJson(Object obj) {
        // Returns null both for a null object and when serialisation throws.
        try {
            if (obj != null) {
                return sGson.toJson(obj);
            }
        } catch (Exception e) {
            Log.e(TAG, "对象转JSON失败: " + e.getMessage());
        }
        return null;
    }
    
    /**
     * 获取OkHttpClient单例
     */
    private static OkHttpClient getOkHttpClient() {
        // Double-checked locking: the volatile field lets other threads see the fully built
        // client, and the second check inside the lock keeps a racing thread from building another
        // one.
        if (sOkHttpClient == null) {
            synchronized (HttpUtils.class) {
                if (sOkHttpClient == null) {
                    sOkHttpClient = createOkHttpClient();
                }
            }
        }
        return sOkHttpClient;
    }
    
    /**
     * 创建OkHttpClient
     */
    private static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Runs for every call on the shared client, so GET, DELETE, retries and report requests
        // all get these headers.
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("User-Agent", "ZhijiaJob-Android");

            // 添加用户Token（如果有）
            String token = TokenUtils.getToken();
            // The token is read per request, so a login or logout takes effect without rebuilding
            // the client; an empty token sends no Authorization header.
            if (token != null && !token.isEmpty()) {
                requestBuilder.addHeader("Authorization", "Bearer " + token);
            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        // 设置超时
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }
    
    /**
     * 日志拦截器
     */
    private static Response logInterceptor(Interceptor.Chain chain) throws IOException {
        // Logs the method and full URL, then the status code once the rest of the chain returns.
        Request request = chain.request();
        Log.d(TAG, "请求: " + request.method() + " " + request.url());
        
        // proceed hands the request on down the chain, and the response is returned unchanged.
        Response response = chain.proceed(request);
        Log.d(TAG, "响应: " + response.code());
        
        return response;
    }
    
    /**
     * 执行请求
     */
    private static <T> void executeRequest(Request request, HttpCallback<T> callback, boolean asRecordBean) {
        // 检查网络
        if (!isNetworkAvailable()) {
            // When offline the request is never sent, but the failure still goes through the
            // main-thread handler; a null callback gets nothing.
            if (callback != null) {
                sMainHandler.post(() -> callback.onFailure("网络不可用"));
            }
            return;
        }
        
        // 执行请求
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            // OkHttp calls this on a background thread for I/O errors, timeouts included, so every
            // callback call is posted to the main handler.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "请求失败: " + e.getMessage());

                // 检查是否需要降级到备用服务器
                String currentUrl = call.request().url().toString();
                String[] serverUrls = ConfigManager.getInstance().API_SERVERS;

                // Falls back only when the URL points at the primary server and not already at the
                // backup. A retried URL contains API_SERVERS[1], so a second failure ends in
                // onFailure instead of looping.
                if (currentUrl.contains(serverUrls[0]) && !currentUrl.contains(serverUrls[1])) {
                    // 主服务器失败，尝试备用服务器
                    Log.d(TAG, "主服务器失败，尝试备用服务器");
                    retryWithBackupServer(request, callback, asRecordBean);
                    return;
                }
                
                if (callback != null) {
                    sMainHandler.post(() -> callback.onFailure("网络请求失败: " + e.getMessage()));
                }
            }
            
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // isSuccessful covers 2xx codes only; everything else takes the error branch
                    // below.
                    if (response.isSuccessful()) {
                        String responseBody = null;
                        if (response.body() != null) {
                            // string() reads the whole body into memory, and a body can be read
                            // only once.
                            responseBody = response.body().string();
                        }
                        
                        Log.d(TAG, "请求成功: " + responseBody);
                        
                        if (callback != null) {
                            if (asRecordBean) {
                                // 解析为RecordBean
                                try {
                                    RecordBean recordBean = null;
                                    if (responseBody != null) {
                                        // A parse exception thrown here is caught below and
                                        // reported as a failure instead of a success.
                                        recordBean = ToolUtils.getRecord(responseBody);
                                    }
                                    RecordBean finalRecordBean = recordBean;
                                    // This cast relies on asRecordBean being true only from
                                    // post(url, Object, HttpCallback<RecordBean>). A null body
                                    // gives onSuccess(null).
                                    sMainHandler.post(() -> callback.onSuccess((T) finalRecordBean));
                                } catch (Exception e) {
                                    sMainHandler.post(() -> callback.onFailure("数据解析失败: " + e.getMessage()));
                                }
                            } else {
                                // 直接返回字符串
                                String finalResponseBody = responseBody;
                                // For calls made with asRecordBean false, T is String, so this
                                // unchecked cast holds.
                                sMainHandler.post(() -> callback.onSuccess((T) finalResponseBody));
                            }
                        }
                        
                    } else {
                        // 检查是否需要降级
                        if (response.code() >= 500) {
                            // Only 5xx codes may fall back; 4xx codes are always reported as
                            // failures.
                            String currentUrl = call.request().url().toString();
                            String[] serverUrls = ConfigManager.getInstance().API_SERVERS;
                            
                            if (currentUrl.contains(serverUrls[0]) && !currentUrl.contains(serverUrls[1])) {
                                Log.d(TAG, "主服务器返回5xx错误，尝试备用服务器");
                                retryWithBackupServer(request, callback, asRecordBean);
                                return;
                            }
                        }
                        
                        // The message carries only the status code; the error body is not read.
                        String error = "HTTP错误: " + response.code();
                        Log.e(TAG, error);
                        
                        if (callback != null) {
                            sMainHandler.post(() -> callback.onFailure(error));
                        }
                    }
                } finally {
                    // Closes the body on every path, including after string() and after a retry
                    // has been queued.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }
    
    /**
     * 使用备用服务器重试
     */
    private static <T> void retryWithBackupServer(Request originalRequest, HttpCallback<T> callback, boolean asRecordBean) {
        String originalUrl = originalRequest.url().toString();
        String[] serverUrls = ConfigManager.getInstance().API_SERVERS;
        
        // 替换URL为备用服务器
        String backupUrl = originalUrl.replace(serverUrls[0], serverUrls[1]);
        // newBuilder keeps the method, headers and body, so only the host part of the URL changes.
        Request backupRequest = originalRequest.newBuilder().url(backupUrl).build();

        // 上报主服务器请求失败的地址
        RecordBean bean = new RecordBean();
        // The report uses the same app_id and channel values as the fixed request fields.
        bean.set("app_id", "20");
        bean.set("channel", "261");
        bean.set("url",originalUrl);

        // Goes through post(url, Object, ...), so the fixed device fields are added as well. Its
        // null callback means its outcome is only logged, and it runs asynchronously alongside the
        // retry.
        post("https://reporting.example/" + "wap.php/info/uploaderr",bean,null);
        
        Log.d(TAG, "使用备用服务器: " + backupUrl);
        // Re-enters executeRequest, so the network check runs again before the backup call is
        // queued.
        executeRequest(backupRequest, callback, asRecordBean);
    }
    
    /**
     * 为参数添加固定的额外参数
     */
    private static void addFixedExtraParams(Map<String, Object> params) {
        // Writes into the caller's map, so a caller key with the same name, such as timestamp, is
        // overwritten by the fixed value.
        try {
            Context context = AppContext.getInstance().getContext();
            // An exception partway through is only logged, and the fields added before it stay in
            // the map.
            params.put("app_id", "20");
            params.put("channel", "261"); // 渠道号

            // 设备类型
            params.put("device_type", "android");

            // 应用版本号
            params.put("app_version", "1.0.1");

            // 构建版本号
            params.put("build_number", 101);

            // IP归属地
            params.put("api_ip_city",MMKVUtils.getString("IP_CITY",""));

            // 本地定位城市
            params.put("api_city",MMKVUtils.getString("LOCAL_CITY",""));

            // 当前IP地址
            params.put("api_net",MMKVUtils.getString("CACHE_IP",""));

            // 用户代理
            params.put("api_ua", ToolUtils.getUA());

            // 设备唯一标识（已缓存的OAID）
            params.put("api_dev", MMKVUtils.getString("CACHE_OAID", ""));

            // 当前时间戳
            params.put("timestamp", System.currentTimeMillis());

            // 网络类型
            String networkType = getNetworkType(context);
            // getNetworkType returns null when the context is missing or there is no active
            // network, and the key is then left out.
            if (networkType != null) {
                params.put("network_type", networkType);
            }

            // 用户Token（如果有）
            String token = TokenUtils.getToken();
            // The token is put in the body as well as the Authorization header; only the body copy
            // is masked in logs.
            if (token != null && !token.isEmpty()) {
                params.put("userToken", token);
            }

        } catch (Exception e) {
            Log.e(TAG, "添加固定额外参数失败: " + e.getMessage());
        }
    }
    
    /**
     * 去掉JSON中的用户Token，仅用于日志输出
     */
    private static String maskToken(String json) {
        try {
            // Map.class only fits a JSON object, so an array or a plain string throws, and the
            // text is logged unchanged.
            Map<String, Object> logMap = sGson.fromJson(json, Map.class);
            if (logMap != null) {
                logMap.remove("userToken");
                return sGson.toJson(logMap);
            }
        } catch (Exception e) {
            // 非JSON对象时原样输出
        }
        return json;
    }
    
    /**
     * 为JSON字符串添加固定的额外参数
     */
    private static String addFixedExtraParamsToJson(String json) {
        try {
            // 解析原始JSON
            if (json == null || json.trim().isEmpty())
                json = "{}";
            // Gson reads numbers into a Map as Double, so {"page":1} is sent as {"page":1.0}.
            Map<String, Object> paramMap = sGson.fromJson(json, Map.class);
            if (paramMap == null) {
                paramMap = new HashMap<>();
            }
            
            // 添加固定额外参数
            addFixedExtraParams(paramMap);
            
            // 重新转换为JSON字符串
            Log.d(TAG, "具体上报参数: " + maskToken(sGson.toJson(paramMap)));

            return sGson.toJson(paramMap);
        } catch (Exception e) {
            Log.e(TAG, "为JSON添加固定额外参数失败: " + e.getMessage());
            // On failure the input is returned, with "{}" in place of null or blank input.
            return json;
        }
    }
    
    /**
     * 为对象添加固定的额外参数，返回JSON字符串
     */
    private static String addFixedExtraParamsToObject(Object data) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            
            // 将原始对象转换为Map
            if (data != null) {
                if (data instanceof Map) {
                    // The unchecked cast copies the entries as they are, without converting their
                    // types.
                    paramMap.putAll((Map<String, Object>) data);
                } else if (data instanceof RecordBean) {
                    RecordBean recordBean = (RecordBean) data;
                    Map<String, Object> beanData = recordBean.getData();
                    if (beanData != null) {
                        paramMap.putAll(beanData);
                    }
                } else {
                    // 其他对象使用Gson转换
                    String dataJson = sGson.toJson(data);
                    // The object goes through JSON and back to a Map, so numeric fields arrive as
                    // Double here too.
                    Map<String, Object> objMap = sGson.fromJson(dataJson, Map.class);
                    if (objMap != null) {
                        paramMap.putAll(objMap);
                    }
                }
            }
            
            // 添加固定额外参数
            addFixedExtraParams(paramMap);
            
            // 转换为JSON字符串
            return sGson.toJson(paramMap);
        } catch (Exception e) {
            // Returning "{}" still sends a valid JSON body, but it loses both the caller's data
            // and the fixed fields.
            Log.e(TAG, "为对象添加固定额外参数失败: " + e.getMessage());
            return "{}";
        }
    }
    
    /**
     * 获取网络类型
     */
    private static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // Any connection type other than WiFi or mobile, such as Ethernet, is reported
                    // as "other".
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            return "wifi";
                        case ConnectivityManager.TYPE_MOBILE:
                            return "mobile";
                        default:
                            return "other";
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取网络类型失败: " + e.getMessage());
        }
        return null;
    }
}
