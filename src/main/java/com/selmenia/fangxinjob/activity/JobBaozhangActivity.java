/*
 * Shows a fixed screen from its layout binding; setupView adds nothing, and the only behaviour is
 * the back button, which finishes the activity.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;

import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityJobBaozhangBinding;

public class JobBaozhangActivity extends BaseActivity<ActivityJobBaozhangBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());
    }

    private void setupView() {

    }
}
