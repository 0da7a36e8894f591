/*
 * Shows a job special page: a banner image from "jobspecial/share" and a paged job list from
 * "job/index", filtered by the special id and by the city and location stored in MMKV. onCreate
 * reads special_id and title from the extras, builds the adapter, requests the banner, posts the
 * open notice and loads the first page. Pull-to-refresh resets page to 1 and reloads with "init",
 * and reaching the bottom loads the next page with "load". The adapter's footer status ("loading",
 * "loadmore", "nomore") is the shared state that gates further loads and lets stale replies be
 * dropped.
 */
package com.selmenia.fangxinjob.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListDataUtils;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityJobSpecialBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class JobSpecialActivity extends BaseActivity<ActivityJobSpecialBinding> {

    /**
     * Kept when there are no extras; if extras exist without special_id it becomes empty, which
     * skips the banner and open requests but still sends the list request with an empty id.
     */
    private String special_id = "14";
    private ListRvAdapter mListAdapter;
    /**
     * Number of the next page to request, starting at 1; it only grows after a successful page and
     * goes back to 1 on refresh.
     */
    private int page = 1;
    private final int num = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            special_id = bundle.containsKey("special_id") ? bundle.getString("special_id") : "";
            String title = bundle.containsKey("title") ? bundle.getString("title") : "";
            if (title != null && !title.isEmpty()) {
                binding.navTitle.setText(title);
            }
        }
        initViews();
        initListeners();
    }

    private void initViews() {
        // The adapter must exist before loadData runs, because loadData clears it and sets its
        // footer.
        initListView();
        initSpecialData();
        loadData("init");
    }

    public void initListeners() {
        binding.navBack.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            // CLEAR_TOP removes the activities above an existing MainActivity in the task, so back
            // returns to the main screen rather than to whatever opened this page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loadData so the request asks for page 1 and the "init" path clears
                // the old rows.
                page = 1;
                loadData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reached the bottom of the scroll content: load the next page, only while the
                // footer offers more (not while a page is loading, nor after the last)
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadData("load");
                }
            }
        });
    }

    private void initSpecialData() {
        if (!special_id.isEmpty()) {
            // The banner is only read when status is above 0 and data parses to a record; failures
            // are ignored and the top picture keeps its layout default.
            HttpUtils.post("jobspecial/share", new RecordBean().set("special_id", special_id), new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean result) {
                    if (result.getInt("status") > 0) {
                        RecordBean data = ToolUtils.getRecord(result.getStr("data"));
                        if (data != null) {
                            Glide.with(mContext).load(data.getStr("banner")).into(binding.picTop);
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                }
            });

            // Sent with a null callback, so nothing here depends on its reply.
            HttpUtils.post("jobspecial/open", new RecordBean().set("special_id", special_id), null);
        }
    }

    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The anonymous subclass supplies the item_job row layout and hands each row's binding to
        // ListDataUtils.bindJobItem.
        mListAdapter = new ListRvAdapter(mContext, new ArrayList<RecordBean>()) {

            @Override
            public void bindData(ListRvAdapter.NormalHolder holder, int position, RecordBean record) {
                ListDataUtils.bindJobItem(mContext, holder, position, record);
            }

            @Override
            public int bindView() {
                return R.layout.item_job;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadData(String type) {
        if (type.equals("init")) {
            // The list stays empty from here until the first page's reply arrives.
            mListAdapter.clear();
        }
        RecordBean para = new RecordBean();
        para.set("page", page);
        para.set("num", num);
        para.set("special_id", special_id);
        // Defaults of "" and 0.0 are sent when no city or location has been stored.
        para.set("city", MMKVUtils.getString("LOCAL_CITY", ""));
        para.set("ip_city", MMKVUtils.getString("IP_CITY", ""));
        para.set("lng", MMKVUtils.getDouble("LOCATION_LNG", 0.0));
        para.set("lat", MMKVUtils.getDouble("LOCATION_LAT", 0.0));

        // Replaced by the server's message or a no-more notice on success, and by the failure on
        // failure; page stays unchanged then.
        mListAdapter.setFooter("loading", "加载中...");
        // Captured at send time for the stale check in onSuccess: on page 3 a "load" sends
        // requestPage 3, a refresh then sets page to 1, and the late page-3 reply sees 3 != 1 and
        // is ignored.
        final int requestPage = page;
        HttpUtils.post("job/index", para, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (type.equals("init")) {
                    // Stops the refresh spinner before the stale check, so it also stops when the
                    // reply is dropped.
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a refresh has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;

                if (result.getInt("status") > 0) {
                    List<RecordBean> list = ToolUtils.getRecordList(result.getStr("data"));
                    // Appends to the current rows; together with the clear on "init" this builds
                    // the whole list page by page.
                    mListAdapter.loadMore(list);

                    mListAdapter.setFooter("loadmore", result.getStr("msg"));
                    // Advanced only here, so after a "nomore" footer the scroll listener stops
                    // loading until a refresh.
                    page++;
                } else {
                    // A status of 0 or below is treated as the end of the list.
                    mListAdapter.setFooter("nomore", "暂无岗位信息");
                }
            }

            @Override
            public void onFailure(String error) {
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
