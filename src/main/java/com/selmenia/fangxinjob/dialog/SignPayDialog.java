/*
 * Bottom payment sheet for signing up to a job. The user picks Alipay or WeChat Pay, then a
 * debounced confirm runs a chain of posts. A logged-in user first gets "signup/paycheck" for
 * jobId. On status 1, the returned extra_id and the chosen pay_type go to "pay/job", and the order
 * data it returns is handed to JPay. Alipay success is confirmed with one "signup/payresult" call,
 * while WeChat Pay polls that endpoint every second through a CountDownTimer. Either path toasts,
 * redirects to the signup page 1 s later and fires onCallback.onPositive(); dismiss stops any
 * running timer.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ClickUtils;
import com.javen205.jpay.JPay;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogSignPayBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

/**
 * 支付面板
 * */
public class SignPayDialog extends BaseDialog<DialogSignPayBinding> {

    /**
     * Starts at 0 until setJobId is called. It is sent as "id" in every post of the chain, so it
     * must be set before the user confirms.
     */
    private int jobId=0;
    /**
     * Starts as WeChat Pay. Only the two row taps change it, and pay/job receives this exact
     * string.
     */
    private String payType="wxpay";
    /**
     * Shared by the WeChat polling, the Alipay branch and dismiss, so any of them can stop the
     * polling.
     */
    private CountDownTimer timer;

    public SignPayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window placement and the cancel rules are set while the dialog is created, before the
        // listeners are attached.
        setGravity();
        setKeyCancel(true);
        setCancelable(true);
        setOutsideCancel(true);
        setCanceledOnTouchOutside(true);
        initLinteners();
    }

    /**
     * Docks the sheet at the bottom, full width with wrapped height, and uses the bottom slide
     * animation style. It returns this for chaining.
     */
    public SignPayDialog setGravity() {
        //设置弹窗在底部，宽度充满屏幕
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置弹窗进入和退出的动画
        window.setWindowAnimations(R.style.bottomDialogAni);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置宽度充满屏幕
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置高度自适应
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Editing the fields of the returned LayoutParams does not change the window.
        // setAttributes is what applies the new width and height.
        window.setAttributes(wl);
        return this;
    }

    /**
     * 初始化监听
     * */
    private void initLinteners(){
        //支付宝支付
        binding.lineAlipay.setOnClickListener(view->{
            // The check marks switch between VISIBLE and INVISIBLE, not GONE, so both rows keep
            // their size when the selection changes.
            binding.imgAlipay.setVisibility(View.VISIBLE);
            binding.imgWxpay.setVisibility(View.INVISIBLE);
            payType="alipay";
        });

        //微信支付
        binding.lineWxpay.setOnClickListener(view->{
            binding.imgAlipay.setVisibility(View.INVISIBLE);
            binding.imgWxpay.setVisibility(View.VISIBLE);
            payType="wxpay";
        });

        //支付按钮
        binding.btnPayConfirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // A guest is sent to login and nothing is posted.
                if (TokenUtils.hasLogin()){
                    // First step: the server checks that this user may pay for jobId. A null
                    // response is toasted as a verification failure.
                    HttpUtils.post("signup/paycheck", new RecordBean().set("id",jobId), new HttpUtils.HttpCallback<RecordBean>() {
                        @Override
                        public void onSuccess(RecordBean response) {
                            if(null == response){
                                ToastUtils.showCenter("验证失败",2000);
                            }else{
                                if (response.getInt("status").equals(1)){
                                    // "data" is a string parsed into a record. If parsing yields
                                    // null, the chain stops here without a message.
                                    RecordBean check = ToolUtils.getRecord(response.getStr("data"));
                                    if (null != check){
                                        // Second step creates the payment order from jobId, the
                                        // chosen pay_type and the extra_id from paycheck. A null
                                        // result is ignored, and a status other than 1 toasts the
                                        // server msg.
                                        HttpUtils.post("pay/job", new RecordBean().set("id",jobId).set("pay_type",payType).set("extra_id",check.getStr("extra_id")), new HttpUtils.HttpCallback<RecordBean>() {
                                            @Override
                                            public void onSuccess(RecordBean result) {
                                                if(null == result){
                                                    return;
                                                }
                                                if (result.getInt("status").equals(1)){

                                                    if(payType.equals("alipay")){
                                                        // Cancelling a timer left from an earlier WeChat
                                                        // attempt keeps it from polling while the Alipay
                                                        // flow runs.
                                                        if (null != timer){ timer.cancel(); }
                                                        // For Alipay, the "data" string is passed to JPay
                                                        // unchanged as the order info.
                                                        JPay.getIntance(ToolUtils.getActivity(mContext)).toAliPay(result.getStr("data"), new JPay.JPayListener() {
                                                            @Override
                                                            public void onPaySuccess() {
                                                                // A success reported by the SDK is confirmed with
                                                                // the server before any toast or redirect happens.
                                                                HttpUtils.post("signup/payresult", new RecordBean().set("id",jobId), new HttpUtils.HttpCallback<RecordBean>() {
                                                                    @Override
                                                                    public void onSuccess(RecordBean result) {
                                                                        if(null == result){
                                                                            return;
                                                                        }
                                                                        if(result.getInt("status").equals(1)){
                                                                            ToastUtils.showCenter(result.getStr("msg"), 2000);
                                                                            // The 1000 ms delay lets the server's toast appear
                                                                            // before the redirect leaves this screen.
                                                                            mHandler.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    RecordBean v = ToolUtils.getRecord(result.getStr("data"));
                                                                                    if (null != v){
                                                                                        int wxBtnType = 1; //微信跳转的按钮2,1（关注2按钮）
                                                                                        // Only an is_special value of exactly 3 selects the
                                                                                        // two-button layout. A missing key or any other
                                                                                        // value, for example 1, keeps wxBtnType at 1.
                                                                                        if (v.containsKey("is_special") && v.getInt("is_special").intValue() == 3) {
                                                                                            wxBtnType = 2;
                                                                                        }
                                                                                        ToolUtils.signupRedirect(1, v.getStr("id"), wxBtnType);
                                                                                    }
                                                                                }
                                                                            },1000);

                                                                            // Runs immediately, before the delayed redirect
                                                                            // fires.
                                                                            onCallback.onPositive();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(String message) {   }
                                                                });
                                                            }

                                                            @Override
                                                            public void onPayError(int error_code, String message) {    }

                                                            @Override
                                                            public void onPayCancel() { }
                                                        });
                                                    }else if(payType.equals("wxpay")){
                                                        // For WeChat, "data" holds a record with the six
                                                        // fields toWxPay takes: appId, partnerId, prepayId,
                                                        // nonceStr, timeStamp and sign.
                                                        RecordBean v = ToolUtils.getRecord(result.getStr("data"));
                                                        JPay.getIntance(ToolUtils.getActivity(mContext)).toWxPay(v.getStr("appId"), v.getStr("partnerId"), v.getStr("prepayId"), v.getStr("nonceStr"), v.getStr("timeStamp"),v.getStr("sign"), new JPay.JPayListener() {
                                                            @Override
                                                            public void onPaySuccess() {    Log.e("微信支付回调","是否有回调");  }

                                                            @Override
                                                            public void onPayError(int error_code, String message) {
                                                                // Every WeChat error code produces the same hint,
                                                                // which asks the user to allow reading the
                                                                // installed-app list and try again.
                                                                ToastUtils.showCenter("请开启读取已安装应用列表权限再次尝试",2000);
                                                            }
                                                            @Override
                                                            public void onPayCancel() { }
                                                        });
                                                        // Starts right after handing off to WeChat, without
                                                        // waiting for an SDK callback. It ticks every 1000
                                                        // ms for up to 1800000 ms, which is 30 minutes and
                                                        // at most 1800 payresult posts.
                                                        timer = new CountDownTimer(1800000, 1000) {
                                                            @Override
                                                            public void onTick(long millisUntilFinished) {
                                                                HttpUtils.post("signup/payresult", new RecordBean().set("id",jobId), new HttpUtils.HttpCallback<RecordBean>() {
                                                                    @Override
                                                                    public void onSuccess(RecordBean result) {
                                                                        if(null == result){
                                                                            return;
                                                                        }

                                                                        // Until the server reports status 1, each tick's
                                                                        // answer is ignored and polling goes on.
                                                                        if(result.getInt("status").equals(1)){
                                                                            ToastUtils.showCenter(result.getStr("msg"), 2000);
                                                                            mHandler.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    RecordBean v = ToolUtils.getRecord(result.getStr("data"));
                                                                                    if (null != v){
                                                                                        int wxBtnType = 1; //微信跳转的按钮2,1（关注2按钮）
                                                                                        if (v.containsKey("is_special") && v.getInt("is_special").intValue() == 3) {
                                                                                            wxBtnType = 2;
                                                                                        }
                                                                                        ToolUtils.signupRedirect(1, v.getStr("id"), wxBtnType);
                                                                                    }
                                                                                }
                                                                            },1000);

                                                                            // The first status 1 cancels the timer, so no
                                                                            // further ticks post, and then the caller is
                                                                            // notified.
                                                                            if (null != timer){ timer.cancel(); }
                                                                            onCallback.onPositive();
                                                                        }
                                                                    }
                                                                    @Override
                                                                    public void onFailure(String message) {   }
                                                                });
                                                            }
                                                            @Override
                                                            public void onFinish() {  }
                                                        }.start();
                                                    }
                                                }else{
                                                    ToastUtils.showCenter(result.getStr("msg"), 2000);
                                                }
                                            }
                                            @Override
                                            public void onFailure(String message) {   } }
                                        ); }
                                }else{
                                    // A paycheck status other than 1 shows the server's msg, and
                                    // pay/job is never called.
                                    ToastUtils.showCenter(response.getStr("msg"),2000);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String message) {   }
                    });
                }else{
                    ToolUtils.toLogin(mContext);
                }
            }
        });
    }

    /**
     * Returns this so it can be chained. Call it before showing the dialog.
     */
    public SignPayDialog setJobId(int _jobId){
        this.jobId = _jobId;
        return this;
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before the base dismiss, so closing the sheet in any way stops
        // the payresult polling for an unfinished WeChat payment.
        if (null != timer){ timer.cancel(); }
        super.dismiss();
    }
}
