/*
 * Lists the user's favorites in pages of ten from favorite/index and appends each page to a
 * ListRvAdapter. The adapter's footer status also tracks paging: "loading" while a request is out,
 * "loadmore" when another page may be fetched, and "nomore" after an empty answer or a failure.
 * Pull-to-refresh resets page to 1 and reloads into a cleared list. Scrolling to the very bottom
 * loads the next page.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListDataUtils;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityFavoriteBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteActivity extends BaseActivity<ActivityFavoriteBinding> {

    private ListRvAdapter mListAdapter;
    /**
     * Reused for every request; only page and num are overwritten each time.
     */
    private Map<String, Object> param = new HashMap<>();
    /**
     * Number of the next page to request. It only advances after a reply that carries a list.
     */
    private int page = 1;
    private final int num = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }

    private void setupView() {
        // The adapter must exist before the first load, because loadListData clears it and sets
        // its footer.
        initListView();
        loadListData("init");
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(view -> finish());

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadListData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollViewMeasuredHeight = scrollView.getMeasuredHeight();
                // This is how far the content can scroll. For example, content 2400 px high in a
                // 1600 px view gives 800, so the bottom is reached when scrollY equals 800.
                int offset = scrollView.getChildAt(0).getMeasuredHeight() - scrollViewMeasuredHeight;
                // Only while the footer offers more: not while a page is loading, nor after the last.
                if (scrollY == offset && mListAdapter.getFooterStatus().equals("loadmore")) {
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
                ListDataUtils.bindFavoriteItem(mContext, holder, position, item);
            }

            @Override
            public int bindView() {
                return R.layout.item_favorite;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadListData(String type) {
        if (type.equals("init")) {
            // A first load or refresh empties the list before asking for page 1, so rows are not
            // shown twice.
            mListAdapter.clear();
        }

        param.put("page", page);
        param.put("num", num);
        // Setting "loading" here also blocks scroll-triggered loads until the reply changes the
        // footer.
        mListAdapter.setFooter("loading", "数据加载中...");
        // Captured so the reply can be compared with page, which a refresh may have reset in the
        // meantime.
        final int requestPage = page;
        HttpUtils.post("favorite/index", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a refresh has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;
                // A status above zero means rows came back. The counter then moves on, for example
                // from 2 to 3 after the second page.
                if (result.getInt("status") > 0) {
                    List<RecordBean> list = ToolUtils.getRecordList(result.getStr("data"));
                    if (list != null) {
                        mListAdapter.loadMore(list);
                        mListAdapter.setFooter("loadmore", result.getStr("msg"));
                        page++;
                    }
                    binding.imgEmpty.setVisibility(View.GONE);
                } else {
                    mListAdapter.setFooter("nomore", "暂无收藏信息");
                    // The empty picture appears only when the first page itself has nothing. An
                    // empty later page just ends the list.
                    if (page == 1) binding.imgEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                // A "nomore" footer stops scroll loading; a pull-to-refresh starts over.
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
