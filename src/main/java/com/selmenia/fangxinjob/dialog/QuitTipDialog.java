/*
 * Shows a cancelable tip dialog whose open button pulses without stopping. Tapping the button
 * closes the dialog and, when a main activity instance exists, switches it to fragment index 2.
 * The close icon only dismisses.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogQuitTipBinding;
import com.selmenia.fangxinjob.utils.AnimUtils;

public class QuitTipDialog extends BaseDialog<DialogQuitTipBinding> {

    public QuitTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setKeyCancel(true);
        setCancelable(true);

        // The X and Y keyframes 1, 0.9, 1 are paired with the same duration and interpolator, so
        // the button shrinks and grows back uniformly. The pulse starts at once.
        AnimUtils.createAnimator()
                .play(binding.btnOpen, "ScaleX", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .with(binding.btnOpen, "ScaleY", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .playAnimDelay(0);

        binding.btnOpen.setOnClickListener(view->{
            // Dismissing comes first, so the dialog is gone even when no activity instance is
            // available to switch.
            dismiss();
            MainActivity instance = MainActivity.getInstance();
            // The null check makes the tap do nothing beyond closing when no main activity
            // instance is registered.
            if (null != instance){
                instance.switchFragment(2);
            }
        });

        binding.imgClose.setOnClickListener(view->{
            dismiss();
        });
    }
}
