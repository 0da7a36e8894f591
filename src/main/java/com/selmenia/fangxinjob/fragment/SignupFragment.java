/*
 * Shows one status group of the user's signups as a paged list, and lets the user open the job,
 * reach support or cancel a signup whose status is 1. Call init before the view is created, since
 * initViews fetches page 1 at once with that group type; without it -1 is sent. Pull-to-refresh, a
 * successful cancel and scrolling to the bottom all go through loadData. loadData shares the page
 * counter and the adapter's footer status with the scroll listener. With "init", loadData clears
 * the list and restarts from page 1, and with "load" it appends the next page.
 */
package com.selmenia.fangxinjob.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.activity.JobDetailActivity;
import com.selmenia.fangxinjob.activity.JobPdetailActivity;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.core.BaseFragment;
import com.selmenia.fangxinjob.databinding.FragmentSignupBinding;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class SignupFragment extends BaseFragment<FragmentSignupBinding> {

    private ListRvAdapter mListAdapter;

    /**
     * Group type sent as the request's type field; it stays -1 unless init sets it.
     */
    private int statusType = -1;
    /**
     * Next page to request, counting from 1. It is reset to 1 before each reload and advanced only
     * when a page arrives with a positive status.
     */
    private int page = 1;

    /**
     * Returns this so the call can be chained onto construction, as in new
     * SignupFragment().init(2).
     */
    public SignupFragment init(int type) {
        this.statusType = type;
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Binds each signup row from its record: the title, the status name, and handlers for the
        // title and three buttons.
        mListAdapter = new ListRvAdapter(mContext, new ArrayList<>()) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean item) {
                holder.text(R.id.txt_title, item.getStr("title"));
                holder.text(R.id.txt_status, item.getStr("status_name"));
                holder.click(R.id.txt_title, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getInt("job_id"));
                    // An is_pay of 1 opens JobPdetailActivity and any other value opens
                    // JobDetailActivity. Both get the row's job_id under the key id.
                    if (item.getInt("is_pay").equals(1)) {
                        ToolUtils.openActivity(JobPdetailActivity.class, bundle);
                    } else {
                        ToolUtils.openActivity(JobDetailActivity.class, bundle);
                    }
                });
                holder.click(R.id.btn_kefu, v -> {
                    // Passes the signup's own id, not the job id.
                    ToolUtils.signupRedirect(1, item.getStr("id"), 1);
                });
                holder.click(R.id.btn_tousu, v -> {
                    // Opens the support web page with the current token appended to its query.
                    ToolUtils.openWeb(mContext, "https://tpc.jobapp.example/kefuv3s/fangxin/#/pages/kefu/index?app_id=YOUR_APP_ID&userToken=" + TokenUtils.getToken(), "平台客服");
                });
                // Set both ways because holders are reused for other rows, so a button hidden for
                // one row would otherwise stay hidden for the next.
                if (!item.getInt("status").equals(1)) {
                    holder.visible(R.id.btn_cancel, View.GONE);
                } else {
                    holder.visible(R.id.btn_cancel, View.VISIBLE);
                }
                holder.click(R.id.btn_cancel, v -> {
                    final InfoDialog infoDialog = new InfoDialog(mContext);
                    infoDialog.setContent("确认取消该报名信息？").setOnCallBack(new BaseDialog.OnCallBack() {
                        @Override
                        public void onPositive() {
                            infoDialog.dismiss();
                            HttpUtils.post("signup/signcancel", new RecordBean().set("id", item.getStr("id")), new HttpUtils.HttpCallback<RecordBean>() {

                                @Override
                                public void onSuccess(RecordBean response) {
                                    ToastUtils.showCenter(response.getStr("msg"), 2000);
                                    // Only a status of 1 reloads from page 1, so the list reflects
                                    // the cancellation. The server's msg is shown as a toast
                                    // whatever the status.
                                    if (response.getInt("status").equals(1)) {
                                        page = 1;
                                        loadData("init");
                                    }
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtils.showCenter(msg, 2000);
                                }
                            });
                        }

                        @Override
                        public void onNegtive() {
                            infoDialog.dismiss();
                        }
                    }).show();
                });
            }

            @Override
            public int bindView() {
                return R.layout.item_signup;
            }
        };

        binding.recyclerView.setAdapter(mListAdapter);
        // Loads the first page as soon as the adapter is attached.
        page = 1;
        loadData("init");
    }

    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and fetches page 1. Either callback in loadData stops the
                // refresh spinner.
                page = 1;
                loadData("init");
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrolled exactly to the bottom, since child height minus
                // viewport height is the largest scrollY. For example, 2400 px of content in a
                // 1600 px view triggers at scrollY 800.
                // Only while the footer offers more: not while a page is loading, nor after the last.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadData("load");
                }
            }
        });
    }

    /**
     * Any type other than "init" keeps the current rows and appends. Each request asks for 8 rows
     * of the current page in the current group.
     */
    private void loadData(String type) {
        if (type.equals("init")) {
            mListAdapter.clear();
        }

        RecordBean record = new RecordBean();
        record.set("page", page);
        record.set("num", 8);
        record.set("type", statusType);
        // While the footer reads loading, the scroll listener ignores the bottom, so only one page
        // is fetched at a time by scrolling.
        mListAdapter.setFooter("loading", "加载中...");
        // Snapshot of the page number at send time, compared with page when the reply arrives.
        final int requestPage = page;
        HttpUtils.post("signup/signlist", record, new HttpUtils.HttpCallback<RecordBean>() {

            @Override
            public void onSuccess(RecordBean response) {
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                // A reply for a page that a reload has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter.getFooterStatus().equals("loading")) return;
                // A positive status appends the rows, shows the server's msg as the footer and
                // moves to the next page. Anything else leaves page unchanged and shows the empty
                // image when there is no row.
                if (response.getInt("status") > 0) {
                    // The data field arrives as a string and is parsed into one record per row.
                    List<RecordBean> jsonList = ToolUtils.getRecordList(response.getStr("data"));

                    mListAdapter.loadMore(jsonList);
                    mListAdapter.setFooter("loadmore", response.getStr("msg"));
                    // For example, after page 2 loads, page becomes 3, which the next bottom
                    // scroll requests.
                    page++;

                    binding.imgEmpty.setVisibility(View.GONE);
                } else {
                    mListAdapter.setFooter("nomore", "暂无相关信息");
                    if (page == 1) binding.imgEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                // A failure also sets the footer to nomore, so further scrolling fetches nothing
                // until a reload.
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }
}
