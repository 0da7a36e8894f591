/*
 * Resets a forgotten password by phone. The send button first asks index/checksmsv2 whether a
 * verification check is needed and may show CheckSmsDialog. It then requests an SMS code from
 * index/sendsmsv2 and runs a 60-second countdown on the button. The submit button checks the
 * phone, code and both passwords locally, posts them to login/findpwd, and closes the screen two
 * seconds after success. The send button's label works as the lock that blocks a second code
 * request while the countdown runs, and onDestroy cancels the last timer.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityForgetBinding;
import com.selmenia.fangxinjob.dialog.CheckSmsDialog;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.regex.Pattern;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding> {

    /**
     * Holds the most recently created countdown. It is replaced on each code request that passes
     * the label check and is cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void setupView() {

    }

    private void setupListener() {
        binding.navBack.setOnClickListener(view -> finish());

        binding.btnSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                sendSmsCode();
            }
        });

        binding.btnSubmit.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                submitFunc();
            }
        });
    }

    private void sendSmsCode() {
        String tel = binding.txtTel.getText().toString().trim();
        // Checked before any request, so an invalid number never reaches the server.
        if (!RegexUtils.isMobileSimple(tel)) {
            ToastUtils.showCenter("请输入正确的手机号", 2000);
            return;
        }

        HttpUtils.post("index/checksmsv2", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Status 1 means a check is needed. The dialog's result string is passed on and
                // later parsed for ticket and randstr. Any other status requests the code at once
                // with an empty string.
                if (result.getInt("status") == 1) {
                    CheckSmsDialog checkDialog = new CheckSmsDialog(mContext);
                    checkDialog.setOnCheckCallBack(new CheckSmsDialog.OnCheckCallback() {
                        @Override
                        public void onPositive(String data) {
                            getVerifyCode(data);
                        }
                    }).show();
                } else {
                    getVerifyCode("");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showCenter(msg, 2000);
            }
        });
    }

    private void getVerifyCode(String data) {
        String tel = binding.txtTel.getText().toString().trim();
        // While the countdown runs the label shows seconds, such as "42s". Any label other than
        // the default therefore refuses a new request.
        if (!binding.btnSend.getText().toString().equals("获取验证码")) {
            ToastUtils.showCenter("验证码获取中，请稍等片刻~", 2000);
            return;
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millis) {
                // Integer division truncates, so 59400 ms left gives 59 and the label "59s".
                binding.btnSend.setText(Math.round(millis / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.btnSend.setText("获取验证码");
            }
        };
        RecordBean reqBean = new RecordBean();
        reqBean.set("type", 4);
        reqBean.set("tel", tel);
        RecordBean checkBean = ToolUtils.getRecord(data);
        // Only when data parses to a record are ticket and randstr added. Otherwise the request
        // carries just type and tel.
        if (checkBean != null) {
            reqBean.set("ticket", checkBean.getStr("ticket"));
            reqBean.set("randstr", checkBean.getStr("randstr"));
        }
        HttpUtils.post("index/sendsmsv2", reqBean, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                ToastUtils.showCenter(result.getStr("msg"), 2000);
                if (result.getInt("status") == 1) {
                    // The timer starts only when the server accepted the send and the activity is
                    // not yet destroyed, so the label is never updated on a finished screen.
                    if (timer != null && !isDestroyed()) {
                        timer.start();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showCenter(msg, 2000);
            }
        });
    }

    private void submitFunc() {
        String tel = binding.txtTel.getText().toString().trim();
        String code = binding.txtCode.getText().toString().trim();
        String pwd = binding.txtPwd.getText().toString().trim();
        String pwd2 = binding.txtPwd2.getText().toString().trim();
        // The password needs at least one letter and one digit, 6 to 18 characters in all.
        // "abc123" passes, while "abcdef" and "12345" fail.
        String regex_pwd = "^(?:(?=.*[a-zA-Z])(?=.*[0-9])).{6,18}$";

        if (!RegexUtils.isMobileSimple(tel)) {
            ToastUtils.showCenter("请输入正确的手机号", 2000);
            return;
        }

        // Only the length is checked here; whether the code is right is left to the server.
        if (code.length() != 6) {
            ToastUtils.showCenter("请输入6位验证码", 2000);
            return;
        }

        if (!Pattern.matches(regex_pwd, pwd)) {
            ToastUtils.showCenter("密码必须是8~18位字母和数字的组合！", 2000);
            return;
        }

        if (!pwd.equals(pwd2)) {
            ToastUtils.showCenter("两次输入密码不一致", 2000);
            return;
        }

        RecordBean reqBean = new RecordBean();
        reqBean.set("tel", tel);
        reqBean.set("code", code);
        reqBean.set("pwd", pwd);
        reqBean.set("pwd2", pwd2);
        HttpUtils.post("login/findpwd", reqBean, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result.getInt("status") == 1) {
                    ToastUtils.showCenter(result.getStr("msg"), 2000);
                    // The delay keeps the success toast visible for its two seconds before the
                    // screen closes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    ToastUtils.showCenter(result.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
