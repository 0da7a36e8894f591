/*
 * Withdrawal screen: it loads the user's balance, lets the user pick a payout channel and one of
 * six fixed amounts, and posts the request to wallet/addcash. The click listeners write the shared
 * fields payType and cashMoney, and submitFunc reads them when the debounced submit button fires.
 * A withdrawal can only go out after an amount tile has been tapped, because cashMoney starts at 0
 * and submitFunc refuses 0. Only a reply with status 1 closes the screen, two seconds after its
 * message is shown.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityUserCashBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCashActivity extends BaseActivity<ActivityUserCashBinding> {
    private RecordBean userInfo;
    /**
     * Sent as pay_type. It stays wxpay until the Alipay row is tapped, and each channel row's tap
     * sets it to that row's value.
     */
    private String payType = "wxpay";
    /**
     * A value of 0 means no amount has been chosen yet. It is a boxed Integer, so submitFunc
     * compares it with equals(0) rather than ==.
     */
    private Integer cashMoney = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }

    public void setupView() {
        initUserInfo();
    }

    private void setupListener() {
        //点击事件
        binding.navBack.setOnClickListener(v -> finish());

        // Both history buttons check for a login first and redirect to the login flow instead of
        // opening the list when there is none.
        binding.btnMoneylist.setOnClickListener(v -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserMoneyActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });
        binding.btnCashlist.setOnClickListener(v -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserMoneyActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        // The two channel rows are exclusive: each one shows its own check image and hides the
        // other's. INVISIBLE keeps the hidden image's space, so the row layout does not shift.
        binding.lineAlipay.setOnClickListener(v -> {
            binding.imgAlipay.setVisibility(View.VISIBLE);
            binding.imgWxpay.setVisibility(View.INVISIBLE);
            payType = "alipay";
        });

        binding.lineWxpay.setOnClickListener(v -> {
            binding.imgAlipay.setVisibility(View.INVISIBLE);
            binding.imgWxpay.setVisibility(View.VISIBLE);
            payType = "wxpay";
        });

        // Each tile highlights itself by index and fixes the amount. Indexes 0 to 5 map to 10, 50,
        // 100, 200, 300 and 500; for example, tapping cashItem4 calls initCashItem(3) and sets
        // cashMoney to 200.
        binding.cashItem1.setOnClickListener(v -> {
            initCashItem(0);
            cashMoney = 10;
        });
        binding.cashItem2.setOnClickListener(v -> {
            initCashItem(1);
            cashMoney = 50;
        });
        binding.cashItem3.setOnClickListener(v -> {
            initCashItem(2);
            cashMoney = 100;
        });
        binding.cashItem4.setOnClickListener(v -> {
            initCashItem(3);
            cashMoney = 200;
        });
        binding.cashItem5.setOnClickListener(v -> {
            initCashItem(4);
            cashMoney = 300;
        });
        binding.cashItem6.setOnClickListener(v -> {
            initCashItem(5);
            cashMoney = 500;
        });

        //提交
        binding.btnSubmit.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // The debouncing listener drops rapid repeat taps, so a double tap does not send
                // two withdrawal requests.
                submitFunc();
            }
        });
    }

    /**
     * Fetches the profile through TokenUtils and shows its money field as text. A failure is
     * ignored, so the balance view keeps whatever the layout gave it.
     */
    private void initUserInfo() {
        TokenUtils.getUserInfo(new TokenUtils.OnCallBack() {
            @Override
            public void onSuccess(RecordBean resultBean) {
                userInfo = resultBean;
                if (userInfo != null) {
                    binding.txtMoney.setText(userInfo.getStr("money"));
                }
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }

    /**
     * Rebuilds the list of all six tiles on each call, gives the tile at idx the highlighted
     * background and every other tile the plain panel. An idx outside 0 to 5 leaves none
     * highlighted.
     */
    private void initCashItem(int idx) {
        List<ConstraintLayout> layoutList = new ArrayList<>();
        layoutList.add(binding.cashItem1);
        layoutList.add(binding.cashItem2);
        layoutList.add(binding.cashItem3);
        layoutList.add(binding.cashItem4);
        layoutList.add(binding.cashItem5);
        layoutList.add(binding.cashItem6);

        for (int c = 0; c < layoutList.size(); c++) {
            if (c == idx) {
                layoutList.get(c).setBackgroundResource(R.drawable.btn_xml_cash_item);
            } else {
                layoutList.get(c).setBackgroundResource(R.drawable.bg_xml_panel);
            }
        }
    }

    private void submitFunc() {
        // Stops before any request is made when no tile has been chosen.
        if (cashMoney.equals(0)) {
            ToastUtils.showCenter("请选择提现金额", 2000);
            return;
        }

        // The body always carries type 1 plus the chosen channel and amount; for example, Alipay
        // with the second tile sends type=1, pay_type=alipay, money=50.
        HttpUtils.post("wallet/addcash", new RecordBean().set("type",1).set("pay_type",payType).set("money",cashMoney), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean resultBean) {
                // The finish is delayed by the same 2000 ms as the toast, so the server message is
                // seen before the screen closes. Any other status shows the message and leaves the
                // screen open for another try.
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
                // A transport failure only shows the error text; the selection is kept so the user
                // can submit again.
                ToastUtils.showCenter(err, 2000);
            }
        });
    }

}
