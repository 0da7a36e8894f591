/*
 * Lists four licence and registration entries. Each tap opens a web page through
 * ToolUtils.openWeb, using a URL from ConfigManager and a fixed title. setupView is empty, so the
 * screen has no data of its own.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;

import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityQualificationBinding;
import com.selmenia.fangxinjob.utils.ConfigManager;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class QualificationActivity extends BaseActivity<ActivityQualificationBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    public void setupView() {
    }

    /**
     * The URLs are read from ConfigManager at each tap, not at setup, so the value current at tap
     * time is the one that opens.
     */
    private void setupListener() {
        // 返回
        binding.navBack.setOnClickListener(v -> finish());
        // 营业执照
        binding.lineZhizhao.setOnClickListener(v -> ToolUtils.openWeb(mContext,ConfigManager.getInstance().infodetailzhizhao,"营业执照"));
        // 人力资源服务许可证
        binding.lineRenli.setOnClickListener(v -> ToolUtils.openWeb(mContext,ConfigManager.getInstance().infodetailhan,"人力资源服务许可证"));
        // 增值电信业务经营许可证
        binding.lineDianxin.setOnClickListener(v -> ToolUtils.openWeb(mContext,ConfigManager.getInstance().infodetailshandong,"增值电信业务经营许可证"));
        // App服务备案号
        binding.lineBeian.setOnClickListener(v -> ToolUtils.openWeb(mContext,ConfigManager.getInstance().infodetailbak,"App服务备案号"));
    }

}
