/*
 * Wraps Android's LocationManager in static helpers that fetch one position with a timeout and a
 * five-minute cache, and adds reverse-geocoding lookups. register checks permission, enabled
 * services and the cache, then passes the caller any last known fix and asks the best enabled
 * provider for updates through the shared MyLocationListener. The first valid fix is cached,
 * cancels the pending timeout, reaches the caller and stops updates; if the timeout fires first,
 * it reports an error and stops them instead. All state is static, so only one caller's listener
 * and one request are tracked at a time; unregister resets them but keeps the cache.
 */
package com.selmenia.fangxinjob.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    private static final String TAG = "LocationUtils";
    private static final long DEFAULT_TIMEOUT_MS = 30000; // 默认30秒超时
    private static final long CACHE_EXPIRY_MS = 300000; // 缓存5分钟过期

    /**
     * Shared by register, the timeout task and MyLocationListener; a second register call replaces
     * the first caller's listener.
     */
    private static LocationManager mLocationManager;
    private static OnLocationChangeListener mListener;
    private static MyLocationListener myLocationListener;
    /**
     * Bound to the main looper, so the timeout runnable always runs on the main thread whichever
     * thread called register.
     */
    private static Handler mHandler;
    /**
     * The single pending timeout task; set to null when it is cancelled, whether by a fix or by
     * stopLocationUpdates.
     */
    private static Runnable mTimeoutRunnable;

    // 定位缓存
    private static Location mCachedLocation;
    /**
     * Wall-clock time of the last cacheLocation call; clearCache resets it to 0.
     */
    private static long mLastLocationTime;

    /**
     * 定位结果回调
     */
    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);          // 获取最后一次保留的坐标
        void onLocationChanged(Location location);             // 当坐标改变时触发
        void onStatusChanged(String provider, int status, Bundle extras); // 位置提供商状态变化
        /**
         * Callers that don't override this only get a log entry, so errors are otherwise silent.
         */
        default void onLocationError(String error) {           // 定位错误回调（默认实现）
            Log.e(TAG, "Location error: " + error);
        }
    }

    private LocationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化Handler
     */
    private static void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 检查缓存是否有效
     */
    private static boolean isLocationCacheValid() {
        if (mCachedLocation == null) {
            return false;
        }
        // Strict comparison: a fix cached 299999 ms ago is still valid, one cached 300000 ms ago
        // is not.
        return (System.currentTimeMillis() - mLastLocationTime) < CACHE_EXPIRY_MS;
    }

    /**
     * 缓存位置信息
     */
    private static void cacheLocation(Location location) {
        // Keeps the given Location object itself, so the cache and the caller hold the same
        // instance.
        mCachedLocation = location;
        mLastLocationTime = System.currentTimeMillis();
        Log.d(TAG, "Location cached: " + location.getLatitude() + ", " + location.getLongitude());
    }

    /**
     * 设置定位超时
     */
    private static void setTimeout(long timeoutMs) {
        // Requires mHandler to be set, which register does through initHandler before calling
        // this; cancelling the earlier task keeps at most one timeout pending.
        if (mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        mTimeoutRunnable = () -> {
            Log.w(TAG, "Location request timeout after " + timeoutMs + "ms");
            if (mListener != null) {
                mListener.onLocationError("定位超时，请检查网络连接或GPS设置");
            }
            // Ends the request after the error, so no late fix arrives; mListener is kept.
            stopLocationUpdates();
        };
        mHandler.postDelayed(mTimeoutRunnable, timeoutMs);
    }

    /**
     * 停止定位更新
     */
    private static void stopLocationUpdates() {
        // The null checks let this run before any register or after unregister with no effect.
        if (mLocationManager != null && myLocationListener != null) {
            try {
                mLocationManager.removeUpdates(myLocationListener);
                Log.d(TAG, "Location updates stopped");
            } catch (SecurityException e) {
                Log.e(TAG, "Security exception when stopping location updates", e);
            }
        }
        if (mHandler != null && mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mTimeoutRunnable = null;
        }
    }

    /**
     * 是否已启用 GPS 定位
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // 是否已启用网络定位服务或GPS定位服务
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the network or the GPS provider is on; register needs only one of them.
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开 GPS 定位设置
     */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is needed to start an activity from a context that is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 根据具体的参数调用定位服务
     *
     * @param context   应用程序上下文
     * @param minTime   定位间隔时间(ms)
     * @param minDist   定位间隔距离(m)
     * @param listener  结果回调
     * @return boolean  true 注册成功; false 注册失败
     */
    public static boolean register(Context context, long minTime, long minDist,
                                   OnLocationChangeListener listener) {
        // Uses the 30-second default timeout.
        return register(context, minTime, minDist, listener, DEFAULT_TIMEOUT_MS);
    }

    /**
     * 根据具体的参数调用定位服务（带超时设置）
     *
     * @param context   应用程序上下文
     * @param minTime   定位间隔时间(ms)
     * @param minDist   定位间隔距离(m)
     * @param listener  结果回调
     * @param timeoutMs 超时时间(ms)
     * @return boolean  true 注册成功; false 注册失败
     */
    public static boolean register(Context context, long minTime, long minDist,
                                   OnLocationChangeListener listener, long timeoutMs) {
        if (listener == null) {
            Log.e(TAG, "OnLocationChangeListener cannot be null");
            return false;
        }

        // Stored before the checks below, so even a failed call replaces the previous caller's
        // listener.
        mListener = listener;
        initHandler();

        // 检查权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Location permission not granted");
            listener.onLocationError("定位权限未授予，请在设置中开启定位权限");
            return false;
        }

        // 检查定位服务是否开启
        if (!isLocationEnabled(context)) {
            Log.e(TAG, "Location services not enabled");
            ToastUtils.showCenter("无法定位，请打开定位服务", 2000);
            listener.onLocationError("定位服务未开启，请在设置中开启定位服务");
            return false;
        }

        // 检查缓存
        if (isLocationCacheValid()) {
            // A cache hit returns true without requesting updates or arming a timeout, so only
            // getLastKnownLocation fires and onLocationChanged never does for this call.
            Log.d(TAG, "Using cached location");
            listener.getLastKnownLocation(mCachedLocation);
            return true;
        }

        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Passing true limits the choice to enabled providers; null means none is enabled or
        // matches the criteria.
        String bestProvider = mLocationManager.getBestProvider(getCriteria(), true);
        if (bestProvider == null) {
            Log.e(TAG, "No location provider available");
            listener.onLocationError("没有可用的定位服务提供商");
            return false;
        }

        try {
            // This fix is passed on and cached without the isValidLocation check, and updates are
            // still requested, so the caller may get getLastKnownLocation first and
            // onLocationChanged later.
            Location location = mLocationManager.getLastKnownLocation(bestProvider);
            if (location != null) {
                Log.d(TAG, "Got last known location");
                listener.getLastKnownLocation(location);
                cacheLocation(location);
            }

            // 设置超时
            setTimeout(timeoutMs);

            // Reused across register calls; unregister nulls it so the next call creates a new
            // one.
            if (myLocationListener == null) {
                myLocationListener = new MyLocationListener();
            }
            // minTime and minDist only matter until the first valid fix, because the listener
            // stops updates after it.
            mLocationManager.requestLocationUpdates(bestProvider, minTime, minDist, myLocationListener);
            Log.d(TAG, "Location updates started with provider: " + bestProvider);
            return true;
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception in register", e);
            stopLocationUpdates();
            listener.onLocationError("定位权限异常，请检查应用权限设置");
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Exception in register", e);
            stopLocationUpdates();
            listener.onLocationError("定位服务异常：" + e.getMessage());
            return false;
        }
    }

    /**
     * 注销定位
     *
     * @param context 应用程序上下文
     */
    public static void unregister(Context context) {
        Log.d(TAG, "Unregistering location updates");
        // Stops updates and the timeout first, while the manager and listener references still
        // exist to remove them; the cache is left untouched.
        stopLocationUpdates();
        mListener = null;
        myLocationListener = null;
        mLocationManager = null;
        Log.d(TAG, "Location updates unregistered");
    }

    /**
     * 设置定位参数
     *
     * @return {@link Criteria}
     */
    private static Criteria getCriteria() {
        // 定义一个Criteria对象，用于筛选符合条件的位置提供商
        Criteria criteria = new Criteria();
        // 设置定位精度：高
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度：否
        criteria.setSpeedRequired(false);
        // 设置是否允许产生费用：否
        criteria.setCostAllowed(false);
        // 设置是否要求方位信息：否
        criteria.setBearingRequired(false);
        // 设置是否要求海拔信息：否
        criteria.setAltitudeRequired(false);
        // 设置电池消耗：低
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * 获取地址信息
     *
     * @param context   应用程序上下文
     * @param latitude  纬度
     * @param longitude 经度
     * @return {@link Address}
     */
    public static Address getAddress(Context context, double latitude, double longitude) {
        // Asks for at most one result using the device locale; the synchronous getFromLocation can
        // block while it queries the geocoding service.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException e) {
            // An I/O failure, for example no network, falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取位置国家
     *
     * @param context   应用程序上下文
     * @param latitude  纬度
     * @param longitude 经度
     * @return 位置国家
     * <p>根据经纬度获取国籍</p>
     */
    public static String getCountryName(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        // "unknown" only covers a missing address; getCountryName itself can still return null.
        if (address == null) return "unknown";
        return address.getCountryName();
    }

    /**
     * 获取位置locality
     *
     * @param context   应用程序上下文
     * @param latitude  纬度
     * @param longitude 经度
     * @return 位置locality
     * 根据经纬度获取locality
     */
    public static String getLocality(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        if (address == null) return "unknown";
        return address.getLocality();
    }

    /**
     * 获取位置所在街道
     *
     * @param context   应用程序上下文
     * @param latitude  纬度
     * @param longitude 经度
     * @return 位置所在街道
     * 根据经纬度获取第一行地址
     */
    public static String getStreet(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        if (address == null) return "unknown";
        // Returns the first formatted address line, which often holds the street and number.
        return address.getAddressLine(0);
    }

    /**
     * 定位监听
     */
    private static class MyLocationListener implements LocationListener {
        private MyLocationListener() {
        }

        /**
         * 位置信息变化时触发
         */
        @Override
        public void onLocationChanged(Location location) {
            if (location == null) {
                Log.w(TAG, "Received null location");
                return;
            }

            Log.d(TAG, "Location changed: " + location.getLatitude() + ", " + location.getLongitude()
                    + ", accuracy: " + location.getAccuracy() + "m");

            // 验证位置信息是否有效
            if (!isValidLocation(location.getLatitude(), location.getLongitude())) {
                Log.w(TAG, "Invalid location received");
                if (mListener != null) {
                    mListener.onLocationError("接收到无效的位置信息");
                }
                return;
            }

            // 缓存位置信息
            cacheLocation(location);

            // 取消超时任务
            if (mHandler != null && mTimeoutRunnable != null) {
                mHandler.removeCallbacks(mTimeoutRunnable);
                mTimeoutRunnable = null;
            }

            if (mListener != null) {
                mListener.onLocationChanged(location);
            }

            // 获取到位置后停止定位
            stopLocationUpdates();
        }

        /**
         * 位置状态变化时触发
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d(TAG, "Status changed: " + provider + ", status: " + status);

            // The raw status is always forwarded first, so for OUT_OF_SERVICE and
            // TEMPORARILY_UNAVAILABLE the caller receives both this call and an onLocationError.
            if (mListener != null) {
                mListener.onStatusChanged(provider, status, extras);
            }

            switch (status) {
                case LocationProvider.AVAILABLE:
                    Log.d(TAG, "Location provider available: " + provider);
                    break;
                case LocationProvider.OUT_OF_SERVICE:
                    Log.w(TAG, "Location provider out of service: " + provider);
                    if (mListener != null) {
                        mListener.onLocationError("定位服务提供商不可用：" + provider);
                    }
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.w(TAG, "Location provider temporarily unavailable: " + provider);
                    if (mListener != null) {
                        mListener.onLocationError("定位服务提供商暂时不可用：" + provider);
                    }
                    break;
                default:
                    Log.w(TAG, "Unknown location provider status: " + status);
                    break;
            }
        }

        /**
         * provider可用时触发
         */
        @Override
        public void onProviderEnabled(String provider) {
            Log.d(TAG, "Location provider enabled: " + provider);
        }

        /**
         * provider禁用时触发
         */
        @Override
        public void onProviderDisabled(String provider) {
            // Only reports the error; updates and the timeout stay active until a fix, the timeout
            // or unregister.
            Log.w(TAG, "Location provider disabled: " + provider);
            if (mListener != null) {
                mListener.onLocationError("定位服务提供商被禁用：" + provider);
            }
        }
    }

    /**
     * 清除缓存的位置信息
     */
    public static void clearCache() {
        // Also makes getCachedLocation return null and getCacheRemainingTime return 0 until the
        // next fix is cached.
        mCachedLocation = null;
        mLastLocationTime = 0;
        Log.d(TAG, "Location cache cleared");
    }

    /**
     * 获取缓存的位置信息
     *
     * @return 缓存的位置信息，如果没有有效缓存则返回null
     */
    public static Location getCachedLocation() {
        // After expiry this returns null even though the field still holds the old fix.
        if (isLocationCacheValid()) {
            return mCachedLocation;
        }
        return null;
    }

    /**
     * 检查缓存是否有效
     *
     * @return 缓存是否有效
     */
    public static boolean isCacheValid() {
        return isLocationCacheValid();
    }

    /**
     * 获取缓存剩余有效时间（毫秒）
     *
     * @return 剩余有效时间，如果缓存无效则返回0
     */
    public static long getCacheRemainingTime() {
        if (mCachedLocation == null) {
            return 0;
        }
        // Worked example: 120000 ms after caching, 300000 - 120000 leaves 180000 ms; past expiry
        // the negative result is clamped to 0.
        long remaining = CACHE_EXPIRY_MS - (System.currentTimeMillis() - mLastLocationTime);
        return Math.max(0, remaining);
    }

    /**
     * 验证位置信息是否有效
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 位置信息是否有效
     */
    private static boolean isValidLocation(double latitude, double longitude) {
        // For example (39.9, 116.4) passes, (91, 10) fails the range check, and (0, 45) fails
        // because latitude is exactly 0.
        return latitude >= -90 && latitude <= 90
                && longitude >= -180 && longitude <= 180
                && latitude != 0 && longitude != 0;
    }
}
