/*
 * Runs one scratch-card round. It loads the card's coin amount and picture from guaguaka/info by
 * the id extra, then chains two ScratchView layers so the second can only be scratched after the
 * first is finished. Finishing the second offers the coin in a dialog. Claiming it plays a
 * rewarded ad, whose reward callback posts reward/addcoin and keeps the returned amount in
 * rewardCoin. When the ad closes with a positive rewardCoin, reload events go out over EventBus
 * and a result dialog finishes the activity; rewardCoin also decides whether back asks for
 * confirmation.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityGuaDetailBinding;
import com.selmenia.fangxinjob.dialog.CoinDialog;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.dialog.LoadingDialog;
import com.selmenia.fangxinjob.third.gromore.GroMoreUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.widget.ScratchView;

import org.greenrobot.eventbus.EventBus;

public class GuaDetailActivity extends BaseActivity<ActivityGuaDetailBinding> {

    /**
     * Card id from the extras. Bundle.getInt gives 0 when the key is missing.
     */
    private int id = 0;
    /**
     * Amount offered by the card. initData fills it, and it is sent unchanged to reward/addcoin.
     */
    private int coin = 0;
    /**
     * Amount the server confirmed for this round. It stays 0 until an addcoin reply with status 1
     * arrives.
     */
    private int rewardCoin = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        setupView();
        setupListener();
    }

    private void setupView() {
        initData();
        initGuaguaka();
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(view -> finish());
    }

    private void initData() {
        RecordBean reqBean = new RecordBean();
        reqBean.set("id", id);
        HttpUtils.post("guaguaka/info", reqBean, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result.getInt("status") == 1) {
                    RecordBean data = ToolUtils.getRecord(result.getStr("data"));
                    coin = data.getInt("coin");
                    binding.txtGuaCoin.setText("获得" + coin + "金币");
                    // Skips the picture load once the context is destroyed, since the reply can
                    // arrive after the screen has closed.
                    if (!ToolUtils.isDestroy(mContext)) {
                        Glide.with(mContext).load(data.getStr("picurl")).into(binding.imgGua);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void initGuaguaka() {
        binding.guaguakaView.setWatermark(R.drawable.bg_gua_bg3);
        binding.guaguakaView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onCompleted(View view) {
                // Only now is the first layer cleared and the second made erasable and given its
                // listener, which enforces the scratching order.
                ToastUtils.showCenter("再完成第二幅获得奖励", 2000);
                binding.guaguakaView.clear();
                binding.guaguakaView2.setIsErase(true);
                binding.guaguakaView2.setEraseStatusListener(new ScratchView.EraseStatusListener() {
                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onCompleted(View view) {
                        binding.guaguakaView2.clear();
                        // The dialog shows the coin from initData; if that request has not
                        // succeeded, it shows 0.
                        CoinDialog coinDialog = new CoinDialog(mContext);
                        coinDialog
                                .setCoin("" + coin)
                                .setPositive("立即领取")
                                .setIsPlay(true)
                                .setOnCallBack(new BaseDialog.OnCallBack() {
                                    @Override
                                    public void onPositive() {
                                        getReward();
                                        coinDialog.dismiss();
                                    }

                                    @Override
                                    public void onNegtive() {
                                        coinDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
            }
        });

        binding.guaguakaView2.setWatermark(R.drawable.bg_gua_bg5);
        // Starts locked so the second card cannot be scratched before the first.
        binding.guaguakaView2.setIsErase(false);
    }

    private void getReward() {
        LoadingDialog progressDialog = new LoadingDialog(mContext);
        progressDialog.show();

        // Reset so that an earlier amount cannot make onClose show a dialog for this ad.
        rewardCoin = 0;
        String adID = GroMoreUtils.adIdGua;
        long currentMills = TimeUtils.getNowMills();
        // The stored registration time is in seconds, hence the factor of 1000. A missing key
        // gives 0, so the difference is always over a day and adIdGua2 is used.
        long regMills = MMKVUtils.getLong("USER_REG_TIME", 0L) * 1000L;
        // users registered more than a day ago get the second ad slot
        if (currentMills - regMills > 24 * 60 * 60 * 1000) {
            adID = GroMoreUtils.adIdGua2;
        }

        GroMoreUtils.loadReward(mContext, adID, new GroMoreUtils.OnCallBack() {
            @Override
            public void onSuccess() {
                // Only the loading dialog is closed here; the coin is credited in onReward.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(String msg) {
                progressDialog.dismiss();
                ToastUtils.showCenter("视频请求失败", 2000);
            }

            @Override
            public void onReward(int amount) {
                RecordBean reqBean = new RecordBean();
                // The request carries the card's coin amount, but the credited amount is taken
                // from the reply.
                reqBean.set("type", 24);
                reqBean.set("coin", coin);
                HttpUtils.post("reward/addcoin", reqBean, new HttpUtils.HttpCallback<RecordBean>() {
                    @Override
                    public void onSuccess(RecordBean result) {
                        if (result.getInt("status").equals(1)) {
                            RecordBean resBean = ToolUtils.getRecord(result.getStr("data"));
                            // The server's figure, not coin, is what the final dialog shows.
                            rewardCoin = resBean.getInt("coin");
                        } else {
                            ToastUtils.showCenter(result.getStr("msg"), 2000);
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
                // Nothing is shown if the ad closes without a reward or before the addcoin reply
                // has set rewardCoin. In that case the activity stays open.
                if (rewardCoin > 0) {
                    // Both events are posted before the dialog, whichever button later dismisses
                    // it.
                    EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
                    EventBus.getDefault().post(new BusBean.GuaReloadEvent("gua_reload", null));
                    CoinDialog coinDialog = new CoinDialog(mContext);
                    coinDialog
                            .setCoin("" + rewardCoin)
                            .setIsPositive(true)
                            .setPositive("我知道了")
                            .setOnCallBack(new BaseDialog.OnCallBack() {
                                @Override
                                public void onPositive() {
                                    coinDialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onNegtive() {
                                    coinDialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With nothing credited this round, back asks first. The positive button keeps the user
        // here and the negative one leaves.
        if (rewardCoin == 0) {
            InfoDialog infoDialog = new InfoDialog(mContext);
            infoDialog
                    .setContent("您还有未领取的奖励")
                    .setPositive("现在开始")
                    .setOnCallBack(new BaseDialog.OnCallBack() {
                        @Override
                        public void onPositive() {
                            infoDialog.dismiss();
                        }

                        @Override
                        public void onNegtive() {
                            // The qualified super call is needed inside the anonymous callback to
                            // reach the activity's own back handling instead of re-entering this
                            // override.
                            GuaDetailActivity.super.onBackPressed();
                        }
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
