/*
 * Gives every pop-up a typed view binding inflated through BaseActivity.inflateBinding, plus a
 * main-thread Handler and a two-button callback. onCreate drops the title before setting the
 * content, because requestFeature is refused once a content view exists. It applies the
 * transparent background and full-width layout afterwards, so they replace the theme's defaults.
 */
package com.selmenia.fangxinjob.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every pop-up. The view binding named by the subclass's type argument is inflated in
 * onCreate. The window has no title, a transparent background and the full screen width, so the
 * layout draws the whole panel; subclasses change gravity or size after super.onCreate.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {

    protected VB binding;
    /**
     * The context passed in, normally the host Activity.
     */
    protected Context mContext;
    /**
     * Created at construction, so it works before the dialog is shown.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until setOnCallBack is called, so subclasses have to check it before use.
     */
    protected OnCallBack onCallback;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = BaseActivity.inflateBinding(getClass(), BaseDialog.class,
                new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With the width MATCH_PARENT and the height WRAP_CONTENT, the panel spans the screen
            // but is only as tall as its layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Both buttons of the dialog report here. A dialog with a callback leaves closing to it.
     */
    public BaseDialog<VB> setOnCallBack(OnCallBack onCallBack) {
        this.onCallback = onCallBack;
        // The return type is BaseDialog<VB>, so in a chain any setters that exist only on a
        // subclass must come before this call.
        return this;
    }

    /**
     * Whether the back key closes the dialog.
     */
    public void setKeyCancel(boolean cancel) {
        setCancelable(cancel);
    }

    /**
     * Whether a touch outside the panel closes the dialog.
     */
    public void setOutsideCancel(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public interface OnCallBack {
        void onPositive();

        void onNegtive();
    }
}
