/*
 * Shows a dialog with two buttons that share a single click handler, which tells them apart by
 * view id. Each button forwards to the shared onCallback, or dismisses the dialog when no callback
 * is set. Any further setup is done on the base class before the dialog is shown.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogLocationBinding;

public class LocationDialog extends BaseDialog<DialogLocationBinding> implements View.OnClickListener {

    public LocationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initListeners();
    }

    protected void initListeners() {
        binding.btnNegtive.setOnClickListener(this);
        binding.btnPositive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // While onCallback is set, neither button dismisses the dialog; the callback has to do it.
        switch (v.getId()) {
            case R.id.btn_negtive:
                if (onCallback != null) {
                    onCallback.onNegtive();
                }else{
                    dismiss();
                }
                break;
            case R.id.btn_positive:
                if (onCallback != null) {
                    onCallback.onPositive();
                }else{
                    dismiss();
                }
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }

    }

}
