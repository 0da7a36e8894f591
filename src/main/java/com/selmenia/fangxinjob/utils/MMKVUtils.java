/*
 * Reads and writes typed values in a private SharedPreferences file. Each expiry time is stored
 * under a companion key made of EXPIRE_PREFIX plus the key. Every getter goes through getValue,
 * which checks that companion key first and deletes an expired pair on the way. Writes use apply,
 * so the disk write is asynchronous but reads see the new value at once.
 */
package com.selmenia.fangxinjob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenia.fangxinjob.bean.RecordBean;

/**
 * Key-value store over one SharedPreferences file. Values keep their type (String, Integer, Long,
 * Boolean, Float; a Double is kept as its text), and every number getter reads back any stored
 * number type. A value put with a time to live reads as absent once it has expired.
 */
public class MMKVUtils {

    private static final String FILE_NAME = "mmkv_store";
    /**
     * A stored key that begins with this prefix would clash with another key's expiry entry.
     */
    private static final String EXPIRE_PREFIX = "__expire_";

    private static SharedPreferences getPreferences() {
        return AppContext.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(key, value, 0);
    }

    /**
     * @param ttlMillis time to live in milliseconds; 0 or less keeps the value until it is replaced
     */
    public static void put(String key, Object value, long ttlMillis) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        if (ttlMillis > 0) {
            // For example, a 60000 ms ttl written at time t expires at t + 60000, and putting the
            // key again without a ttl removes that expiry.
            editor.putLong(EXPIRE_PREFIX + key, System.currentTimeMillis() + ttlMillis);
        } else {
            editor.remove(EXPIRE_PREFIX + key);
        }
        editor.apply();
    }

    /**
     * The stored value, or null when it is absent or has expired (an expired value is removed).
     */
    private static Object getValue(String key) {
        SharedPreferences preferences = getPreferences();
        long expireTime = preferences.getLong(EXPIRE_PREFIX + key, 0);
        // At exactly the expiry time the value is still returned; it counts as expired only after
        // the clock has passed that time.
        if (expireTime > 0 && System.currentTimeMillis() > expireTime) {
            preferences.edit().remove(key).remove(EXPIRE_PREFIX + key).apply();
            return null;
        }
        // getAll is used because the stored type is unknown, and the typed SharedPreferences
        // getters throw ClassCastException on a type mismatch.
        return preferences.getAll().get(key);
    }

    public static boolean containsKey(String key) {
        return getValue(key) != null;
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).remove(EXPIRE_PREFIX + key).apply();
    }

    public static String getString(String key, String defaultValue) {
        Object value = getValue(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int getInt(String key, int defaultValue) {
        Double value = RecordBean.toDouble(getValue(key));
        // A stored Float, or a Double kept as text, is truncated, so 2.9 reads as 2.
        return value == null ? defaultValue : value.intValue();
    }

    public static long getLong(String key, long defaultValue) {
        Object value = getValue(key);
        // Int and long values are read directly, so a large long isn't rounded on the way through
        // double.
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        Double number = RecordBean.toDouble(value);
        return number == null ? defaultValue : number.longValue();
    }

    public static double getDouble(String key, double defaultValue) {
        Double value = RecordBean.toDouble(getValue(key));
        return value == null ? defaultValue : value;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = getValue(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        if (value instanceof String) {
            // Any stored text decides the result on its own: only "1" or "true" in any case gives
            // true, and other text gives false rather than the default.
            return value.equals("1") || ((String) value).equalsIgnoreCase("true");
        }
        return defaultValue;
    }
}
