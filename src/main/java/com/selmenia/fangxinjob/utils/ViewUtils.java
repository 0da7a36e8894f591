package com.selmenia.fangxinjob.utils;

import android.widget.TextView;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * Sets the text; null shows as empty. Does nothing without a view.
     */
    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }
}
