/*
 * Stand-in for the JPay payment library (WeChat Pay / Alipay; billing cannot be had here): every
 * pay request answers UNPAID, calling the listener's onPayCancel() on the main looper.
 * Test hook: only a test may call JPay.nextPaymentSucceeds(true), which makes the next single pay
 * request report onPaySuccess() instead; nothing in the app calls it.
 */
package com.javen205.jpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JPay {
    private static boolean nextSucceeds = false;

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public static void nextPaymentSucceeds(boolean succeeds) {
        nextSucceeds = succeeds;
    }

    public void toAliPay(String payParameters, JPayListener listener) {
        answer(listener);
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, JPayListener listener) {
        answer(listener);
    }

    private void answer(JPayListener listener) {
        boolean paid = nextSucceeds;
        nextSucceeds = false;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.onPaySuccess();
            } else {
                listener.onPayCancel();
            }
        });
    }

    public interface JPayListener {
        void onPaySuccess();

        /**
         * Never called by this stub: every request ends in onPaySuccess or onPayCancel.
         */
        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
