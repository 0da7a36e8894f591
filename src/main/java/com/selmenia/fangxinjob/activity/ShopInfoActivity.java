/*
 * Shows a shop's details with a paged list of its jobs below them. setupView reads the shop id
 * from the intent extras and builds the RecyclerView adapter. It then starts two independent
 * requests: shop/detail fills the text fields and job/index loads the first page of jobs. Paging
 * state is split between the page field and the adapter's footer status. The scroll listener asks
 * for the next page when the scroll view reaches its bottom and the footer reads "loadmore", and
 * each page that parses advances page by one.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListDataUtils;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityShopInfoBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopInfoActivity extends BaseActivity<ActivityShopInfoBinding> {
    /**
     * Id of the shop to show. It stays 0 when there are no extras or they lack "id", and it is
     * sent unchanged to both requests.
     */
    private int shopId = 0;
    private RecordBean shopInfo;

    private ListRvAdapter mListAdapter;
    /**
     * Next page number to request, starting at 1. Only a page whose list parses to non-null
     * increments it.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private final int num = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    public void setupView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.containsKey("id") ? bundle.getInt("id") : 0;
        }
        // The adapter must exist before loadListData runs, because that method calls clear and
        // setFooter on it.
        initListView();
        initShopInfo();
        loadListData("init");
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's first child is its content. The bottom is reached when scrollY
                // equals content height minus viewport height, for example 2400 − 1800 = 600.
                View contentView = v.getChildAt(0);
                int scrollViewMeasuredHeight = v.getMeasuredHeight();
                //这里是说滚动到了底部 (only while the footer offers more: not while a page is loading, nor after the last)
                if (scrollY == (contentView.getMeasuredHeight() - scrollViewMeasuredHeight) && mListAdapter.getFooterStatus().equals("loadmore")) {
                    //加载更多
                    loadListData("load");
                }
            }
        });
    }

    private void initShopInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", shopId);
        HttpUtils.post("shop/detail", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                if (data.getInt("status") == 1) {
                    // Only a non-null parsed record is shown. A status other than 1 or a null
                    // record leaves the fields unchanged.
                    shopInfo = ToolUtils.getRecord(data.getStr("data"));
                    if (shopInfo != null) {
                        binding.txtShopName.setText(shopInfo.getStr("shop_name"));
                        binding.txtJjzt.setText(shopInfo.getStr("management_state"));
                        binding.txtClrq.setText(shopInfo.getStr("company_birthday"));
                        binding.txtZcdz.setText(shopInfo.getStr("reg_address"));
                        binding.txtXydm.setText(shopInfo.getStr("license_code"));
                        binding.txtJgdm.setText(shopInfo.getStr("organization_code"));
                        binding.txtJyfw.setText(shopInfo.getStr("business"));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data. Each row is bound by ListDataUtils.bindJobItem using
        // the item_job layout.
        mListAdapter = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean record) {
                ListDataUtils.bindJobItem(mContext, holder, position, record);
            }

            @Override
            public int bindView() {
                return R.layout.item_job;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadListData(String type) {
        // An "init" load empties the adapter first, while "load" appends to what is already there.
        if (type.equals("init")) {
            mListAdapter.clear();
        }

        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("num", num);
        param.put("shop_id", shopId);
        // The footer switches to loading before the request. onFailure shows the failure there.
        mListAdapter.setFooter("loading", "数据加载中...");
        HttpUtils.post("job/index", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                // Any positive status counts as a page here, while the shop detail request needs
                // exactly 1.
                if (data.getInt("status") > 0) {
                    List<RecordBean> list = ToolUtils.getRecordList(data.getStr("data"));
                    if (list != null) {
                        mListAdapter.loadMore(list);
                        // The footer text comes from the response's msg. Its "loadmore" status is
                        // what lets the scroll listener fetch again.
                        mListAdapter.setFooter("loadmore", data.getStr("msg"));
                        page++;
                    }
                    binding.imgEmpty.setVisibility(View.GONE);
                } else {
                    // A status of 0 or below marks the end of the list, and shows the empty image
                    // when no row was loaded.
                    mListAdapter.setFooter("nomore", "暂无岗位信息");
                    // page stays 1 until some page has been added, so the empty image appears only
                    // when the end is reached before any job rows came in.
                    if (page == 1) binding.imgEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request also ends paging, because the "nomore" status stops the scroll
                // listener from asking again.
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
