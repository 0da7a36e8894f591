package com.selmenia.fangxinjob.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads the app's resources through the application context.
 */
public class ResUtils {

    public static String getString(int resId) {
        return AppContext.getInstance().getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContext.getInstance().getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContext.getInstance().getContext(), resId);
    }
}
