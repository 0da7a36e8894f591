/*
 * Lists jobs from the "job/index" endpoint a page at a time, filtered by extras from the launching
 * intent plus the city and coordinates stored in MMKV. The first page loads on creation; a swipe
 * refresh resets page to 1 and clears the list, and scrolling the NestedScrollView to its bottom
 * asks for the next page. The adapter's footer status is the shared flag between these paths: each
 * request sets it to "loading", a reply sets "loadmore" or "nomore", and only a "loadmore" footer
 * lets scrolling start another request.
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
import com.selmenia.fangxinjob.databinding.ActivityJobListBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobListActivity extends BaseActivity<ActivityJobListBinding> {
    /**
     * One map reused by every request: the intent filters are put once, while page, num, city and
     * coordinates are overwritten on each call.
     */
    private Map<String, Object> param = new HashMap<>();
    private int page = 1;
    /**
     * Page size sent as "num" with every request.
     */
    private int num = 10;
    private ListRvAdapter mListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    public void setupView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras fall back to 0 or an empty string, so every filter key is always sent
            // once a bundle exists.
            param.put("cid", bundle.containsKey("cid") ? bundle.getInt("cid") : 0);
            param.put("key", bundle.containsKey("key") ? bundle.getString("key") : "");
            param.put("nav_id", bundle.containsKey("nav_id") ? bundle.getInt("nav_id") : 0);
            param.put("cid", bundle.containsKey("cid") ? bundle.getInt("cid") : 0);
            param.put("flag", bundle.containsKey("flag") ? bundle.getString("flag") : "");

            if (bundle.containsKey("title")) {
                binding.navTitle.setText(bundle.getString("title"));
            }
        }
        initListView();
        // The first load uses "load", so it neither clears the adapter nor touches the refresh
        // spinner.
        loadListData("load");
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the load makes any reply still pending for a later page
                // fail the page check in onSuccess.
                page = 1;
                loadListData("init");
            }
        });
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // Fires only when scrolled exactly to the end. For example, 3000 px of content in
                // a 2000 px viewport triggers at scrollY 1000. Only while the footer offers more:
                // not while a page is loading, nor after the last.
                if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight()) && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadListData("load");
                }
            }
        });
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new ListRvAdapter(mContext, null) {
            @Override
            public int bindView() {
                return R.layout.item_job;
            }

            @Override
            public void bindData(NormalHolder holder, int position, RecordBean bean) {
                // Row layout and content are left to ListDataUtils.bindJobItem.
                ListDataUtils.bindJobItem(mContext, holder, position, bean);
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadListData(final String type) {
        if (type.equals("init")) {
            mListAdapter.clear();
        }
        param.put("page", page);
        param.put("num", num);
        // City and coordinates are read on each request, so a location stored between pages goes
        // into the next request.
        param.put("city", MMKVUtils.getString("LOCAL_CITY", ""));
        param.put("ip_city", MMKVUtils.getString("IP_CITY", ""));
        param.put("lng", MMKVUtils.getDouble("LOCATION_LNG", 0.0));
        param.put("lat", MMKVUtils.getDouble("LOCATION_LAT", 0.0));
        mListAdapter.setFooter("loading", "数据加载中...");
        // The page this request asked for, compared with the current page when the reply arrives.
        final int requestPage = page;
        HttpUtils.post("job/index", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean bean) {
                // The reply can arrive after the screen has closed; returning here keeps the
                // callback off released views.
                if (isFinishing() || isDestroyed() || binding == null) return;

                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a refresh has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;
                if (bean.getInt("status") > 0) {
                    List<RecordBean> arr = ToolUtils.getRecordList(bean.getStr("data"));
                    // When no list comes out of "data", nothing is added and page does not
                    // advance.
                    if (arr != null) {
                        mListAdapter.loadMore(arr);
                        mListAdapter.setFooter("loadmore", bean.getStr("msg"));
                        page++;
                    }
                    // Any reply with a status above 0 hides the empty-state image, even one that
                    // adds no rows.
                    binding.imgEmpty.setVisibility(View.GONE);
                } else {
                    mListAdapter.setFooter("nomore", "暂无岗位信息");
                    // The empty image shows only when the first page has nothing; on page 3, say,
                    // earlier rows stay and only the footer changes.
                    if (page == 1) binding.imgEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String error) {
                // Same closed-screen guard as onSuccess; the "nomore" footer also stops scroll
                // loading until a swipe refresh.
                if (!isFinishing() && !isDestroyed() && binding != null) {
                    if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                    mListAdapter.setFooter("nomore", "网络请求失败");
                }
            }
        });
    }
}
