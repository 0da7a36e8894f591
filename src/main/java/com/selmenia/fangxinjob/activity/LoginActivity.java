/*
 * Logs a user in by phone number, with either an SMS or voice code or a password. sendSmsCode
 * checks the number and asks the server whether a human check is needed, showing CheckSmsDialog if
 * so. It then passes to getVerifyCode, which requests the code and starts a 60-second countdown on
 * the code button. submitFunc validates the form for the current loginType and posts it; on
 * success it stores the token, logs into TIM, broadcasts a user reload event and closes the page.
 * The timer field is shared between getVerifyCode, which builds and starts it, and onDestroy,
 * which cancels it.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityLoginBinding;
import com.selmenia.fangxinjob.dialog.CheckSmsDialog;
import com.selmenia.fangxinjob.third.authlogin.AuthLoginUtils;
import com.selmenia.fangxinjob.third.tim.TimUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.StatusBarUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/*
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Rebuilt on each accepted code request but only started after the server confirms the send;
     * onDestroy cancels it so ticks stop touching this page's views.
     */
    private CountDownTimer timer;   //倒计时
    /**
     * Toggled by lineChange; submitFunc reads it to choose which field to validate and which login
     * endpoint to call.
     */
    private int loginType = 1;//登录类型：1验证码登录，2密码登录

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    @Override
    protected void onDestroy() {
        // Null until a code has been requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void setupView() {
        StatusBarUtils.setTransparentStatusBar(this);
        // The status bar is made transparent, so the app bar is pushed down by its height to keep
        // its content out from under it.
        binding.appbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        //自动获取输入框焦点
        binding.txtTel.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after setup rather than immediately.
                binding.txtTel.requestFocus();
            }
        }, 500);

        //验证码限制，禁止输入空格和长度
        InputFilter noSpaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returns the input with all whitespace removed, so pasting "12 34 56" inserts
                // "123456"; the result is a plain String, so any spans on the source are dropped.
                String txt = source.toString();
                txt = txt.replaceAll("\\s+", "");
                return txt;
            }
        };
        // Filters run in order, so the 6-character limit counts the stripped text: pasting "12 34
        // 56 78" becomes "12345678" and is then cut to "123456".
        binding.txtCode.setFilters(new InputFilter[]{noSpaceFilter, new InputFilter.LengthFilter(6)});
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> {
            finish();
        });

        //登录方式切换
        binding.lineChange.setOnClickListener(v -> {
            // Only visibility changes; both fields keep their text, and submitFunc sends both
            // whichever mode is active.
            if (loginType == 1) {
                loginType = 2;
                binding.linePwd.setVisibility(View.VISIBLE);
                binding.lineView2.setVisibility(View.VISIBLE);
                binding.lineCode.setVisibility(View.GONE);
                binding.lineView.setVisibility(View.GONE);
                binding.imgChange.setImageResource(R.drawable.ic_login_code);
                binding.txtChange.setText("验证码登录");
            } else {
                loginType = 1;
                binding.linePwd.setVisibility(View.GONE);
                binding.lineView2.setVisibility(View.GONE);
                binding.lineCode.setVisibility(View.VISIBLE);
                binding.lineView.setVisibility(View.VISIBLE);
                binding.imgChange.setImageResource(R.drawable.ic_login_pwd);
                binding.txtChange.setText("密码登录");
            }
        });

        //发送验证码
        binding.btnCode.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The debouncing listener ignores repeated taps within its window, so rapid taps
                // do not start several request chains.
                sendSmsCode(1, binding.txtTel.getText().toString().trim());
            }
        });

        //语音验证码
        binding.btnCode2.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                sendSmsCode(2, binding.txtTel.getText().toString().trim());
            }
        });

        //提交
        binding.btnSubmit.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                submitFunc();
            }
        });

        //忘记密码
        binding.txtForget.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ToolUtils.openActivity(ForgetActivity.class, null);
            }
        });

        //点击用户协议
        binding.loginTxtXieyi.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://tpc.example/wap.php/fxjz/xieyi", "用户协议");
        });

        //点击隐私政策
        binding.loginTxtYinsi.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://tpc.example/wap.php/fxjz/yinsi", "隐私政策");
        });

        //意见反馈
        binding.navRight.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://tpc.example/kefuv3s/fangxin/#/pages/kefu/feedback?app_id=20", "意见反馈");
        });
    }

    //验证码验证
    private void sendSmsCode(int type, String phoneNumber) {
        // An empty or badly formed number stops here before any request is made.
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            ToastUtils.showCenter("请输入正确的手机号", 2000);
            return;
        }
        // This request only asks the server whether a human check must come before sending a code.
        HttpUtils.post("index/checksmsv2", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Status 1 means the dialog must be passed first; its result string is handed on
                // and parsed into ticket and randstr.
                if (result.getInt("status") == 1) {
                    //需要先通过验证
                    CheckSmsDialog dialog = new CheckSmsDialog(mContext);
                    dialog.setOnCheckCallBack(new CheckSmsDialog.OnCheckCallback() {
                        @Override
                        public void onPositive(String data) {
                            //验证结果返回
                            getVerifyCode(type, phoneNumber, data);
                        }
                    }).show();
                } else {
                    // No verification was required, so no check data is passed.
                    getVerifyCode(type, phoneNumber, "");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showCenter(msg, 2000);
            }
        });
    }

    //获取验证码
    private void getVerifyCode(int type, String phoneNumber, String checkResult) {
        // The button label doubles as the busy flag: while counting down it shows seconds, so
        // requests are refused until onFinish restores the label. The voice button checks this
        // same label, so both share one cooldown.
        if (!binding.btnCode.getText().toString().equals("获取验证码")) {
            ToastUtils.showCenter("验证码获取中，请稍等片刻~", 2000);
            return;
        }

        //启动倒计时
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnCode.setText(Math.round(millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                binding.btnCode.setText("获取验证码");
            }
        };
        RecordBean data = new RecordBean();
        data.set("type", 1);
        data.set("tel", phoneNumber);
        // When the dialog result parses to a record, its ticket and randstr are forwarded with the
        // request.
        RecordBean checkBean = ToolUtils.getRecord(checkResult);
        if (checkBean != null) {
            data.set("ticket", checkBean.getStr("ticket"));
            data.set("randstr", checkBean.getStr("randstr"));
        }
        // Type 1 requests a text message; any other type requests a voice call.
        String apiUrl = type == 1 ? "index/sendsmsv2" : "index/sendvmsv2";
        HttpUtils.post(apiUrl, data, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                //提示信息
                ToastUtils.showCenter(result.getStr("msg"), 2000);
                if (result.getInt("status") == 1) {
                    //启动定时器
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

    //提交
    private void submitFunc() {
        //获取数据
        String tel = binding.txtTel.getText().toString().trim();
        String code = binding.txtCode.getText().toString().trim();
        String pwd = binding.txtPwd.getText().toString().trim();
        //验证数据
        if (!binding.loginCheck.isChecked()) {
            ToastUtils.showCenter("请勾选同意协议", 2000);
            return;
        } else if (!RegexUtils.isMobileSimple(tel)) {
            ToastUtils.showCenter("请输入正确的手机号", 2000);
            return;
        } else {
            if (loginType == 1) {
                // The input filters already strip whitespace and cap the code at 6 characters, so
                // this test means exactly six characters were entered.
                if (code.length() != 6) {
                    ToastUtils.showCenter("请输入6位验证码", 2000);
                    return;
                }
            } else {
                // The lookaheads require at least one letter and one digit anywhere, and the
                // length must be 6 to 18 characters of any kind.
                String regex = "^(?:(?=.*[a-zA-Z])(?=.*[0-9])).{6,18}$";
                if (!Pattern.matches(regex, pwd)) {
                    ToastUtils.showCenter("密码必须是8~18位字母和数字的组合！", 2000);
                    return;
                }
            }
        }
        //建立参数
        RecordBean data = new RecordBean();
        data.set("tel", tel);
        data.set("code", code);
        data.set("pwd", pwd);
        String apiUrl = (loginType == 1) ? "login/loginbycode" : "login/loginbypwd";
        HttpUtils.post(apiUrl, data, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                //登录结果
                if (result.getInt("status") == 1) {
                    ToastUtils.showCenter("登录成功", 2000);
                    RecordBean user = ToolUtils.getRecord(result.getStr("data"));
                    if (user != null) {
                        // The rest runs only if setToken returns true; otherwise the success toast
                        // still shows but the page stays open.
                        if (TokenUtils.setToken(user.getStr("userToken"))) {
                            //保存用户注册时间
                            MMKVUtils.put("USER_REG_TIME", user.getInt("reg_time"));
                            //TIM登录
                            TimUtils.init(mContext);
                            // TIM is initialised before login, in that order.
                            TimUtils.login(mContext);
                            //记录日志
                            ToolUtils.uploadInfo("login", null);
                            //一键登录记录
                            int one_flag = MMKVUtils.getInt("AUTH_SIGN_FLAG", 0);
                            // Only a stored value of 1 is moved to 2; other values are left
                            // unchanged.
                            if (one_flag == 1) {
                                MMKVUtils.put("AUTH_SIGN_FLAG", 2);
                            }
                            //关闭一键登录
                            AuthLoginUtils.close();
                            // Subscribers receive the freshly returned user record so they can
                            // refresh.
                            EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", user));
                            //延迟关闭页面
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Closing is delayed 1800 ms, which keeps the success toast on
                                    // screen before the page closes.
                                    finish();
                                }
                            }, 1800);
                        }
                    }
                } else {
                    ToastUtils.showCenter(result.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request shows only its message; no state is changed.
                ToastUtils.showCenter(msg, 2000);
            }
        });
    }
}
