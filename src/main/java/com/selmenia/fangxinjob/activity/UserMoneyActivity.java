/*
 * Paged list of the user's balance records from wallet/moneylist, built the same way as the coin
 * list. One loader handles the first fetch, pull-to-refresh ("init" clears the adapter) and
 * bottom-scroll paging ("load" appends). The adapter footer acts as the shared state: "loading"
 * during a request, "loadmore" when another page may follow, and "nomore" at the end or on
 * failure. The page field holds the next page to request and grows by one for each page appended.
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
import com.selmenia.fangxinjob.databinding.ActivityUserMoneyBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMoneyActivity extends BaseActivity<ActivityUserMoneyBinding> {
    private ListRvAdapter mListAdapter;
    /**
     * One map is kept for all requests, and its page and num entries are replaced on every call.
     */
    private Map<String, Object> param  = new HashMap<>();
    private int page = 1;
    /**
     * Number of records asked for per page.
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
                // Reset first so the fetch asks for page 1; a reply still due for an older page
                // then fails the requestPage comparison.
                page = 1;
                loadListData("init");
            }
        });
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when scrollY equals child height minus viewport height. For example,
                // 3000 px of content in a 2000 px viewport fires at 1000.
                // Only while the footer offers more: not while a page is loading, nor after the last.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadListData("load");
                }
            }
        });
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // No initial items. Each row shows the type name, the amount with a yuan suffix, and the
        // time; any exception while binding is caught and the row stays as bound so far.
        mListAdapter = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean item) {
                try {
                    holder.text(R.id.txt_title, item.getStr("type_name"));
                    holder.text(R.id.txt_money, item.getStr("money") + "元");
                    holder.text(R.id.txt_date, item.getStr("addtime"));
                } catch (Exception e) {

                }
            }

            @Override
            public int bindView() {
                return R.layout.item_money;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadListData(String action) {
        if (action.equals("init")) {
            // Only "init" empties the adapter; "load" keeps existing rows and appends.
            mListAdapter.clear();
        }
        param.put("page", page);
        param.put("num", num);
        // The "loading" status guards both the reply check in onSuccess and the scroll listener,
        // so only one page request is in flight from scrolling.
        mListAdapter.setFooter("loading", "数据加载中...");
        // Remembers which page this request was for.
        final int requestPage = page;
        HttpUtils.post("wallet/moneylist", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean resultBean) {
                if (action.equals("init")) {
                    // The refresh spinner is stopped before the stale-reply check, so it never
                    // stays on.
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a refresh has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;
                // Status 0 or lower is treated as having no more records: footer "nomore", and the
                // empty image when there is none.
                if (resultBean.getInt("status") > 0) {
                    // A null parse result leaves the footer at "loading" and page as it was.
                    List<RecordBean> list = ToolUtils.getRecordList(resultBean.getStr("data"));
                    if (list != null) {
                        mListAdapter.loadMore(list);
                        mListAdapter.setFooter("loadmore", resultBean.getStr("msg"));
                        // For example, after page 3 has been appended, page becomes 4 for the next
                        // bottom scroll.
                        page++;
                    }
                    //是否显示图片
                    binding.imgEmpty.setVisibility(View.GONE);
                } else {
                    mListAdapter.setFooter("nomore", "暂无余额记录");
                    // page was not advanced here, so 1 means nothing had loaded yet. Only then
                    // does the empty image appear.
                    if (page == 1) binding.imgEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String err) {
                // Network failure ends paging with "nomore"; pulling to refresh is the way to try
                // again.
                if (action.equals("init")) binding.refreshLayout.setRefreshing(false);
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
