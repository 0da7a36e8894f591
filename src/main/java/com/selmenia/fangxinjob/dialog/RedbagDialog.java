/*
 * Shows a red-packet dialog with a pulsing open button. Tapping the button always dismisses first.
 * A logged-in user is then sent to fragment 2 of the main activity, and a guest is sent into the
 * login flow. The close icon only dismisses.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogRedbagBinding;
import com.selmenia.fangxinjob.utils.AnimUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class RedbagDialog extends BaseDialog<DialogRedbagBinding> {

    public RedbagDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same uniform pulse as the other reward dialogs: both axes run 1 → 0.9 → 1 with identical
        // timing, so the shape is kept.
        AnimUtils.createAnimator()
                .play(binding.btnOpen, "ScaleX", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .with(binding.btnOpen, "ScaleY", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .playAnimDelay(0);


        binding.btnOpen.setOnClickListener(view->{
            dismiss();

            // The login state decides the target. The fragment switch needs a session, so a guest
            // never reaches it.
            if (TokenUtils.hasLogin()){
                MainActivity safeInstance = MainActivity.getSafeInstance();
                // getSafeInstance may yield null. In that case the tap only closes the dialog.
                if(null != safeInstance){
                    safeInstance.switchFragment(2);
                }
            }else{
                // mContext comes from BaseDialog. It is the context the dialog was built with and
                // is used to open the login flow.
                ToolUtils.toLogin(mContext);
            }
        });

        binding.imgClose.setOnClickListener(view->{
            dismiss();
        });
    }
}
