/*
 * Runs an eight-cell prize-board screen. On creation it loads the board's prizes and the user's
 * remaining draw count from the server, and a debounced button tap asks the server for a draw. A
 * successful draw stores the result in lotteryInfo and starts a Handler-driven spin that lights
 * the cells in turn with growing delays until it lands on the won prize, then shows a no-win
 * notice or a coin dialog. The submitStatus flag is shared by the tap handler, the draw callbacks,
 * the spin and the dialogs, so only one draw is in progress at a time. Two rewarded-video flows
 * each end in a server call: one adds a draw chance, and the other claims the won coins and, when
 * the video closes, shows them and posts a user-reload event.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityLuckyBinding;
import com.selmenia.fangxinjob.dialog.CoinDialog;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.dialog.LoadingDialog;
import com.selmenia.fangxinjob.third.gromore.GroMoreUtils;
import com.selmenia.fangxinjob.utils.AnimUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LuckyActivity extends BaseActivity<ActivityLuckyBinding> {

    /**
     * userInfo holds the latest lottery/getinfo data. lotteryInfo holds the last lottery/getgift
     * result and is read by the spin, showJiang and getRewardData, so those only make sense after
     * a successful draw.
     */
    private RecordBean userInfo, lotteryInfo;
    /**
     * Prize ids in board order: cell n (tags "item1" to "item8") holds lotteryArr[n-1], and slots
     * the server did not fill stay 0.
     */
    private int[] lotteryArr = new int[8];
    /**
     * 1-based number of the lit cell during a spin, where 0 means none is lit yet; it is not reset
     * between draws, so a new spin starts from where the last one stopped.
     */
    private int lotteryIndex = 0; // 当前下标
    /**
     * Added to the spin delay after each step; it grows by 3 per step and is set to 0 before each
     * spin.
     */
    private int timeStep = 0; // 时间段
    /**
     * Video-earned draw chances as reported by the server; at 10 or more, a refused draw no longer
     * offers a video.
     */
    private int adCount = 0; // 广告次数
    /**
     * Blocks a second draw while a request, spin or dialog is pending; set back to true when the
     * spin ends, an info dialog closes, or the draw request fails or is refused.
     */
    private boolean submitStatus = true;
    private boolean countFlag = false;
    /**
     * Coins confirmed by lottery/addjiang for the current claim; 0 means nothing confirmed, so
     * closing the video shows no dialog and posts no reload.
     */
    private int rewardCoin = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    /**
     * 初始化视图控件
     */
    public void setupView() {
        initLotteryData();
        initUserData();

        // Pulses the draw button by scaling both axes 1.0 to 0.9 to 1.0 with a linear interpolator
        // over 500 ms, starting without delay.
        AnimUtils.createAnimator()
                .play(binding.itemBtn, "ScaleX", new LinearInterpolator(), -1, 500, 1.0f, 0.9f, 1.0f)
                .with(binding.itemBtn, "ScaleY", new LinearInterpolator(), -1, 500, 1.0f, 0.9f, 1.0f)
                .playAnimDelay(0);
    }

    /**
     * 初始化监听事件
     */
    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());
        // The tap opens the login screen when there is no login, and otherwise starts a draw only
        // if none is pending.
        binding.itemBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (TokenUtils.hasLogin()) {
                    if (submitStatus) {
                        // Cleared before the request so taps during the request or the spin are
                        // ignored; every outcome of getJiang must set it back to true.
                        submitStatus = false;
                        getJiang();
                    }
                } else {
                    ToolUtils.toLogin(mContext);
                }
            }
        });
    }

    /**
     * 初始化奖池数据
     */
    private void initLotteryData() {
        // Fills the board from the response list: entry i gives lotteryArr[i], the title of cell
        // i+1 and, when picurl is non-empty, its image. A status other than 1 or a failure leaves
        // the board as laid out.
        HttpUtils.post("lottery/index", null, new HttpUtils.HttpCallback<RecordBean>() {

            @Override
            public void onSuccess(RecordBean record) {
                if (record.getInt("status") == 1) {
                    List<RecordBean> lotteryList = ToolUtils.getRecordList(record.getStr("data"));
                    if (lotteryList != null) {
                        for (int i = 0; i < lotteryList.size(); i++) {
                            RecordBean item = lotteryList.get(i);
                            lotteryArr[i] = item.getInt("id");

                            // Cells are found by tag inside jiangBox, while each cell's image view
                            // is found by the resource id named "itemImg" plus the cell number.
                            View view = binding.jiangBox.findViewWithTag("item" + (i + 1));
                            TextView itemTxt = view.findViewWithTag("itemTxt");
                            itemTxt.setText(item.getStr("title"));

                            ImageView itemImg = view.findViewById(ResourceUtils.getIdByName("itemImg" + (i + 1)));
                            if (!item.get("picurl").toString().equals("")) {
                                // Skips Glide when the context is already destroyed, since the
                                // response can arrive after the screen has closed.
                                if (!ToolUtils.isDestroy(mContext)) {
                                    Glide.with(mContext)
                                            .load(item.getStr("picurl"))
                                            .skipMemoryCache(true)
                                            .into(itemImg);
                                }
                            }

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
     * 获取用户数据
     */
    private void initUserData() {
        // Refreshes the count label and adCount. It runs at start-up, after each successful draw
        // and after a video adds a chance.
        HttpUtils.post("lottery/getinfo", null, new HttpUtils.HttpCallback<RecordBean>() {

            @Override
            public void onSuccess(RecordBean record) {
                if (record.getInt("status") == 1) {
                    userInfo = ToolUtils.getRecord(record.getStr("data"));
                    binding.txtCount.setText("可抽奖次数：" + userInfo.getStr("count"));
                    adCount = userInfo.getInt("adcount");
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 获取抽奖信息
     */
    private void getJiang() {
        // Status 1 means a prize was drawn, 2 means no draws are left, and any other status shows
        // the server's message and frees the button.
        HttpUtils.post("lottery/getgift", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean record) {
                if (record.getInt("status").equals(1)) {
                    // The count is refreshed in parallel with the spin, and timeStep is reset so
                    // the spin starts at a 10 ms delay.
                    initUserData();
                    lotteryInfo = ToolUtils.getRecord(record.getStr("data"));
                    timeStep = 0;
                    loadDonghua(10);
                } else if (record.getInt("status").equals(2)) {
                    // At 10 or more video chances only a single-button notice is shown; below that
                    // the dialog offers a video that earns one more draw.
                    if (adCount >= 10) {
                        InfoDialog dialog = new InfoDialog(mContext);
                        dialog.setTitle("温馨提示")
                                .setContent("今日抽奖次数已用完，请明日再来！")
                                .setIsSingle(true)
                                .setPositive("我知道了")
                                .setOnCallBack(new BaseDialog.OnCallBack() {
                                    @Override
                                    public void onPositive() {
                                        dialog.dismiss();
                                        submitStatus = true;
                                    }

                                    @Override
                                    public void onNegtive() {
                                        dialog.dismiss();
                                        submitStatus = true;
                                    }
                                })
                                .show();
                    } else {
                        InfoDialog dialog = new InfoDialog(mContext);
                        dialog.setTitle("温馨提示")
                                .setContent(record.getStr("msg"))
                                .setPositive("立即获取")
                                .setOnCallBack(new BaseDialog.OnCallBack() {
                                    @Override
                                    public void onPositive() {
                                        // submitStatus is freed now, so the user can draw again
                                        // once the video's reward has added a chance.
                                        getAdRewardData();
                                        dialog.dismiss();
                                        submitStatus = true;
                                    }

                                    @Override
                                    public void onNegtive() {
                                        dialog.dismiss();
                                        submitStatus = true;
                                    }
                                })
                                .show();
                    }
                } else {
                    ToastUtils.showCenter(record.getStr("msg"), 2000);
                    submitStatus = true;
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showCenter(msg, 2000);
                submitStatus = true;
            }
        });
    }

    /**
     * 循环加载抽奖
     */
    private void loadDonghua(int time) {
        // Each run lights one cell, then reschedules itself after time + timeStep. Traced from
        // time 10: the delays are 10, 13, 19, 28, 40, 55, 73, 94, 118, 145, 175, 208. So 11 steps
        // always run, and from the 12th step (208 ms) on, the spin stops once the lit cell holds
        // the won prize.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Puts the previously lit cell back to the plain background; on the very first
                // step there is none.
                if (lotteryIndex > 0 && lotteryIndex <= 8) {
                    ImageView itemBg = binding.jiangBox.findViewWithTag("item" + lotteryIndex).findViewWithTag("itemBg");
                    itemBg.setImageResource(R.drawable.lottery_pic4);
                }
                // Wraps from cell 8 back to cell 1 so the light goes round the board.
                if (lotteryIndex >= 8) {
                    lotteryIndex = 0;
                }

                lotteryIndex++;
                timeStep += 3;

                ImageView itemBg = binding.jiangBox.findViewWithTag("item" + lotteryIndex).findViewWithTag("itemBg");
                itemBg.setImageResource(R.drawable.lottery_pic5);

                // Below 200 ms the spin keeps going; after that it stops when the lit cell holds
                // the won prize id, or at once when no cell holds it.
                if (time < 200) {
                    loadDonghua(time + timeStep);
                } else {
                    boolean onBoard = false;
                    // Checks whether the won id is on the board at all, so a prize that isn't
                    // shown ends the spin instead of looping forever.
                    for (int id : lotteryArr) onBoard |= lotteryInfo.getInt("id").equals(id);
                    // lotteryIndex is 1-based, so lotteryIndex - 1 picks the matching entry in
                    // lotteryArr.
                    if (!onBoard || lotteryInfo.getInt("id").equals(lotteryArr[lotteryIndex - 1])) {
                        showJiang();
                        // The next draw is allowed only after the spin has stopped and the result
                        // is shown.
                        submitStatus = true;
                    } else {
                        loadDonghua(time + timeStep);
                    }
                }
            }
        }, time);
    }

    /**
     * 中奖信息
     */
    private void showJiang() {
        // Type 1 means no win and gets a single-button notice; any other type shows the won coins
        // with a claim button that leads to a reward video.
        if (lotteryInfo.getInt("type") == 1) {
            new InfoDialog(mContext).setContent("本次未中奖，下次继续努力~").setIsSingle(true).show();
        } else {
            CoinDialog coinDialog = new CoinDialog(mContext);
            coinDialog.setCoin(lotteryInfo.getStr("coin"))
                    .setPositive("立即领取")
                    .setIsPlay(true)
                    .setOnCallBack(new BaseDialog.OnCallBack() {
                        @Override
                        public void onPositive() {
                            getRewardData();
                            coinDialog.dismiss();
                        }

                        @Override
                        public void onNegtive() {
                            coinDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 获取视频奖励次数
     */
    private void getAdRewardData() {
        // The loading dialog is closed by the video's onSuccess or onFail callback.
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();

        countFlag = false;
        String adId = GroMoreUtils.adIdLottery;
        long regTime = MMKVUtils.getLong("USER_REG_TIME", 0);
        // Users registered more than a day ago (86,400,000 ms) get adIdLottery2. The stored
        // registration time is in seconds, hence the factor of 1000; with no stored value, regTime
        // is 0 and the second id is used.
        if (TimeUtils.getNowMills() - regTime * 1000 > 86400000) {
            adId = GroMoreUtils.adIdLottery2;
        }
        GroMoreUtils.loadReward(mContext, adId, new GroMoreUtils.OnCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int amount) {
                // The draw chance is requested only once the video reports its reward; on success
                // the count label is refreshed through initUserData.
                HttpUtils.post("lottery/addcount", null, new HttpUtils.HttpCallback<RecordBean>() {
                    @Override
                    public void onSuccess(RecordBean record) {
                        if (record.getInt("status").equals(1)) {
                            countFlag = true;
                            InfoDialog dialog = new InfoDialog(mContext);
                            if (countFlag) {
                                initUserData();
                                dialog.setTitle("温馨提醒").setContent("恭喜您获得1次抽奖机会").setIsSingle(true).show();
                            } else {
                                dialog.setContent("今日次数已用完，明天再接再厉~").setIsSingle(true).show();
                            }
                        } else {
                            ToastUtils.showCenter(record.getStr("msg"),2000);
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

            }

            @Override
            public void onFail(String msg) {
                loadingDialog.dismiss();
                ToastUtils.showCenter("视频请求失败",2000);
            }
        });
    }

    /**
     * 看视频领取中奖金币
     */
    private void getRewardData() {
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();

        // Reset first, so onClose reacts only to a claim confirmed during this video.
        rewardCoin = 0;
        String adId = GroMoreUtils.adIdLottery;
        // The same one-day rule, but the time is read as an int and multiplied by 1000L, so the
        // product is computed as a long.
        int regTime = MMKVUtils.getInt("USER_REG_TIME", 0);
        if (TimeUtils.getNowMills() - regTime * 1000L > 86400000) {
            adId = GroMoreUtils.adIdLottery2;
        }
        GroMoreUtils.loadReward(mContext, adId, new GroMoreUtils.OnCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onReward(int amount) {
                // Claims the prize by sending its gift_id as id together with the coin amount, and
                // keeps the coin value that the server returns.
                HttpUtils.post("lottery/addjiang",
                        new RecordBean().set("id", lotteryInfo.getStr("gift_id")).set("coin", lotteryInfo.getStr("coin")), new HttpUtils.HttpCallback<RecordBean>() {
                            @Override
                            public void onSuccess(RecordBean record) {
                                if (record.getInt("status").equals(1)) {
                                    RecordBean data = ToolUtils.getRecord(record.getStr("data"));
                                    rewardCoin = data.getInt("coin");
                                } else {
                                    ToastUtils.showCenter(record.getStr("msg"),2000);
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
                // Runs when the video closes. If coins were confirmed, a type "2" prize gets a
                // button-less coin dialog, and a user_reload event is posted on the default
                // EventBus in every such case.
                if (rewardCoin > 0) {
                    if (lotteryInfo.get("type").toString().equals("2")) {
                        new CoinDialog(mContext).setCoin(rewardCoin + "").setIsPositive(false).show();
                    }
                    EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
                }
            }

            @Override
            public void onFail(String msg) {
                loadingDialog.dismiss();
                ToastUtils.showCenter("视频请求失败",2000);
            }
        });
    }
}
