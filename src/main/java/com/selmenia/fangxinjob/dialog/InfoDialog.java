/*
 * Builds a message dialog with two buttons from a title, content and button labels set before it
 * is shown. An empty title hides the title view, while empty content or labels keep the layout's
 * text. isSingle hides the negative button and isLeft aligns the content to the top left. Both
 * buttons forward to the shared onCallback, or dismiss when none is set, so a caller that sets a
 * callback must dismiss the dialog itself.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogInfoBinding;

public class InfoDialog extends BaseDialog<DialogInfoBinding> {

    private String strTitle;
    private String strContent;
    private String strPositive;
    private String strNegtive;

    private boolean isSingle = false;
    private boolean isLeft = false;

    public InfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TextUtils.isEmpty treats both null and "" as missing, so setTitle(null) and setTitle("")
        // both hide the title.
        if (!TextUtils.isEmpty(strTitle)) {
            binding.txtTitle.setText(strTitle);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(strContent)) {
            binding.txtContent.setText(strContent);
        }

        if (isLeft) {
            // Without setLeft(true), the content keeps the gravity from the layout.
            binding.txtContent.setGravity(Gravity.LEFT | Gravity.TOP);
        }

        if (!TextUtils.isEmpty(strPositive)) {
            binding.btnPositive.setText(strPositive);
        }

        if (!TextUtils.isEmpty(strNegtive)) {
            binding.btnNegtive.setText(strNegtive);
        }

        if (isSingle) {
            binding.btnNegtive.setVisibility(View.GONE);
        }

        // A click does not dismiss the dialog while onCallback is set; the callback decides.
        binding.btnNegtive.setOnClickListener(v -> {
            if (onCallback != null) {
                onCallback.onNegtive();
            }else{
                dismiss();
            }
        });

        binding.btnPositive.setOnClickListener(v -> {
            if (onCallback != null) {
                onCallback.onPositive();
            }else{
                dismiss();
            }
        });

    }

    public InfoDialog setTitle(String title) {
        this.strTitle = title;
        return this;
    }

    public InfoDialog setContent(String content) {
        this.strContent = content;
        return this;
    }

    public InfoDialog setPositive(String positive) {
        this.strPositive = positive;
        return this;
    }

    public InfoDialog setNegtive(String negtive) {
        this.strNegtive = negtive;
        return this;
    }

    public InfoDialog setIsSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    public InfoDialog setLeft(boolean left) {
        this.isLeft = left;
        return this;
    }

}
