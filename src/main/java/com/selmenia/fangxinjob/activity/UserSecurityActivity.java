/*
 * Security menu whose three rows open the phone, password and account-removal screens when
 * TokenUtils reports a login; without a login, each row sends the user to the login flow through
 * ToolUtils.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;

import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityUserSecurityBinding;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class UserSecurityActivity extends BaseActivity<ActivityUserSecurityBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }

    public void setupView() {

    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());
        // 修改手机号
        binding.lineTel.setOnClickListener(view -> {
            // Login is checked at tap time rather than at creation, so a session that ends while
            // this page is open sends the next tap to login.
            if(TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserTelActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });
        // 修改密码
        binding.linePwd.setOnClickListener(view -> {
            if(TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserPwdActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });
        // 注销账号
        binding.lineOff.setOnClickListener(view -> {
            if(TokenUtils.hasLogin()) {
                ToolUtils.openActivity(LogOffActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });
    }
}
