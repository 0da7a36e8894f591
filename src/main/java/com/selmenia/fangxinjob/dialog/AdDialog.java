/*
 * Shows an image loaded with Glide in a dialog. A close button dismisses it, and a tap on the
 * image reports to an optional callback. setImage and setOnCallBack store values that onCreate
 * reads once, so they must be called before the dialog is first shown.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogAdBinding;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class AdDialog extends BaseDialog<DialogAdBinding> {

    private String strImage;

    private OnCallBack onCallBack;

    public AdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListeners();
    }

    protected void initView() {

        // Loading is skipped when no image was set or when ToolUtils reports the context as
        // destroyed. In that case imgBg keeps whatever the layout gives it.
        if(!TextUtils.isEmpty(strImage) && !ToolUtils.isDestroy(mContext)) {
            Glide.with(mContext).load(strImage).into(binding.imgBg);
        }

    }

    protected void initListeners() {

        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });

        // Tapping the image does not dismiss the dialog; closing it is left to the callback's
        // owner.
        binding.imgBg.setOnClickListener(v -> {
            if(onCallBack != null) {
                onCallBack.onSuccess();
            }
        });

    }

    public AdDialog setImage(String image) {
        this.strImage = image;
        return this;
    }

    public AdDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    public interface OnCallBack {
        void onSuccess();
    }

}
