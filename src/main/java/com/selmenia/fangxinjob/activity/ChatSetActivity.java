/*
 * Shows and changes the settings for one signup. On start it reads the signup_id extra and asks
 * signup/getaddon whether that signup has is_black set, then shows the answer in the switch. Every
 * later switch change is posted to signup/editaddon. The report row opens the support web page for
 * logged-in users and the login flow for everyone else. signupId is the only shared state, and it
 * is written once in onCreate before any request is built.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityChatSetBinding;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class ChatSetActivity extends BaseActivity<ActivityChatSetBinding> {

    /**
     * Stays null when the activity starts without extras. It is "0" when extras exist but lack
     * signup_id.
     */
    private String signupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            signupId = bundle.containsKey("signup_id") ? bundle.getString("signup_id") : "0";
            // The current state is loaded only when extras exist, so without them the switch
            // starts unchecked. The listeners below are attached in both cases.
            initViews();
        }
        initListeners();
    }

    private void initViews() {
        bindData();
    }

    private void initListeners() {
        binding.navBack.setOnClickListener(view -> finish());

        binding.switchBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This fires on every state change, including programmatic ones, so the setChecked
                // call in bindData also lands here once the listener is registered.
                setBlack(isChecked);
            }
        });

        binding.lineJubao.setOnClickListener(view -> {
            // Without a login the dialog is skipped and the user is sent to log in, because the
            // support page address carries the token.
            if (TokenUtils.hasLogin()) {
                InfoDialog infoDialog = new InfoDialog(mContext);
                infoDialog
                        .setTitle("投诉举报")
                        .setContent("如遇收费、薪资纠纷、广告、身份信息不实、人身攻击等问题请联系客服核实处理")
                        .setPositive("联系客服")
                        .setOnCallBack(new BaseDialog.OnCallBack() {
                            @Override
                            public void onPositive() {
                                ToolUtils.openWeb(mContext,
                                        "https://support.example/kefuv3s/fangxin/#/pages/kefu/index?app_id=20&userToken=" + TokenUtils.getToken(), "放心客服");
                                infoDialog.dismiss();
                            }
                            @Override
                            public void onNegtive() {
                                infoDialog.dismiss();
                            }
                        })
                        .show();
            } else {
                ToolUtils.toLogin(mContext);
            }
        });
    }

    private void bindData() {
        RecordBean reqBean = new RecordBean();
        reqBean.set("signup_id", signupId);
        HttpUtils.post("signup/getaddon", reqBean, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                if (data.getInt("status") == 1) {
                    RecordBean info = ToolUtils.getRecord(data.getStr("data"));
                    // Only a value of 1 checks the switch. Any other value, a non-1 status or a
                    // failed request leaves it unchecked.
                    if (info != null && info.getInt("is_black").equals(1)) {
                        binding.switchBlack.setChecked(true);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void setBlack(boolean isOpen) {
        RecordBean reqBean = new RecordBean();
        reqBean.set("signup_id", signupId);
        // The boolean is sent as 1 or 0. With a null callback, the server's reply is never read,
        // whether it succeeds or fails.
        reqBean.set("is_black", isOpen ? 1 : 0);
        HttpUtils.post("signup/editaddon", reqBean, null);
    }
}
