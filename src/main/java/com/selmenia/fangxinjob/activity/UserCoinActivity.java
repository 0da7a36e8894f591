/*
 * Paged list of the user's coin records from wallet/coinlist, shown in a RecyclerView inside a
 * NestedScrollView. loadListData serves the first load, pull-to-refresh ("init", which clears the
 * list) and reaching the bottom ("load", which appends). The adapter's footer status coordinates
 * them. It is "loading" while a request runs, "loadmore" after a page has arrived, and "nomore"
 * once there are no more records or the request fails, and the scroll listener only fetches on
 * "loadmore". The page field names the next page to ask for and advances after each page is
 * appended.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityUserCoinBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCoinActivity extends BaseActivity<ActivityUserCoinBinding> {
    private ListRvAdapter mListAdapter;
    /**
     * Reused for every request; page and num are overwritten before each post.
     */
    private Map<String, Object> param  = new HashMap<>();
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int num = 10;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }
    private void setupView() {
        initListView();
        loadListData("init");
    }

    private void setupListener() {
        //点击事件
        binding.navBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset before loading, so a reply still pending for a later page no
                // longer matches requestPage.
                page = 1;
                loadListData("init");
            }
        });
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Matches only at the exact bottom. For example, content 2400 px tall in a 1800 px
                // viewport gives a maximum scrollY of 600.
                // Only while the footer offers more: not while a page is loading, nor after the last.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadListData("load");
                }
            }
        });
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no items. bindData fills three text views from each record, and
        // any exception while doing so is caught, leaving that row as far as it got.
        mListAdapter = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean item) {
                try {
                    holder.text(R.id.txt_title, item.getStr("type_name"));
                    holder.text(R.id.txt_money, item.getStr("money"));
                    holder.text(R.id.txt_date, item.getStr("addtime"));
                } catch (Exception e) {

                }
            }

            @Override
            public int bindView() {
                return R.layout.item_coin;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadListData(String action) {
        if (action.equals("init")) {
            // Clearing here, before the footer turns to "loading", makes a refresh start from an
            // empty list.
            mListAdapter.clear();
        }
        param.put("page", page);
        param.put("num", num);
        // Set before posting: onSuccess accepts a reply only while this status holds, and it also
        // keeps the scroll listener from firing a second load.
        mListAdapter.setFooter("loading", "数据加载中...");
        // Captures the page this request asks for, to compare against page when the reply arrives.
        final int requestPage = page;
        HttpUtils.post("wallet/coinlist", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean resultBean) {
                if (action.equals("init")) {
                    // Refreshing stops even if the reply is then dropped by the check below.
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a refresh has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;
                // A status of 0 or below switches the footer to "nomore" and shows the empty
                // image when there is no record.
                if (resultBean.getInt("status") > 0) {
                    // When parsing yields null, neither the footer nor page is changed.
                    List<RecordBean> list = ToolUtils.getRecordList(resultBean.getStr("data"));
                    if (list != null) {
                        mListAdapter.loadMore(list);
                        mListAdapter.setFooter("loadmore", resultBean.getStr("msg"));
                        // Advances only after rows are appended; for example, once page 1 arrives,
                        // the next bottom scroll asks for page 2.
                        page++;
                    }
                    //是否显示图片
                    binding.imgEmpty.setVisibility(View.GONE);
                } else {
                    mListAdapter.setFooter("nomore", "暂无金币记录");
                    // page is still unchanged in this branch, so it equals 1 only when no page has
                    // loaded yet. On later pages this branch just ends the list without the empty
                    // image.
                    if (page == 1) binding.imgEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String err) {
                // There is no requestPage check here. The "nomore" footer stops bottom-scroll
                // loads until a pull-to-refresh starts over.
                if (action.equals("init")) binding.refreshLayout.setRefreshing(false);
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
