/*
 * Password-change screen. It fetches the user's profile to show a masked phone number and to
 * supply that number for an SMS code request to index/sendsmsv2, which on acceptance starts a
 * 60-second countdown on the send button. The button label doubles as the countdown state:
 * requests are refused unless it shows its default text. Submitting checks a 6-character code and
 * the password pattern, then posts both to user/changepwd and closes the screen two seconds after
 * status 1. The timer field is shared by getVerifyCode, the send reply and onDestroy.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityUserPwdBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;

import java.util.regex.Pattern;

public class UserPwdActivity extends BaseActivity<ActivityUserPwdBinding> {
    /**
     * A new timer is built for each accepted tap, started only after the server accepts the send,
     * and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    private RecordBean userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
    private void setupView() {
        TokenUtils.getUserInfo(new TokenUtils.OnCallBack() {
            @Override
            public void onSuccess(RecordBean resultBean) {
                userInfo = resultBean;
                // Keeps the first 3 and last 4 of eleven digits and hides the middle 4; for
                // example, 12345678901 shows as 123****8901.
                binding.txtTel.setText(userInfo.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }

    private void setupListener() {
        //点击事件
        binding.navBack.setOnClickListener(v -> finish());
        //发送验证码
        binding.btnSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // Does nothing until the lookup in setupView has filled userInfo.
                if (userInfo != null) getVerifyCode(userInfo.getStr("tel"));
            }
        });

        binding.btnSubmit.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                submitFunc();
            }
        });

    }

    private void getVerifyCode(String tel) {
        // The number is checked before the timer is built or the request is sent, and no code
        // is asked for while the countdown runs (the button's label tells).
        if (!RegexUtils.isMobileSimple(tel)) {
            ToastUtils.showCenter("请输入正确的手机号", 2000);
            return;
        }
        if (!binding.btnSend.getText().toString().equals("获取验证码")) {
            ToastUtils.showCenter("验证码获取中，请稍等片刻~", 2000);
            return;
        }
        //倒计时
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnSend.setText(Math.round(millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Restoring the default label is what lets the label check accept the next tap.
                binding.btnSend.setText("获取验证码");
            }
        };

        //发送验证码
        HttpUtils.post("index/sendsmsv2", new RecordBean().set("type", 3).set("tel", tel), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean resultBean) {
                ToastUtils.showCenter(resultBean.getStr("msg"), 2000);
                // The countdown starts only on status 1, so a rejected send leaves the button
                // ready to tap again, and not once the screen is gone.
                if (resultBean.getInt("status") == 1) {
                    if (timer != null && !isDestroyed()) timer.start();
                }
            }
            @Override
            public void onFailure(String err) {
                // A failure shows the error without starting the timer, so the button stays
                // usable.
                ToastUtils.showError(err);
            }
        });
    }
    private void submitFunc() {
        String code = binding.txtCode.getText().toString().trim();
        String pwd = binding.txtPwd.getText().toString().trim();

        // Only the length after trimming is checked; the characters themselves are not.
        if (code.length() != 6) {
            ToastUtils.showCenter("请输入6位验证码", 2000);
            return;
        }
        //密码验证
        String pattern = "^(?:(?=.*[a-zA-Z])(?=.*[0-9])).{6,18}$";
        boolean isMatch = Pattern.matches(pattern, pwd);
        if (!isMatch) {
            ToastUtils.showCenter("密码必须是8~18位字母和数字的组合！", 2000);
            return;
        }

        // Only the new password and the code are sent; the phone number is not part of this
        // request.
        RecordBean postParams = new RecordBean();
        postParams.set("pwd", pwd);
        postParams.set("code", code);
        HttpUtils.post("user/changepwd", postParams, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean resultBean) {
                // Status 1 shows the message and finishes after 2000 ms; any other status shows
                // the message and keeps the screen open.
                if (resultBean.getInt("status") == 1) {
                    ToastUtils.showCenter(resultBean.getStr("msg"), 2000);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    ToastUtils.showCenter(resultBean.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String err) {
                ToastUtils.showError(err);
            }
        });
    }
}
