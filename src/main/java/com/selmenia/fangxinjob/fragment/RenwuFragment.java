/*
 * Drives the task tab: it fetches the user's balances, the daily sign-in list and the video-task
 * count from the server, renders them, and runs rewarded ads whose completion the server credits.
 * Every refresh path (onStart, becoming visible again, and a UserReloadEvent on EventBus) calls
 * the same loaders, whose HTTP callbacks write into the fragment's fields and views. The sign-in
 * list reply picks a cash red-packet mode (status 1) or a coin mode (status 2). The signCount,
 * signAll and limit values it leaves behind gate getSignReward and getCoinReward. Each reward flow
 * runs in order: an optional prompt dialog, the ad load, a credit POST in onReward, then in
 * onClose a reload and a result dialog built from what that POST stored.
 */
package com.selmenia.fangxinjob.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.activity.GuaListActivity;
import com.selmenia.fangxinjob.activity.LuckyActivity;
import com.selmenia.fangxinjob.activity.UserCashActivity;
import com.selmenia.fangxinjob.activity.UserCoinActivity;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.core.BaseFragment;
import com.selmenia.fangxinjob.databinding.FragmentRenwuBinding;
import com.selmenia.fangxinjob.dialog.CoinDialog;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.dialog.LoadingDialog;
import com.selmenia.fangxinjob.dialog.SignBagDialog;
import com.selmenia.fangxinjob.third.authlogin.AuthLoginUtils;
import com.selmenia.fangxinjob.third.gromore.GroMoreUtils;
import com.selmenia.fangxinjob.utils.AnimUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ResUtils;
import com.selmenia.fangxinjob.utils.StatusBarUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the FragmentRenwuBinding view binding; binding, mContext and mHandler used below are
 * inherited from BaseFragment.
 */
public class RenwuFragment extends BaseFragment<FragmentRenwuBinding> {

    /**
     * Parsed data of the last successful user/info reply; only its money and coin strings are
     * shown.
     */
    private RecordBean userInfo;
    /**
     * Parsed data of the last successful reward/renwulist reply, read by the video click handler
     * for video_count.
     */
    private RecordBean renwuInfo;

    /**
     * rewardMoney and rewardCount are filled by the addmoney0520 reply inside the ad's onReward
     * and read in its onClose; getSignRewardReal resets both to 0 first, so values from an earlier
     * ad cannot open a dialog.
     */
    private Double rewardMoney = 0.00;
    /**
     * Cash amount of the next unclaimed row, or 0. loadSignList zeroes it on every call, so after
     * a coin-mode reply it stays 0 and getSignReward shows its "collected" toast.
     */
    private Double rewardMoneyLimit = 0.00;
    private int rewardCount = 0;
    /**
     * Coin amount credited by the last addcoin reply; shared by the coin sign-in flow and the
     * video flow, each of which resets it to 0 before loading its ad.
     */
    private int rewardCoin = 0;
    /**
     * Coin counterpart of rewardMoneyLimit, set only from a coin-mode reply and read by
     * getCoinReward.
     */
    private int rewardCoinLimit = 0;

    /**
     * signAll is the row count of the last parsed sign list and signCount the number of its rows
     * with status 1. Both reward entry points stop with a "done today" toast when signCount >=
     * signAll, which also holds while both are still 0 before the first reply.
     */
    private int signAll = 0;
    private int signCount = 0;

    public static RenwuFragment newInstance() {
        Bundle args = new Bundle();
        RenwuFragment fragment = new RenwuFragment();
        // The argument Bundle is empty; nothing in this class reads arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupListener();
        // Registration comes after setupView and setupListener because onUserReload touches
        // binding. It pairs with the unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so a new view after a destroyed one only works because of
        // that pairing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the one-shot intro check and the three loaders each time the fragment starts; the
        // loaders are independent POSTs whose callbacks may return in any order.
        loadRedbagDialog();
        loadUserInfo();
        loadSignList();
        loadRenwuList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide/show get no new onStart, so becoming visible repeats the
        // loads here, adds a login pre-fetch, and reloads the native ad with argument 1 so a
        // previously closed ad stays hidden.
        if (!hidden) {
            AuthLoginUtils.getInstance().preLogin(mContext, null);
            loadUserInfo();
            loadSignList();
            loadRenwuList();
            loadRedbagDialog();
            getNativeAd(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode matters: loadSignList clears views and getNativeAd reads and hides the ad
     * container synchronously, before any HTTP callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserReload(BusBean.UserReloadEvent event) {
        loadUserInfo();
        loadSignList();
        loadRenwuList();
        loadRedbagDialog();
        getNativeAd(1);
    }


    // 组件 -----------------------------------------------------------------
    private void setupView() {
        // Top padding equal to the status bar height keeps the app bar content below the status
        // bar.
        binding.appbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        // 签到按钮动画
        btnSignAnim = AnimUtils.createAnimator();
        // Scales topLineBtn from 1.0 down to 0.9 and back on both axes together. loadSignList
        // cancels it once every sign row is claimed.
        btnSignAnim.play(binding.topLineBtn, "ScaleX", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0F)
                .with(binding.topLineBtn, "ScaleY", new LinearInterpolator(), -1, 1200, 1.0f, 0.9f, 1.0F)
                .playAnimDelay(0L);

        // Argument 0 first erases the stored "ad closed" flag, so each newly created view tries
        // the native ad again.
        getNativeAd(0);
    }

    /**
     * 事件
     */
    private void setupListener() {
        // The wallet, coin, lottery and scratch-card entries share one pattern: open the screen
        // when TokenUtils reports a login, otherwise go to login.
        binding.btnMoney.setOnClickListener(view -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserCashActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        binding.btnCoin.setOnClickListener(view -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserCoinActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        // Debounced, unlike the plain listeners around it, so a fast double tap does not open two
        // loading dialogs and start two ad loads.
        binding.lineVideo.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (TokenUtils.hasLogin()) {
                    // Five videos per day is the cap. The same 5 is shown and checked in
                    // loadRenwuList.
                    // Until the task list has loaded, the count is unknown and the server keeps the cap.
                    if (renwuInfo == null || renwuInfo.getInt("video_count") < 5) {
                        getVideoReward();
                    } else {
                        ToastUtils.showCenter("今日次数已用完，请明天再次参与！", 2000);
                    }
                } else {
                    ToolUtils.toLogin(mContext);
                }
            }
        });

        binding.lineLottery.setOnClickListener(view -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(LuckyActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        binding.lineGuaguaka.setOnClickListener(view -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(GuaListActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });
    }

    /**
     * 红包说明
     */
    private void loadRedbagDialog() {
        // NEW_RENWU is a one-shot flag. It is removed before the dialog opens, so the intro
        // appears once per time the flag is set, even though several refresh paths call this
        // method.
        if (MMKVUtils.containsKey("NEW_RENWU")) {
            MMKVUtils.remove("NEW_RENWU");
            SignBagDialog dialog = new SignBagDialog(mContext);
            dialog.setPositive("继续领取")
                    .setOnCallBack(new SignBagDialog.OnCallBack() {
                        @Override
                        public void onSuccess() {
                            // If the sign list reply has not arrived yet, signCount and signAll
                            // are both 0 and getSignReward only shows its "done today" toast.
                            getSignReward();
                            dialog.dismiss();
                        }
                    }).show();
        }
    }


    // 数据 -----------------------------------------------------------------

    /**
     * 用户信息
     */
    private void loadUserInfo() {
        HttpUtils.post("user/info", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean record) {
                // Any status other than 1 resets both labels to zero; a network failure leaves
                // whatever was already shown.
                if (record.getInt("status") == 1) {
                    // The payload comes as a string that ToolUtils.getRecord parses; a null result
                    // leaves the labels unchanged.
                    userInfo = ToolUtils.getRecord(record.getStr("data"));
                    if (userInfo != null) {
                        ViewUtils.setText(binding.txtMoney, userInfo.getStr("money"));
                        ViewUtils.setText(binding.txtCoin, userInfo.getStr("coin"));
                    }
                } else {
                    ViewUtils.setText(binding.txtMoney, "0.00");
                    ViewUtils.setText(binding.txtCoin, "0");
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void loadRenwuList() {
        HttpUtils.post("reward/renwulist", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean record) {
                if (record.getInt("status") == 1) {
                    renwuInfo = ToolUtils.getRecord(record.getStr("data"));
                    int nowCount = renwuInfo.getInt("video_count");
                    // Example: video_count 3 renders "(3/5)".
                    ViewUtils.setText(binding.txtVideoTip, "看视频领取金币(" + nowCount + "/" + 5 + ")");
                    // Only an exact count of 5 greys the button and relabels it as finished for
                    // today.
                    if (nowCount == 5) {
                        binding.btnVideo.setTextColor(ResUtils.getColor(R.color.txt_input));
                        binding.btnVideo.setText("今日已完成");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Animator wrappers from AnimUtils: btnSignAnim pulses the top sign button and listSignAnim
     * wobbles the last sign row. Both are cancelled once every row is claimed.
     */
    private AnimUtils.AnimatorSetWrap btnSignAnim;
    private AnimUtils.AnimatorSetWrap listSignAnim;

    private void loadSignList() {
        // Clearing rows and zeroing both limits before the request means both reward flows see no
        // remaining reward until a reply arrives. The limit for the mode the reply is not in stays
        // 0.
        binding.lineSignlist.removeAllViews();
        rewardMoneyLimit = 0.0;
        rewardCoinLimit = 0;

        // The reply status picks the mode. Status 1 builds cash rows and points the top button at
        // getSignReward; status 2 builds coin rows and points it at getCoinReward. Any other
        // status leaves the list empty and keeps the button's previous listener.
        HttpUtils.post("reward/signlist0520", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean record) {
                // Recounted from zero for every reply; it is incremented only while rows are
                // built.
                signCount = 0;
                if (record.getInt("status") == 1) {
                    // The list is cleared again inside the callback (in both branches). Loads can
                    // overlap (onStart, onHiddenChanged and the reload event all call this), and
                    // each reply must rebuild the rows instead of appending to another reply's rows.
                    binding.lineSignlist.removeAllViews();
                    binding.topLineBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            if (TokenUtils.hasLogin()) {
                                getSignReward();
                            } else {
                                ToolUtils.toLogin(mContext);
                            }
                        }
                    });

                    List<RecordBean> dataList = ToolUtils.getRecordList(record.getStr("data"));
                    if (dataList != null) {
                        // signAll changes only when the list parses; on a null list it keeps its
                        // previous value.
                        signAll = dataList.size();
                        for (Integer i = 0; i < dataList.size(); i++) {
                            RecordBean item = dataList.get(i);

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            // Claimed rows (status 1) switch to item_sign2 and are counted. Rows
                            // are inflated without a parent, which is why LayoutParams are built
                            // and set by hand below.
                            View view = inflater.inflate(R.layout.item_sign, null);
                            if (item.getInt("status").equals(1)) {
                                view = inflater.inflate(R.layout.item_sign2, null);
                                signCount++;
                            }

                            // Width is a fifth of the screen minus 64dp, whatever the row count.
                            // On a 1080 px screen at 3x density, 64dp is 192 px, giving (1080 -
                            // 192) / 5 = 177 px per row.
                            lp.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f)) / 5;
                            lp.setMargins(0, 10, 0, 10);
                            view.setLayoutParams(lp);

                            TextView txtMoney = view.findViewById(R.id.txt_money);
                            ViewUtils.setText(txtMoney, item.getStr("money"));
                            ((TextView) view.findViewById(R.id.txt_per)).setText("元");
                            ((TextView) view.findViewById(R.id.txt_tip)).setText("新手红包");

                            // The captured item decides the tap: only unclaimed rows (status 0)
                            // start the cash flow, and a claimed row ignores taps.
                            view.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(View v) {
                                    if (item.getInt("status").equals(0)) {
                                        if (TokenUtils.hasLogin()) {
                                            getSignReward();
                                        } else {
                                            ToolUtils.toLogin(mContext);
                                        }
                                    }
                                }
                            });

                            // 如果是最后一个并且没有完成，则添加动画
                            if (i.equals(dataList.size() - 1) && signCount < signAll) {
                                // i is a boxed Integer, so equals compares it with the boxed last
                                // index. On the last row signCount already holds the full claimed
                                // count. The wobble therefore starts only there, and only when at
                                // least one row is unclaimed.
                                listSignAnim = AnimUtils.createAnimator();
                                listSignAnim.play(view, "Rotation", new LinearInterpolator(), -1, 800, 0.0f, 10.0f, 0.0f, -10.0f, 0.0f, 5.0f, 0.0f, -5.0f, 0.0f)
                                        .playAnimDelay(0L);
                            }
                            binding.lineSignlist.addView(view);
                        }

                        // With every row claimed, both animations stop and the top button switches
                        // to the default background with a "come back tomorrow" text. Exceptions
                        // from cancelling are swallowed.
                        if (signCount >= signAll) {
                            // 清除动画
                            try {
                                if (btnSignAnim != null) {
                                    btnSignAnim.cancel();
                                }
                                if (listSignAnim != null) {
                                    listSignAnim.cancel();
                                }
                            } catch (Exception e) {
                            }
                            binding.topLineBtn.setBackgroundColor(ResUtils.getColor(R.color.bg_default));
                            binding.txtSign.setText("明天记得再来哦！");
                        } else {
                            // 记录下一条签到金额
                            rewardMoneyLimit = dataList.get(signCount).getDouble("money");
                        }
                    }
                } else if (record.getInt("status") == 2) {
                    // Same construction as the cash branch, except rows show coin units, unclaimed
                    // amounts are masked, taps go to getCoinReward, and the limit is read as an
                    // int.
                    binding.lineSignlist.removeAllViews();
                    binding.topLineBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            if (TokenUtils.hasLogin()) {
                                getCoinReward();
                            } else {
                                ToolUtils.toLogin(mContext);
                            }
                        }
                    });

                    List<RecordBean> dataList = ToolUtils.getRecordList(record.getStr("data"));
                    if (dataList != null) {
                        signAll = dataList.size();
                        for (Integer i = 0; i < dataList.size(); i++) {
                            RecordBean item = dataList.get(i);

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View view = inflater.inflate(R.layout.item_sign, null);
                            if (item.getInt("status").equals(1)) {
                                view = inflater.inflate(R.layout.item_sign2, null);
                                signCount++;
                            }

                            lp.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f)) / 5;
                            lp.setMargins(0, 10, 0, 10);
                            view.setLayoutParams(lp);

                            TextView txtMoney = view.findViewById(R.id.txt_money);
                            ViewUtils.setText(txtMoney, item.getStr("money"));
                            if (item.getInt("status").equals(0)) {
                                // The real value is set first and then replaced with "?" for
                                // unclaimed rows, so only claimed rows show their number.
                                ViewUtils.setText(txtMoney, "?");
                            }

                            ((TextView) view.findViewById(R.id.txt_per)).setText("金币");
                            ((TextView) view.findViewById(R.id.txt_tip)).setText("今日金币");

                            view.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(View v) {
                                    if (item.getInt("status").equals(0)) {
                                        if (TokenUtils.hasLogin()) {
                                            getCoinReward();
                                        } else {
                                            ToolUtils.toLogin(mContext);
                                        }
                                    }
                                }
                            });

                            // 如果是最后一个并且没有完成，则添加动画
                            if (i.equals(dataList.size() - 1) && signCount < signAll) {
                                listSignAnim = AnimUtils.createAnimator();
                                listSignAnim.play(view, "Rotation", new LinearInterpolator(), -1, 800, 0.0f, 10.0f, 0.0f, -10.0f, 0.0f, 5.0f, 0.0f, -5.0f, 0.0f)
                                        .playAnimDelay(0L);
                            }
                            binding.lineSignlist.addView(view);
                        }

                        if (signCount >= signAll) {
                            // 清除动画
                            try {
                                if (btnSignAnim != null) {
                                    btnSignAnim.cancel();
                                }
                                if (listSignAnim != null) {
                                    listSignAnim.cancel();
                                }
                            } catch (Exception e) {
                            }
                            binding.topLineBtn.setBackgroundColor(ResUtils.getColor(R.color.bg_default));
                            binding.txtSign.setText("明天记得再来哦！");
                        } else {
                            // 记录下一条签到金币
                            rewardCoinLimit = dataList.get(signCount).getInt("money");
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Coin sign-in entry point. Checks run in order: all rows claimed, then a positive next-row
     * coin limit. Only then is the server asked via index/rewarddialog whether to prompt first.
     */
    private void getCoinReward() {
        if (signCount >= signAll) {
            ToastUtils.showCenter("今日已完成", 2000);
            return;
        }

        if (rewardCoinLimit > 0) {
            HttpUtils.post("index/rewarddialog", null, new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean record) {
                    try {
                        // Status 1 shows a confirm dialog whose positive button starts the ad, and
                        // any other status starts it directly. A failed request or an exception
                        // inside does nothing.
                        if (record.getInt("status").equals(1)) {
                            InfoDialog dialog = new InfoDialog(mContext);
                            dialog.setTitle("温馨提醒")
                                    .setContent("观看视频可获得金币")
                                    .setPositive("去观看")
                                    .setOnCallBack(new BaseDialog.OnCallBack() {
                                        @Override
                                        public void onPositive() {
                                            dialog.dismiss();
                                            getCoinRewardReal();
                                        }

                                        @Override
                                        public void onNegtive() {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            getCoinRewardReal();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        } else {
            // Reached when the list is in cash mode or the next row's amount is 0, since
            // rewardCoinLimit is 0 in both cases.
            ToastUtils.showCenter("今日奖励已领完，请明日再来！", 2000);
        }
    }

    private void getCoinRewardReal() {
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        rewardCoin = 0;

        String adId = GroMoreUtils.adIdSign;
        // USER_REG_TIME is treated as seconds, hence the * 1000. Ages over 86,400,000 ms (one day)
        // get the second ad id; registering 2 hours ago gives 7,200,000 and keeps adIdSign. A
        // missing value reads as 0, making the age the whole epoch time, so the second id is
        // chosen.
        Long ageTime = TimeUtils.getNowMills() - MMKVUtils.getLong("USER_REG_TIME", 0L) * 1000L;
        if (ageTime > 24 * 60 * 60 * 1000) {
            adId = GroMoreUtils.adIdSign2;
        }
        GroMoreUtils.loadReward(mContext, adId, new GroMoreUtils.OnCallBack() {
            @Override
            public void onSuccess() {
                // onSuccess only closes the loading dialog; crediting waits for onReward.
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int amount) {
                // type 2 marks a sign-in coin credit, while getVideoReward sends type 1 to the
                // same endpoint.
                HttpUtils.post("reward/addcoin", new RecordBean().set("type", 2), new HttpUtils.HttpCallback<RecordBean>() {
                    @Override
                    public void onSuccess(RecordBean record) {
                        if (record.getInt("status").equals(1)) {
                            RecordBean data = ToolUtils.getRecord(record.getStr("data"));
                            rewardCoin = data.getInt("coin");
                        } else {
                            ToastUtils.showCenter(record.getStr("msg"), 2000);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showCenter(msg, 2000);
                    }
                });
            }

            @Override
            public void onClose() {
                // Reloads balances and the sign list so the claimed row and counts refresh. The
                // coin dialog needs the addcoin reply to have set rewardCoin before the ad closed;
                // a reply that arrives later shows no dialog.
                loadUserInfo();
                loadSignList();
                if (rewardCoin > 0) {
                    new CoinDialog(mContext)
                            .setCoin("" + rewardCoin)
                            .setIsPositive(false)
                            .show();
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed ad load only hides the loading dialog and toasts; nothing is credited.
                loadingDialog.dismiss();
                ToastUtils.showCenter("视频请求失败", 2000);
            }
        });
    }


    /**
     * Cash sign-in entry point with the same order of checks as getCoinReward, using
     * rewardMoneyLimit.
     */
    private void getSignReward() {
        if (signCount >= signAll) {
            ToastUtils.showCenter("今日已完成", 2000);
            return;
        }

        // rewardMoneyLimit is 0 after a coin-mode reply or before any reply, which leads to the
        // "already collected" toast below.
        if (rewardMoneyLimit > 0.00) {
            HttpUtils.post("index/rewarddialog", null, new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean record) {
                    try {
                        // Status 1 asks for confirmation before the ad, and any other status goes
                        // straight to it. Failures and exceptions are silently dropped.
                        if (record.getInt("status").equals(1)) {
                            InfoDialog dialog = new InfoDialog(mContext);
                            dialog.setTitle("温馨提醒")
                                    .setContent("观看视频可获得红包")
                                    .setPositive("去观看")
                                    .setOnCallBack(new BaseDialog.OnCallBack() {
                                        @Override
                                        public void onPositive() {
                                            dialog.dismiss();
                                            getSignRewardReal();
                                        }

                                        @Override
                                        public void onNegtive() {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            getSignRewardReal();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        } else {
            ToastUtils.showCenter("今日已领取完，请明日再来！", 2000);
        }
    }

    private void getSignRewardReal() {
        // Reset before the ad, so onClose shows a dialog only for a credit from this ad.
        rewardMoney = 0.00;
        rewardCount = 0;
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();

        String adId = GroMoreUtils.adIdSign;
        Long ageTime = TimeUtils.getNowMills() - MMKVUtils.getLong("USER_REG_TIME", 0L) * 1000L;
        if (ageTime > 24 * 60 * 60 * 1000) {
            adId = GroMoreUtils.adIdSign2;
        }
        GroMoreUtils.loadReward(mContext, adId, new GroMoreUtils.OnCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int amount) {
                // The reply carries the credited money and a count that onClose compares with
                // signAll.
                HttpUtils.post("reward/addmoney0520", new RecordBean().set("type", 2), new HttpUtils.HttpCallback<RecordBean>() {
                    @Override
                    public void onSuccess(RecordBean record) {
                        if (record.getInt("status").equals(1)) {
                            RecordBean data = ToolUtils.getRecord(record.getStr("data"));
                            rewardMoney = data.getDouble("money");
                            rewardCount = data.getInt("count");
                        } else {
                            ToastUtils.showCenter(record.getStr("msg"), 2000);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showCenter(msg, 2000);
                    }
                });
            }

            @Override
            public void onClose() {
                loadUserInfo();
                loadSignList();
                // The result dialog is built 200 ms later on mHandler instead of inside onClose.
                // Meanwhile the loadSignList started just above may already have updated signAll.
                if (rewardMoney > 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SignBagDialog dialog = new SignBagDialog(mContext);
                            // Below the row total, the dialog's button chains straight into
                            // getSignReward for the next packet. With signAll 5, a count of 3
                            // chains onward, while a count of 5 shows the finished label and only
                            // dismisses.
                            if (rewardCount < signAll) {
                                dialog.setTip("恭喜你，已领取成功")
                                        .setMoney("" + rewardMoney)
                                        .setOnCallBack(new SignBagDialog.OnCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                dialog.dismiss();
                                                getSignReward();
                                            }
                                        })
                                        .show();
                            } else {
                                dialog.setTip("恭喜你，已领取成功")
                                        .setMoney("" + rewardMoney)
                                        .setPositive("今日已完成")
                                        .setOnCallBack(new SignBagDialog.OnCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }, 200L);
                }
            }

            @Override
            public void onFail(String msg) {
                loadingDialog.dismiss();
                ToastUtils.showCenter("视频请求失败", 2000);
            }
        });
    }

    /**
     * Video task flow: the same ad and credit pattern as the coin sign-in, but with the video ad
     * ids, type 1, and a task list reload on close.
     */
    private void getVideoReward() {
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        rewardCoin = 0;

        String adId = GroMoreUtils.adIdVideo;
        // Same one-day account-age rule as the sign-in flows, choosing between adIdVideo and
        // adIdVideo2.
        Long ageTime = TimeUtils.getNowMills() - MMKVUtils.getLong("USER_REG_TIME", 0L) * 1000L;
        if (ageTime > 24 * 60 * 60 * 1000) {
            adId = GroMoreUtils.adIdVideo2;
        }
        GroMoreUtils.loadReward(mContext, adId, new GroMoreUtils.OnCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int amount) {
                HttpUtils.post("reward/addcoin", new RecordBean().set("type", 1), new HttpUtils.HttpCallback<RecordBean>() {
                    @Override
                    public void onSuccess(RecordBean record) {
                        if (record.getInt("status").equals(1)) {
                            RecordBean data = ToolUtils.getRecord(record.getStr("data"));
                            rewardCoin = data.getInt("coin");
                        } else {
                            ToastUtils.showCenter(record.getStr("msg"), 2000);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showCenter(msg, 2000);
                    }
                });
            }

            @Override
            public void onClose() {
                // Reloading the task list updates the "(n/5)" counter and the finished state that
                // the click handler checks.
                loadRenwuList();
                loadUserInfo();
                if (rewardCoin > 0) {
                    new CoinDialog(mContext)
                            .setCoin("" + rewardCoin)
                            .setIsPositive(false)
                            .show();
                }
            }

            @Override
            public void onFail(String msg) {
                loadingDialog.dismiss();
                ToastUtils.showCenter("视频请求失败", 2000);
            }
        });
    }

    /**
     * 获取广告
     *
     * @param showTips 为0时清除已关闭广告的记录
     */
    private void getNativeAd(int showTips) {
        // Only setupView passes 0; onHiddenChanged and onUserReload pass 1 and so respect the
        // stored flag.
        if (showTips == 0) {
            MMKVUtils.remove("RENWU_TASK_AD");
        }
        // Once 1 is stored, the container stays hidden and no load is attempted until the next
        // view creation clears the key.
        if (MMKVUtils.getInt("RENWU_TASK_AD", 0) == 1) {
            binding.expressContainer.setVisibility(View.GONE);
            return;
        }

        int containerWidth = binding.expressContainer.getWidth();
        GroMoreUtils.loadNative(mContext, GroMoreUtils.adIdNative, binding.expressContainer, containerWidth, 0, new GroMoreUtils.OnCallBack() {
            @Override
            public void onSuccess() {
                binding.expressContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClose() {
                // Closing and failing both store the flag, so a failed load is not retried on
                // later show or reload events.
                MMKVUtils.put("RENWU_TASK_AD", 1);
                binding.expressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String msg) {
                MMKVUtils.put("RENWU_TASK_AD", 1);
                binding.expressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onReward(int amount) {
            }
        });
    }
}
