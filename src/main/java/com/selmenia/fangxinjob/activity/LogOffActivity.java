/*
 * Lets the user delete their account after confirming in a dialog. The debounced off button opens
 * an InfoDialog; confirming posts "login/logoff", and on status 1 the IM session is logged out,
 * the stored token cleared, the server's message shown and the app exited a second later. Any
 * other status leaves things unchanged with no message, while a failed request shows its error.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityLogOffBinding;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.third.tim.TimUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;

public class LogOffActivity extends BaseActivity<ActivityLogOffBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());

        // Debouncing ignores rapid repeat taps, so one tap opens one dialog.
        binding.btnOff.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                submitFunc();
            }
        });
    }

    private void submitFunc() {
        InfoDialog infoDialog = new InfoDialog(mContext);
        infoDialog.setTitle("温馨提示").setContent("您确定注销当前账号吗？注销后不可再次使用").setOnCallBack(new BaseDialog.OnCallBack() {
            @Override
            public void onPositive() {
                // The request carries no parameters.
                HttpUtils.post("login/logoff", null, new HttpUtils.HttpCallback<RecordBean>() {
                    @Override
                    public void onSuccess(RecordBean result) {
                        if (result.getInt("status") == 1) {
                            // Local cleanup comes before the delayed exit, so the session and
                            // token are gone even if the exit does not happen.
                            TimUtils.logout();
                            TokenUtils.clearToken();
                            ToastUtils.showCenter(result.getStr("msg"), 2000);
                            // The 1000 ms delay on the BaseActivity handler lets the toast show
                            // before AppUtils.exitApp closes the app.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.exitApp();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showCenter(error, 2000);
                    }
                });
            }

            @Override
            public void onNegtive() {
                // Cancelling only closes the dialog; no request is sent.
                infoDialog.dismiss();
            }
        }).show();
    }

    public void setupView() {
    }
}
