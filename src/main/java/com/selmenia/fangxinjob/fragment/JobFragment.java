/*
 * Shows a paged job list and a row of promotional images, refilling the list by pull-to-refresh
 * and extending it when scrolled to the bottom. Setup wires the adapter first, then requests
 * images and the first page. Every list request goes through loadData, which shares the page
 * counter and the adapter's footer status with the scroll listener. The footer status acts as the
 * load state: "loading" while a request runs, "loadmore" when another page may follow, "nomore"
 * once paging stops.
 */
package com.selmenia.fangxinjob.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListDataUtils;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseFragment;
import com.selmenia.fangxinjob.databinding.FragmentJobBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.StatusBarUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobFragment extends BaseFragment<FragmentJobBinding> {

    /**
     * Reused for every list request; each loadData call overwrites all six keys before sending.
     */
    private Map<String, Object> param = new HashMap<>();
    /**
     * Next page to request: 1 after a refresh, raised only when a reply delivers rows.
     */
    private int page = 1;
    /**
     * Page size sent as "num" with every list request.
     */
    private final int num = 10;
    private ListRvAdapter mListAdapter;

    public static JobFragment newInstance() {
        Bundle args = new Bundle();
        JobFragment fragment = new JobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
    }

    // ========== 初始化 ==========

    private void setupViews() {
        // Pads both containers by the status bar height so their content starts below the bar.
        binding.appbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        binding.scrollLineLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // The adapter must exist before loadData runs, since loadData clears it and sets its
        // footer.
        initListView();
        initSpecial();
        loadData("init");
    }

    private void setupListeners() {
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 first makes the refresh fetch the first page again.
                page = 1;
                loadData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY equals the full scroll range, e.g. content 2400 and
                // viewport 1600 trigger at 800; each hit requests the next page while the footer
                // offers more (not while a page is loading, nor after the last).
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadData("load");
                }
            }
        });
    }

    private void initSpecial() {
        // Fetches the special images once per view creation; refreshing the list does not reload
        // them.
        HttpUtils.post("abill/index", new RecordBean().set("code", "hallSpecial"), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result.getInt("status") > 0) {
                    List<RecordBean> rows = ToolUtils.getRecordList(result.getStr("data"));
                    if (rows!=null) {
                        for (int i = 0; i < rows.size(); i++) {
                            RecordBean item = rows.get(i);
                            // Row i fills the view tagged "image_view" plus i, e.g. the third row
                            // goes to "image_view2".
                            ImageView imgView = binding.getRoot().findViewWithTag("image_view" + i);
                            Glide.with(mContext).load(item.getStr("picurl")).into(imgView);
                            // A click passes the row's flag, linkurl and param to
                            // ToolUtils.openPage.
                            imgView.setOnClickListener(v -> ToolUtils.openPage(item.getInt("flag"),mContext,item.getStr("linkurl"),item.getStr("param")));
                        }
                    }
                }
            }

            // A failed request leaves the images as the layout defines them, with no retry.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Only the row layout and the per-row binding are supplied here; list storage and the
        // footer come from ListRvAdapter.
        mListAdapter = new ListRvAdapter(mContext, new ArrayList<>()) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean data) {
                ListDataUtils.bindJobItem(mContext, holder, position, data);
            }

            @Override
            public int bindView() {
                return R.layout.item_job;
            }
        };

        binding.recyclerView.setAdapter(mListAdapter);
    }

    // ========== 数据加载 ==========

    private void loadData(String type) {
        // A refresh empties the list at once, before its reply arrives.
        if (type.equals("init")) {
            mListAdapter.clear();
        }

        param.put("page", page);
        param.put("num", num);
        // City and coordinates are read fresh on each request, falling back to an empty string and
        // 0.
        param.put("city", MMKVUtils.getString("LOCAL_CITY", ""));
        param.put("ip_city", MMKVUtils.getString("IP_CITY", ""));
        param.put("lng", MMKVUtils.getDouble("LOCATION_LNG", 0));
        param.put("lat", MMKVUtils.getDouble("LOCATION_LAT", 0));

        // Setting "loading" blocks further scroll loads, because the listener only fires at
        // "loadmore".
        mListAdapter.setFooter("loading", "数据加载中...");
        // Captures the page this request asked for, so the reply can be matched to it.
        final int requestPage = page;

        HttpUtils.post("job/index", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Runs before the staleness check, so the spinner stops even when the reply is
                // dropped.
                if (type.equals("init")) {
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a refresh has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;
                if (result.getInt("status") > 0) {
                    List<RecordBean> rows = ToolUtils.getRecordList(result.getStr("data"));
                    // When rows is null, the page is not advanced and the footer stays "loading".
                    if(rows!=null){
                        mListAdapter.loadMore(rows);
                        mListAdapter.setFooter("loadmore", result.getStr("msg"));
                        // Advances only after rows were added, e.g. a successful page 1 makes the
                        // next scroll ask for page 2.
                        page++;
                    }
                    // Any positive status hides the empty image.
                    binding.imgEmpty.setVisibility(View.GONE);
                } else {
                    // Any non-positive status ends paging, and shows the empty image when no job
                    // is listed.
                    mListAdapter.setFooter("nomore", "暂无岗位信息");
                    if (page == 1) binding.imgEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures skip the staleness check, and "nomore" halts scroll loading until the
                // next refresh.
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
