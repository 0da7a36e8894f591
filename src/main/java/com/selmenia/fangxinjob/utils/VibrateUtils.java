/*
 * Wraps the system vibrator for one-shot, patterned and cancelled vibrations. hasVibrator and
 * vibratePattern share a vibrator cached in a static field from the first context passed. vibrate
 * and cancel look the service up on every call, using VibratorManager on API 31 and above.
 */
package com.selmenia.fangxinjob.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.blankj.utilcode.util.LogUtils;

public class VibrateUtils {
    /**
     * Filled once by initVibrator and never replaced, so later contexts reuse the first lookup.
     */
    private static Vibrator vibrator;

    private static void initVibrator(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * 检查设备是否支持震动
     */
    public static boolean hasVibrator(Context context) {
        initVibrator(context);
        return vibrator != null && vibrator.hasVibrator();
    }

    /**
     * 播放单次震动
     * @param context 上下文
     * @param milliseconds 震动持续时间（毫秒）
     */
    public static void vibrate(Context context, long milliseconds) {
        if (context == null) return;
        
        try {
            Vibrator vibrator;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            
            // A missing service, or a device with no vibration hardware, only logs and returns.
            if (vibrator == null || !vibrator.hasVibrator()) {
                LogUtils.e("Device does not support vibration");
                return;
            }

            // 创建震动效果
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build();

            // API 26 and above use a one-shot effect with notification-event audio attributes;
            // older versions fall back to the deprecated duration call. A zero or negative
            // duration makes createOneShot throw, and the catch logs it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE), 
                    audioAttributes);
            } else {
                vibrator.vibrate(milliseconds);
            }
            
            LogUtils.d("Vibration started");
        } catch (Exception e) {
            LogUtils.e("Vibration failed: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 播放指定模式的震动
     * @param context 上下文
     * @param pattern 震动模式数组，例如 {0, 100, 1000, 300, 200, 100, 500, 200, 100}
     * @param repeat 从模式数组的哪个下标开始重复，-1表示不重复
     */
    public static void vibratePattern(Context context, long[] pattern, int repeat) {
        // The first pattern value is the delay before starting, and the rest alternate on and off
        // durations. With repeat 0 the whole pattern loops until cancel; with -1 it plays once.
        if (!hasVibrator(context)) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
        } else {
            vibrator.vibrate(pattern, repeat);
        }
    }

    /**
     * 取消所有震动
     */
    public static void cancel(Context context) {
        if (context == null) return;
        
        try {
            Vibrator vibrator;
            // Obtains the vibrator the same way vibrate does instead of reading the static field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            
            if (vibrator != null) {
                vibrator.cancel();
                LogUtils.d("Vibration cancelled");
            }
        } catch (Exception e) {
            LogUtils.e("Cancel vibration failed: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
