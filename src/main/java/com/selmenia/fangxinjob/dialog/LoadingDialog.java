/*
 * Shows a loading spinner in a dialog with a transparent, undimmed window. imgLoad keeps rotating,
 * one turn every 1200 ms, until the dialog is dismissed. CoinDialog creates one of these while a
 * reward ad loads and dismisses it on success or failure.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogLoadingBinding;
import com.selmenia.fangxinjob.utils.AnimUtils;

import java.util.Objects;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    private AnimUtils.AnimatorSetWrap animator;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content view is set, so these window calls stay ahead
        // of super.onCreate.
        Objects.requireNonNull(getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim amount of 0 keeps the screen behind the spinner from darkening.
        getWindow().setDimAmount(0);

        super.onCreate(savedInstanceState);

        //旋转动画
        (animator = AnimUtils.createAnimator()).play(binding.imgLoad, "Rotation", new LinearInterpolator(), -1, 1200, 0, 360).playAnimDelay(0);

    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Cancelling stops the endless rotation. animator is still null if the dialog is dismissed
        // before onCreate ran.
        if(animator != null) {
            animator.cancel();
        }

    }

}
