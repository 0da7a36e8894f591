/*
 * Shows a paged list of notices. setupView builds the RecyclerView adapter and loads the first
 * page. Pull-to-refresh resets to page 1 and reloads, and reaching the bottom of the scroll view
 * loads the next page. The adapter's footer status (loading, loadmore, nomore) is the shared
 * state: it gates scroll loading and decides whether a reply is accepted. page only grows after a
 * page has been accepted.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListDataUtils;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityNoticeBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MessageUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity<ActivityNoticeBinding> {
    private ListRvAdapter mListAdapter;
    /**
     * One map is reused for every request; each load overwrites only page and num.
     */
    private Map<String, Object> param = new HashMap<>();
    private int page = 1;
    private int num = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    public void setupView() {
        // 列表配置
        initListView();
        // 列表数据
        loadListData("init");
    }

    private void setupListener() {
        // 返回
        binding.navBack.setOnClickListener(v -> finish());

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the init load makes any reply for an older page fail the
                // requestPage check in loadListData.
                page = 1;
                loadListData("init");
            }
        });
        // 滑动到底
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus view height. For
                // 2000 px of content in an 800 px view, that is 1200. Each time it is hit while the
                // footer offers more (not while a page is loading, nor after the last), another
                // page is requested.
                int scrollHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == scrollHeight && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadListData("load");
                }
            }
        });
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean item) {
                // 列表项绑定
                ListDataUtils.bindNoticeItem(mContext, holder, position, item);
            }

            @Override
            public int bindView() {
                return R.layout.item_notice;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadListData(String type) {
        if (type.equals("init")) {
            // An init load empties the list before sending, so the list stays empty until the
            // first page arrives.
            mListAdapter.clear();
        }
        param.put("page", page);
        param.put("num", num);
        // 列表数据加载提示
        mListAdapter.setFooter("loading", "数据加载中...");
        // Kept to compare with page when the reply arrives.
        final int requestPage = page;
        HttpUtils.post("notice/index", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a refresh has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;
                if (data.getInt("status") > 0) {
                    // Each accepted successful reply also asks MessageUtils to recount system
                    // unread messages.
                    MessageUtils.getInstance().updateSystemUnreadCount();
                    List<RecordBean> itemlist = ToolUtils.getRecordList(data.getStr("data"));
                    // A status of 0 or below, or a null list, ends paging with the nomore footer.
                    // For a first load of 10 items, page goes from 1 to 2 and the footer offers
                    // more with the server's msg text.
                    if (itemlist != null) {
                        mListAdapter.loadMore(itemlist);
                        mListAdapter.setFooter("loadmore", data.getStr("msg"));
                        // 页码累加
                        page++;
                        return;
                    }
                }
                // 加载完毕提示
                mListAdapter.setFooter("nomore", "暂无通知信息");
            }

            @Override
            public void onFailure(String error) {
                // A failure ends paging just like an empty reply; only a pull-to-refresh starts
                // loading again.
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
