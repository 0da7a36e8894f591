/*
 * Reward dialog that shows a tip, a coin amount and an optional pulsing positive button,
 * configured through chained setters before it is shown. initView applies those values once,
 * during onCreate, so setters called later do not change what is displayed. When no amount was
 * set, the dialog asks the server for the reward itself and shows the returned money. The positive
 * button only forwards to the callback. dismiss(), which the close icon uses, also cancels the
 * pulse.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogSignBagBinding;
import com.selmenia.fangxinjob.utils.AnimUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

public class SignBagDialog extends BaseDialog<DialogSignBagBinding> {

    /**
     * Defaults to showing the button. isPositive(false) turns it off before creation.
     */
    private boolean positive=true;
    private String strTip,strButton,strMoney;
    private OnCallBack onCallBack;
    /**
     * Kept so dismiss can cancel the endlessly repeating pulse. It stays null until initView runs.
     */
    private AnimUtils.AnimatorSetWrap btnAnim;

    public SignBagDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The button's endless pulse stops with the dialog.
        if (btnAnim != null) {
            btnAnim.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListeners();
    }

    protected void initView() {
        // A null or empty value keeps the layout's own text for the tip and the button.
        if (!TextUtils.isEmpty(strTip)){ binding.txtTip.setText(strTip);}
        // The button label comes from setPositive, which despite its name sets text and not
        // visibility.
        if (!TextUtils.isEmpty(strButton)){ binding.btnPositive.setText(strButton); }

        //不显示按钮时隐藏
        if (!positive){ binding.btnPositive.setVisibility(View.GONE); }

        //动画
        (btnAnim = AnimUtils.createAnimator())
                .play(binding.btnPositive, "ScaleX", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .with(binding.btnPositive, "ScaleY", new LinearInterpolator(), -1, 1200, 1f, 0.9f, 1f)
                .playAnimDelay(0);

        //金币
        if (!TextUtils.isEmpty(strMoney)){ binding.txtCoin.setText(strMoney); }else{
            // With no amount supplied, the reward is requested here. The returned money is
            // displayed, and "user_reload" is posted so listeners refresh user data. A failure is
            // toasted.
            RecordBean params = new RecordBean().set("type",1);
            HttpUtils.post("reward/addmoney0520", params, new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean result) {
                    if (result.getInt("status").equals(1)) {
                        // The money is nested in "data" as a string, so it is parsed into a record
                        // before "money" is read.
                        RecordBean data = ToolUtils.getRecord(result.getStr("data"));
                        binding.txtCoin.setText(data.getStr("money"));
                        // The event is posted only after a successful reward, so listeners refresh
                        // user data only when the balance changed.
                        EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
                    }else{
                        ToastUtils.showCenter(result.getStr("msg"),2000);
                    }
                }

                @Override
                public void onFailure(String message) { ToastUtils.showCenter(message, 2000); }
            });
        }
    }

    protected void initListeners() {
        // The close icon goes through the overridden dismiss, so the pulse animator is cancelled
        // too.
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
        });

        //正向
        binding.btnPositive.setOnClickListener(view -> {
            // The tap does not dismiss: the callback must close the dialog if that is wanted.
            // Without a callback the tap does nothing.
            if (onCallBack != null){ onCallBack.onSuccess(); }
        });
    }

    /**
     * The setters store values and return this for chaining. They take effect only if called
     * before the dialog is created.
     */
    public SignBagDialog setTip(String tip){ this.strTip = tip; return this; } //文本内容
    public SignBagDialog setMoney(String money){ this.strMoney = money; return this; } //红包金币
    public SignBagDialog setPositive(String button){ this.strButton = button; return this; } //positive
    /**
     * Despite its name this is a setter. Passing false hides the positive button during initView.
     */
    public SignBagDialog isPositive(boolean flag){ this.positive = flag; return this; }
    public SignBagDialog setOnCallBack(OnCallBack listener){ this.onCallBack = listener; return this; }

    /**
     * 回调
     */
    public interface OnCallBack{
        void onSuccess();
    }
}
