/*
 * Shows a coin reward dialog with a spinning background image, a pulsing positive button and a
 * close button that appears only after a 4 second countdown. Setters store text and flags that
 * onCreate applies once. show starts the countdown and dismiss cancels it. The positive button
 * calls the shared onCallback, or, when none is set, loads a rewarded video ad through
 * GroMoreUtils behind a LoadingDialog. When isNative is true, a native ad is loaded into
 * expressContainer, and the container is hidden if the ad fails or is closed.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogCoinBinding;
import com.selmenia.fangxinjob.third.gromore.GroMoreUtils;
import com.selmenia.fangxinjob.utils.AnimUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;

public class CoinDialog extends BaseDialog<DialogCoinBinding> {

    private String strCoin;
    private String strPositive;

    private int rewardCoin = 0;

    private boolean isNative = true;
    private boolean isPositive = true;
    private boolean isPlay = false;

    private CountDownTimer timer;

    public CoinDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //旋转动画
        AnimUtils.createAnimator().play(binding.imgRotate, "Rotation", null, -1, 5000, 0, 360).playAnim();

        //缩放动画
        AnimUtils.createAnimator().play(binding.btnPositive, "ScaleX", new LinearInterpolator(), -1, 1000, 1f, 0.9f, 1f)
                .with(binding.btnPositive, "ScaleY", new LinearInterpolator(), -1, 1000, 1f, 0.9f, 1f).playAnim();

        //关闭按钮
        binding.btnClose.setVisibility(View.GONE);

        //设置金币
        if(!TextUtils.isEmpty(strCoin)) {
            binding.txtCoin.setText(strCoin);
        }

        //设置按钮
        if(!TextUtils.isEmpty(strPositive)) {
            binding.txtPositive.setText(strPositive);
        }

        //设置按钮是否显示
        if(!isPositive) {
            // isPositive defaults to true, so the button is hidden only after
            // setIsPositive(false).
            binding.btnPositive.setVisibility(View.GONE);
        }

        //设置视频播放按钮是否显示
        if(isPlay) {
            // The play icon is only ever made visible here, never hidden, so when isPlay is false
            // its state comes from the layout.
            binding.imgPlay.setVisibility(View.VISIBLE);
        }

        //关闭按钮点击
        binding.btnClose.setOnClickListener(v -> {
            // With a callback set, closing is left to the callback; without one the dialog
            // dismisses itself.
            if (onCallback != null) {
                onCallback.onNegtive();
            }else{
                dismiss();
            }
        });

        //确定按钮点击
        binding.btnPositive.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            // The debouncing listener ignores rapid repeated taps, so a double tap does not start
            // two ad loads.
            @Override
            public void onDebouncingClick(View view) {
                if (onCallback != null) {
                    onCallback.onPositive();
                } else {

                    // This loading dialog is dismissed only in onSuccess or onFail below; onReward
                    // and onClose leave it alone.
                    LoadingDialog miniLoadingDialog = new LoadingDialog(mContext);
                    miniLoadingDialog.show();

                    rewardCoin = 0;

                    String adId = GroMoreUtils.adIdVideo;

                    //注册超过一天后使用另一个视频广告位
                    if(TimeUtils.getNowMills() - MMKVUtils.getLong("USER_REG_TIME", 0) * 1000L > 86400000) {
                        // USER_REG_TIME is multiplied by 1000, so it is read as seconds and
                        // compared with one day, 86400000 ms. A user registered 90000 s (25 h) ago
                        // gives 90000000 > 86400000 and gets adIdVideo2. With nothing stored, the
                        // default 0 makes the difference the whole current time, so adIdVideo2 is
                        // also chosen.
                        adId = GroMoreUtils.adIdVideo2;
                    }

                    GroMoreUtils.loadReward(mContext, adId, new GroMoreUtils.OnCallBack() {

                        @Override
                        public void onReward(int amount) {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onSuccess() {
                            miniLoadingDialog.dismiss();
                        }

                        @Override
                        public void onFail(String msg) {
                            miniLoadingDialog.dismiss();
                            ToastUtils.showCenter("视频请求失败", 2000);
                        }

                    });

                }
            }
        });

        //定时器
        timer = new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 2500 ms left shows as "2s".
                binding.closeTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label is hidden and the close button, which
                // onCreate set to GONE, appears.
                binding.closeTime.setVisibility(View.GONE);
                binding.btnClose.setVisibility(View.VISIBLE);
            }

        };

        //是否开启原生广告
        if(isNative) {
            //加载原生广告
            getNativeAd();
        }

    }

    @Override
    public void show() {
        super.show();

        // timer is built in onCreate, which runs during the first show, so it exists by this
        // point. Each later show restarts the countdown from 4 seconds.
        if(timer != null) {
            timer.start();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Cancelling keeps onFinish from changing the views after the dialog is gone.
        if(timer != null) {
            timer.cancel();
        }

    }

    public CoinDialog setCoin(String coin) {
        this.strCoin = coin;
        return this;
    }

    public CoinDialog setPositive(String positive) {
        this.strPositive = positive;
        return this;
    }

    public CoinDialog setIsPositive(boolean isPositive) {
        this.isPositive = isPositive;
        return this;
    }

    public CoinDialog setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
        return this;
    }

    public CoinDialog setIsNative(boolean isNative) {
        this.isNative = isNative;
        return this;
    }

    private void getNativeAd() {

        // The ad width is the screen width minus 60 dp. For example, a 1080 px screen at 3x
        // density gives 1080 - 180 = 900 px. The 0 passed as height is left to GroMoreUtils.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);

        GroMoreUtils.loadNative(mContext, GroMoreUtils.adIdNative, binding.expressContainer, width, 0, new GroMoreUtils.OnCallBack() {

            @Override
            public void onClose() {
                // Closing the ad hides the whole container, so its space collapses; onFail does
                // the same.
                binding.expressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onReward(int amount) {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String msg) {
                binding.expressContainer.setVisibility(View.GONE);
            }

        });

    }

}
