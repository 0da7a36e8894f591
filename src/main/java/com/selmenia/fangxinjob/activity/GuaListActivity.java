/*
 * Shows a list of records fetched from the "guaguaka/index" endpoint and keeps each row's label in
 * step with the row's state. Every load in this class passes "init", so it empties the adapter,
 * sets the footer to "loading" and posts the current page; the reply then adds rows or ends with a
 * "nomore" footer. A load starts on creation, on swipe refresh and whenever a
 * BusBean.GuaReloadEvent is posted, each time with page at 1. Rows that cannot be taken yet run a
 * one-second CountDownTimer kept in countDownMap, which rebinding and onDestroy cancel.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityGuaListBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuaListActivity extends BaseActivity<ActivityGuaListBinding> {
    private ListRvAdapter mListAdapter;
    /**
     * Page number sent with the next request; each refresh or reload event sets it back to 1
     * before loading.
     */
    private int page = 1;
    private RecordBean userInfo;

    /**
     * Holds one running timer per row holder. A rebind of the holder, whichever row it shows next,
     * cancels the old timer first; the screen's destroy cancels them all.
     */
    private Map<ListRvAdapter.NormalHolder, CountDownTimer> countDownMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
        // Registered only after the list and first load are set up, and unregistered in onDestroy,
        // so reload events reach only a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops every timer still held, so none keeps writing into row views after the screen is
        // gone.
        for (CountDownTimer timer : countDownMap.values()) {
            timer.cancel();
        }
    }

    /**
     * Delivered on the main thread because the handler clears and refills the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadEvent(BusBean.GuaReloadEvent event) {
        page = 1;
        loadData("init");
    }

    private void setupView() {
        initListView();
        loadData("init");
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData("init");
            }
        });
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new ListRvAdapter(mContext, new ArrayList<RecordBean>()) {
            @Override
            public int bindView() {
                return R.layout.item_gua;
            }

            @Override
            public void bindData(NormalHolder holder, int position, RecordBean bean) {
                if (bean != null) {
                    holder.text(R.id.txt_title, bean.getStr("title"));
                    // A recycled holder may still run the timer of the row it showed before, so
                    // that timer stops first. Otherwise two rows would share one countdown.
                    if (countDownMap.get(holder) != null) {
                        countDownMap.get(holder).cancel();
                    }
                    // Rows flagged "is_can" hide the mask and become clickable; the login check
                    // runs at click time, not at bind, so a login made after binding still opens
                    // the detail screen with the row's id.
                    if (bean.getBoolean("is_can")) {
                        holder.text(R.id.txt_can, "免费领取");
                        holder.visible(R.id.bg_mask, View.INVISIBLE);
                        holder.click(R.id.item_view, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", bean.getInt("id"));
                            if (TokenUtils.hasLogin()) {
                                ToolUtils.openActivity(GuaDetailActivity.class, bundle);
                            } else {
                                ToolUtils.toLogin(mContext);
                            }
                        });
                    } else {
                        holder.text(R.id.txt_can, "等待刷新");
                        holder.visible(R.id.bg_mask, View.VISIBLE);
                        // "endtime" is in seconds and the clock in milliseconds, hence the factor
                        // 1000; an endtime 90 seconds ahead gives remainTime 90000, a 90-tick
                        // countdown.
                        long remainTime = bean.getLong("endtime") * 1000 - TimeUtils.getNowMills();
                        if (remainTime > 0) {//未刷新
                            CountDownTimer countDown = new CountDownTimer(remainTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    holder.text(R.id.txt_can, countDownTime(millisUntilFinished) + "后刷新");
                                }

                                @Override
                                public void onFinish() {
                                    holder.text(R.id.txt_can, "等待刷新");
                                }
                            };
                            countDown.start();
                            // Stored under the holder so the next bind of this holder, or
                            // onDestroy, can cancel it.
                            countDownMap.put(holder, countDown);
                        } else {
                            // An endtime already passed starts no timer and shows the waiting
                            // label at once.
                            holder.text(R.id.txt_can, "等待刷新");
                        }
                    }

                    ImageView imgBg = holder.findView(R.id.img_bg);
                    // Skips the image load once ToolUtils.isDestroy reports the context gone;
                    // Glide.with on a destroyed activity throws.
                    if (!ToolUtils.isDestroy(mContext)) {
                        Glide.with(mContext).load(bean.getStr("picurl")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgBg);
                    }
                }
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadData(final String type) {
        // An "init" load empties the list before the request, so old rows never mix with the new
        // first page.
        if (type.equals("init")) {
            mListAdapter.clear();
        }
        RecordBean param = new RecordBean();
        param.set("page", page);
        mListAdapter.setFooter("loading", "加载中...");
        HttpUtils.post("guaguaka/index", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean bean) {
                if (type.equals("init")) {
                    // Only an "init" load ends the swipe-refresh spinner; the same check is
                    // repeated in onFailure.
                    binding.refreshLayout.setRefreshing(false);
                }
                // A status above 0 carries rows in "data" and a footer text in "msg"; any other
                // status ends the list with the empty-list footer.
                if (bean.getInt("status") > 0) {
                    List<RecordBean> arr = ToolUtils.getRecordList(bean.getStr("data"));
                    mListAdapter.loadMore(arr);
                    mListAdapter.setFooter("loadmore", bean.getStr("msg"));
                    page++;
                } else {
                    mListAdapter.setFooter("nomore", "暂无刮刮卡记录");
                }

            }

            @Override
            public void onFailure(String error) {
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }

    //距离结束时间
    public static String countDownTime(long leftTime) {
        // Splits whole seconds into hours, minutes and seconds, padding only minutes and seconds:
        // 3725000 ms gives 3725 s, then 1, 125 / 60 = 2 and 5, so "1:02:05". Hours are not capped
        // at 24, so 90000000 ms gives "25:00:00".
        long Hour = leftTime / 1000 / 3600;
        long Minute = (leftTime / 1000 % 3600) / 60;
        long Second = ((leftTime / 1000 % 3600) % 60);
        String str = Hour + ":";
        if (Minute < 10) {
            str += "0" + Minute + ":";
        } else {
            str += Minute + ":";
        }
        if (Second < 10) {
            str += "0" + Second;
        } else {
            str += Second;
        }
        return str;
    }

}
