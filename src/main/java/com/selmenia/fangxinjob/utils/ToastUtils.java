package com.selmenia.fangxinjob.utils;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages shown as toasts.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(AppContext.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast in the middle of the screen. Toasts have two lengths: more than 2000 ms gives the
     * long one.
     */
    public static void showCenter(String msg, int duration) {
        Toast toast = Toast.makeText(AppContext.getInstance().getContext(), msg,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showError(String msg) {
        showCenter(msg, 2000);
    }
}
