/*
 * Changes the signed-in user's phone number in two server steps: an SMS code is requested for the
 * new number, then the number and code are submitted together. The masked old number comes from
 * TokenUtils.getUserInfo. newTel records the number the code was sent to, and submitFunc refuses
 * any other number. The send button's own label doubles as the countdown state, so the timer and
 * the button text must stay in step.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityUserTelBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;

/**
 * 更改手机号页面
 */
public class UserTelActivity extends BaseActivity<ActivityUserTelBinding> {

    private RecordBean userInfo;
    /**
     * Replaced on each accepted send, and cancelled in onDestroy so no tick touches the finished
     * screen.
     */
    private CountDownTimer timer;
    /**
     * Null until the send button is pressed; submitFunc compares against it, so submitting without
     * ever sending always fails that check.
     */
    private String newTel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    /**
     * 初始化视图
     */
    private void setupView() {
        TokenUtils.getUserInfo(new TokenUtils.OnCallBack() {
            @Override
            public void onSuccess(RecordBean userInfo) {
                UserTelActivity.this.userInfo = userInfo;
                // 更新界面显示
                binding.txtOldTel.setText(UserTelActivity.this.userInfo.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 设置监听器
     */
    private void setupListener() {
        binding.navBack.setOnClickListener(v -> {
            finish();
        });
        binding.btnSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Captured on every send click, even when the validation in getVerifyCode then
                // rejects it.
                newTel = binding.txtNewTel.getText().toString().trim();
                getVerifyCode(newTel);
            }
        });
        binding.btnSubmit.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                submitFunc();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(String tel) {
        // 验证手机号格式
        if (!RegexUtils.isMobileSimple(tel)) {
            ToastUtils.showCenter("请输入正确的手机号", 2000);
            return;
        }
        // No code is asked for while the countdown runs (the button's label tells).
        if (!binding.btnSend.getText().toString().equals("获取验证码")) {
            ToastUtils.showCenter("验证码获取中，请稍等片刻~", 2000);
            return;
        }

        // Counts down 60 s in 1 s ticks, so the label reads e.g. "59s". onFinish restores the idle
        // label, which lets the label check above pass again.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.btnSend.setText(Math.round(millisUntilFinished / 1000) + "s");
            }
            public void onFinish() {
                binding.btnSend.setText("获取验证码");
            }
        };
        RecordBean params = new RecordBean().set("type",2).set("tel",tel);
        HttpUtils.post("index/sendsmsv2", params, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                ToastUtils.showCenter(result.getStr("msg"),2000);
                // The countdown starts only on status 1 and only if the screen still exists;
                // otherwise the label stays idle and the user can ask again at once.
                if(result.getInt("status") == 1) if(timer != null && !isDestroyed()) timer.start();
            }
            @Override
            public void onFailure(String error) {
                ToastUtils.showError(error);
            }
        });
    }

    /**
     * 提交更改
     */
    private void submitFunc() {
        String code = binding.txtCode.getText().toString().trim();
        String tel = binding.txtNewTel.getText().toString().trim();

        // 验证表单
        if (code.length() != 6) {
            ToastUtils.showCenter("请输入6位验证码", 2000);
            return;
        }
        if (!RegexUtils.isMobileSimple(tel)) {
            ToastUtils.showCenter("请输入正确的手机号", 2000);
            return;
        }
        // Makes sure the code is checked against the same number it was sent to.
        if(!tel.equals(newTel)){
            ToastUtils.showCenter("请使用发送短信的手机号", 2000);
            return;
        }

        RecordBean params = new RecordBean();
        params.set("tel",tel);
        params.set("code",code);
        HttpUtils.post("user/changetel",params, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if(result.getInt("status")==1){
                    ToastUtils.showCenter(result.getStr("msg"),2000);
                    // Closes the screen 2 s after success, so the toast can be read first.
                    mHandler.postDelayed(new Runnable() { @Override public void run() { finish(); } },2000);
                }else{
                    ToastUtils.showCenter(result.getStr("msg"),2000);
                }
            }
            @Override
            public void onFailure(String error) {
                ToastUtils.showError(error);
            }
        });
    }

}
