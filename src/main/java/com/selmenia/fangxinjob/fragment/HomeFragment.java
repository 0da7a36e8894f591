/*
 * Builds the home screen of a job listing app. Creating the view fetches a banner, a rotating
 * headline strip, a navigation grid and two job lists, then may show a one-time recommendation
 * dialog. Both job lists read the city and coordinates saved in MMKV. Picking a city saves it and
 * restarts both lists from page 1; a located city is saved but reloads nothing. The second list
 * pages through results using the `page` counter and its adapter's footer status, which controls
 * scroll loading and drops stale replies. The EventBus registration made in onViewCreated is
 * undone in onDestroyView, and a user reload event triggers the ad dialog check.
 */
package com.selmenia.fangxinjob.fragment;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.activity.NewsActivity;
import com.selmenia.fangxinjob.activity.SearchActivity;
import com.selmenia.fangxinjob.adapter.ListDataUtils;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.core.BaseFragment;
import com.selmenia.fangxinjob.databinding.FragmentHomeBinding;
import com.selmenia.fangxinjob.dialog.AdDialog;
import com.selmenia.fangxinjob.dialog.JobRecDialog;
import com.selmenia.fangxinjob.dialog.LocationDialog;
import com.selmenia.fangxinjob.third.authlogin.AuthLoginUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.LocationUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ResUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.widget.BannerImageView;
import com.selmenia.fangxinjob.widget.RoundImageView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on `binding`, `mContext` and `mHandler` from BaseFragment, which every network callback
 * and the headline timer below use.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private static final String TAG = "HomeFragment";

    /**
     * The 1-based page that the next request for the second list asks for. A refresh or a city
     * pick resets it to 1, and it goes up only after a reply that carries a data list.
     */
    private int page = 1;
    /**
     * Page size sent as "num" for the second list; the first list asks for 60 in a single request
     * instead.
     */
    private final int num = 10; // 每页数量

    /**
     * Kept so onDestroyView can cancel the headline timer; it is assigned only once the news reply
     * arrives with a list.
     */
    private Runnable runnableToutiao;

    /**
     * Kept in a field because handleLocationResult reports the located city to the picker after an
     * asynchronous lookup; openCity sets it.
     */
    private CityPicker cityPicker;

    /**
     * Holds the "c" flagged list, loaded once per reload without paging and with its footer
     * hidden.
     */
    private ListRvAdapter mListAdapter1;
    /**
     * Holds the "t" flagged paged list. Its footer status ("loading", "loadmore", "nomore") also
     * works as the paging state that the scroll listener and loadListData check.
     */
    private ListRvAdapter mListAdapter2;

    /**
     * The Bundle is empty, so the fragment takes no arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupViews has to run before setupListeners, because the scroll listener reads
        // mListAdapter2 and initListView creates it.
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        setupListeners();

        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Pre-fetches the login number each time the fragment becomes visible, with no callback
        // for the result.
        super.onHiddenChanged(hidden);

        // 预取号
        if (!hidden) AuthLoginUtils.getInstance().preLogin(mContext, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the self-reposting headline runnable so it does not call showNext on a destroyed
        // view.
        mHandler.removeCallbacks(runnableToutiao);
        // Matches the register call in onViewCreated, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
    }

    // 用户信息重载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserReload(BusBean.UserReloadEvent event) {
        // This is the only caller of loadAdDialog in the class, so the ad dialog is considered
        // only after a user reload event.
        loadAdDialog();
    }

    private void setupViews() {
        //初始化参数
        if (MMKVUtils.containsKey("LOCAL_CITY"))
            binding.txtCity.setText(MMKVUtils.getString("LOCAL_CITY", "全国"));
        initBanner();
        initNews();
        initNav();
        // Must come before the two loads below, since they call clear and setFooter on the
        // adapters created here.
        initListView();
        // Both loads use "init", which clears the adapters. `page` is still 1 from its
        // initializer.
        loadReList("init");
        loadListData("init");

        //弹窗初始化
        loadJobRecDialog();
    }

    private void setupListeners() {
        // 刷新和滚动加载
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loadListData, which reads `page` both for the request and for its
                // stale-reply check.
                page = 1;
                loadReList("init");
                loadListData("init");
            }
        });
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Loads the next page only when scrollY exactly equals the scrollable range. For
                // example, 3000 px of content in a 2000 px viewport triggers at scrollY 1000. Only
                // while the footer offers more: not while a page is loading, nor after the last.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && mListAdapter2.getFooterStatus().equals("loadmore"))
                    loadListData("load");
            }
        });
        // 搜索 选择城市
        binding.lineSearch.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ToolUtils.openActivity(SearchActivity.class, null);
            }
        });
        binding.lineCity.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The city picker opens only through the location permission check, because it
                // offers a locate action.
                checkLocationPermission();
            }
        });
    }

    // 初始化轮播
    private void initBanner() {
        // Clears previous images before the new request so a reload does not mix old and new
        // banners.
        binding.indexBanner.clearData();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.indexBanner.getLayoutParams();
        // Keeps the banner at 0.374 of the width left after 32dp of margins. For example, a 1080
        // px screen at density 3 gives (1080 - 96) * 0.374 = 368.016, truncated to 368 px.
        params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32)) * 0.374);
        binding.indexBanner.setLayoutParams(params);
        // The same "abill/index" endpoint serves the ad dialog, told apart by the "code" value.
        HttpUtils.post("abill/index", new RecordBean().set("code", "indexBanner"), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result.getInt("status") == 1) {
                    // Any exception while parsing or wiring the banner is swallowed, and the
                    // banner stays visible, as set just below.
                    try {
                        binding.indexBanner.setVisibility(View.VISIBLE);
                        // Final so the click listener can map a clicked position back to the same
                        // record; images are added in list order, so indexes match.
                        final List<RecordBean> list = ToolUtils.getRecordList(result.getStr("data"));
                        List<String> images = new ArrayList<>();
                        for (RecordBean record : list) {
                            images.add(record.getStr("picurl"));
                        }
                        binding.indexBanner.setImageUrls(images);
                        binding.indexBanner.setOnBannerClickListener(new BannerImageView.OnBannerClickListener() {
                            @Override
                            public void onBannerClick(int position, String url) {
                                RecordBean record = list.get(position);
                                // 点击量
                                HttpUtils.post("abill/addhits", new RecordBean().set("id", record.getStr("id")), null);
                                ToolUtils.openPage(record.getStr("flag"), mContext, record.getStr("linkurl"), record.getStr("param"));
                            }
                        });
                        // Auto-scroll advances every 5000 ms.
                        binding.indexBanner.setScrollInterval(5000);
                        binding.indexBanner.setAutoScroll(true);
                    } catch (Exception e) {
                    }
                } else {
                    binding.indexBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    // 初始化新闻
    private void initNews() {
        // Requests 5 headlines from category 2. Unlike the other loaders, this one checks only for
        // null and not the reply's status.
        HttpUtils.post("news/index", new RecordBean().set("cid", 2).set("num", 5).set("is_link", 1), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result != null) {
                    final List<RecordBean> dataList = ToolUtils.getRecordList(result.getStr("data"));
                    if (dataList != null) {
                        for (RecordBean record : dataList) {
                            // Each headline becomes its own TextView in the flipper, so showNext
                            // steps through them in list order.
                            TextView textView = new TextView(mContext);
                            textView.setText(record.getStr("title"));
                            textView.setTextSize(13);
                            textView.setClickable(true);
                            textView.setFocusable(true);
                            // The tag holds the record id; the click handler uses the captured
                            // record instead.
                            textView.setTag(record.getStr("id"));
                            textView.setTextColor(ResUtils.getColor(R.color.txt_main));
                            // Marquee ellipsizing scrolls long titles rather than cutting them
                            // with dots.
                            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Flags 1 and 2 both open NewsActivity with the id and flag,
                                    // flag 3 opens linkurl in a web page titled with the headline,
                                    // and any other flag does nothing.
                                    if (record.getInt("flag").equals(1)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", record.getInt("id"));
                                        bundle.putInt("flag", record.getInt("flag"));
                                        ToolUtils.openActivity(NewsActivity.class, bundle);
                                    } else if (record.getInt("flag").equals(2)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", record.getInt("id"));
                                        bundle.putInt("flag", record.getInt("flag"));
                                        ToolUtils.openActivity(NewsActivity.class, bundle);
                                    } else if (record.getInt("flag").equals(3)) {
                                        ToolUtils.openWeb(mContext, record.getStr("linkurl"), record.getStr("title"));
                                    }
                                }
                            });
                            binding.viewToutiao.addView(textView);
                        }
                        // Reposts itself every 5000 ms, so it runs until onDestroyView removes it;
                        // the first flip comes 5000 ms after the list loads.
                        runnableToutiao = new Runnable() {
                            @Override
                            public void run() {
                                binding.viewToutiao.showNext();
                                mHandler.postDelayed(this, 5000);
                            }
                        };
                        mHandler.postDelayed(runnableToutiao, 5000);
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    // 初始化导航
    private void initNav() {
        HttpUtils.post("nav/index", new RecordBean().set("type", 1), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Old items are removed before the status check, so a reply without status 1
                // leaves the grid empty.
                binding.lineNav.removeAllViews();
                if (result.getInt("status").equals(1)) {
                    List<RecordBean> list = ToolUtils.getRecordList(result.getStr("data"));
                    for (RecordBean record : list) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_nav, null);
                        FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        // A 33.3% basis with no grow puts three items on each row, shrinking if
                        // margins overflow.
                        param.setFlexBasisPercent(0.333f);
                        param.setFlexShrink(1.0f);
                        param.setFlexGrow(0.0f);
                        view.setLayoutParams(param);
                        RoundImageView img_nav = view.findViewById(R.id.img_nav);
                        // Glide rejects loads for a destroyed activity, so the image is skipped if
                        // the reply arrives after the host is gone.
                        if (!ToolUtils.isDestroy(mContext))
                            Glide.with(mContext).load(record.getStr("picurl")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(img_nav);
                        view.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                // Items whose param contains "flag=f4" need fine location. Without
                                // it, an explanation dialog comes first, and the hit and
                                // navigation happen only once permission is granted. Other items
                                // record the hit and open at once.
                                if (record.getStr("param").contains("flag=f4")) {
                                    if (!PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                                        LocationDialog dialog = new LocationDialog(mContext);
                                        dialog.setOnCallBack(new BaseDialog.OnCallBack() {
                                            @Override
                                            public void onPositive() {
                                                dialog.dismiss();
                                                PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                                                        .callback(new PermissionUtils.FullCallback() {
                                                            @Override
                                                            public void onGranted(List<String> permissionsGranted) {
                                                                HttpUtils.post("nav/addhits", new RecordBean().set("id", record.getStr("id")), null);
                                                                ToolUtils.openPage(record.getStr("flag"), mContext, record.getStr("linkurl"), record.getStr("param"));
                                                            }

                                                            @Override
                                                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                                                // Only a permanent denial sends the user to the app
                                                                // settings; an ordinary denial does nothing.
                                                                if (!permissionsDeniedForever.isEmpty())
                                                                    PermissionUtils.launchAppDetailsSettings();
                                                            }
                                                        }).request();
                                            }

                                            @Override
                                            public void onNegtive() {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                    } else {
                                        HttpUtils.post("nav/addhits", new RecordBean().set("id", record.getStr("id")), null);
                                        ToolUtils.openPage(record.getStr("flag"), mContext, record.getStr("linkurl"), record.getStr("param"));
                                    }
                                    // Stops the common hit-and-open path below from running a
                                    // second time for f4 items.
                                    return;
                                }
                                HttpUtils.post("nav/addhits", new RecordBean().set("id", record.getStr("id")), null);
                                ToolUtils.openPage(record.getStr("flag"), mContext, record.getStr("linkurl"), record.getStr("param"));
                            }
                        });
                        binding.lineNav.addView(view);
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    // 初始化列表
    private void initListView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both lists start with no data and bind rows through the same job item helper, so they
        // look the same.
        mListAdapter1 = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean record) {
                ListDataUtils.bindJobItem(mContext, holder, position, record);
            }

            @Override
            public int bindView() {
                return R.layout.item_job;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter1);

        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter2 = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean record) {
                ListDataUtils.bindJobItem(mContext, holder, position, record);
            }

            @Override
            public int bindView() {
                return R.layout.item_job;
            }
        };
        binding.recyclerView2.setAdapter(mListAdapter2);
    }

    /**
     * Fetches one fixed page of up to 60 "c" flagged jobs. Every call in this class passes "init",
     * so the list is always cleared before the reply is appended.
     */
    private void loadReList(final String type) {
        if (type.equals("init")) {
            mListAdapter1.clear();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("num", 60);
        params.put("flag", "c");
        // City and coordinates come from MMKV, defaulting to "" and 0.0 when unset; onPick and
        // handleLocationResult write them.
        params.put("city", MMKVUtils.getString("LOCAL_CITY", ""));
        params.put("ip_city", MMKVUtils.getString("IP_CITY", ""));
        params.put("lng", MMKVUtils.getDouble("LOCATION_LNG", 0d));
        params.put("lat", MMKVUtils.getDouble("LOCATION_LAT", 0d));
        // The footer is hidden because this list has no paging.
        mListAdapter1.setFooter("gone", "");
        HttpUtils.post("job/index", params, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Any positive status is accepted; otherwise the cleared list stays empty.
                if (result.getInt("status") > 0) {
                    List<RecordBean> dataList = ToolUtils.getRecordList(result.getStr("data"));
                    if (dataList != null) {
                        mListAdapter1.loadMore(dataList);
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * "init" clears the list and expects callers to have set `page` to 1, while "load" appends the
     * next page. Both send the current `page` and `num` with the "t" flag.
     */
    private void loadListData(final String type) {
        if (type.equals("init")) {
            mListAdapter2.clear();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("num", num);
        params.put("flag", "t");
        params.put("city", MMKVUtils.getString("LOCAL_CITY", ""));
        params.put("ip_city", MMKVUtils.getString("IP_CITY", ""));
        params.put("lng", MMKVUtils.getDouble("LOCATION_LNG", 0d));
        params.put("lat", MMKVUtils.getDouble("LOCATION_LAT", 0d));
        // Setting "loading" before the request keeps the scroll listener, which needs "loadmore",
        // from asking for the same page again while this one is pending.
        mListAdapter2.setFooter("loading", "数据加载中...");
        // Captured so the reply can be compared with `page` as it is when the reply arrives.
        final int requestPage = page;
        HttpUtils.post("job/index", params, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Only an "init" reply ends the pull-to-refresh spinner, and it does so before the
                // stale check, so a dropped reply still stops the spinner.
                if (type.equals("init") && binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }
                // A reply for a page that a reload has started over from is dropped, also when the
                // new first page came back before it.
                if (requestPage != page || !mListAdapter2.getFooterStatus().equals("loading")) return;
                if (result.getInt("status") > 0) {
                    List<RecordBean> dataList = ToolUtils.getRecordList(result.getStr("data"));
                    if (dataList != null) {
                        // Appends, offers more through the footer with the server's msg, and moves
                        // to the next page. For example, a page 1 reply with data sets `page` to
                        // 2, so the next scroll to the bottom asks for page 2.
                        mListAdapter2.loadMore(dataList);
                        mListAdapter2.setFooter("loadmore", result.getStr("msg"));
                        page++;
                        return;
                    }
                }
                // A non-positive status or a missing list ends paging; scrolling stops loading
                // until a refresh or a city pick resets it.
                mListAdapter2.setFooter("nomore", "暂无岗位信息");
            }

            @Override
            public void onFailure(String message) {
                // Unlike success, failure skips the stale check, so a failed older request also
                // sets "nomore" with the network failure message.
                if (type.equals("init")) binding.refreshLayout.setRefreshing(false);
                mListAdapter2.setFooter("nomore", "网络请求失败");
            }
        });
    }

    // 检查定位权限
    private void checkLocationPermission() {
        // With permission already granted, the explanation dialog is skipped.
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            openCity();
        } else {
            LocationDialog dialog = new LocationDialog(mContext);
            dialog.setOnCallBack(new BaseDialog.OnCallBack() {
                @Override
                public void onPositive() {
                    dialog.dismiss();
                    PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    openCity();
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    if (!permissionsDeniedForever.isEmpty()) {
                                        PermissionUtils.launchAppDetailsSettings();
                                    }
                                }
                            }).request();
                }

                @Override
                public void onNegtive() {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    // 打开城市
    private void openCity() {
        // Makes the status bar white while the picker is open; onPick and onCancel set it back to
        // transparent.
        if (getActivity() != null) getActivity().getWindow().setStatusBarColor(ResUtils.getColor(R.color.white));
        List<HotCity> hotCities = new ArrayList<>();
        // Each hot city takes a name, a province and a code string; the last entry has an empty
        // code.
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("重庆", "重庆", ""));
        // The cast needs the host context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        cityPicker = CityPicker.from((FragmentActivity) mContext)
                .enableAnimation(true)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (getActivity() != null) getActivity().getWindow().setStatusBarColor(ResUtils.getColor(R.color.transparent));
                        // Saves the picked name so both list loads below send it as "city", then
                        // restarts both lists from page 1.
                        MMKVUtils.put("LOCAL_CITY", data.getName());
                        binding.txtCity.setText(data.getName());
                        page = 1;
                        loadReList("init");
                        loadListData("init");
                    }

                    @Override
                    public void onCancel() {
                        if (getActivity() != null) getActivity().getWindow().setStatusBarColor(ResUtils.getColor(R.color.transparent));
                    }

                    @Override
                    public void onLocate() {
                        // A valid cached fix is used directly. Otherwise updates are registered
                        // with arguments 1000 and 10, and the first onLocationChanged is handled
                        // and then unregistered, so one fix is processed.
                        if (LocationUtils.isCacheValid()) {
                            Location location = LocationUtils.getCachedLocation();
                            handleLocationResult(location);
                        } else {
                            LocationUtils.register(mContext, 1000, 10, new LocationUtils.OnLocationChangeListener() {
                                @Override
                                public void getLastKnownLocation(Location location) {
                                }

                                @Override
                                public void onLocationChanged(Location location) {
                                    handleLocationResult(location);
                                    LocationUtils.unregister(mContext); // Unregister after getting location
                                }

                                @Override
                                public void onLocationError(String msg) {
                                }

                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {
                                }
                            });
                        }
                    }
                });
        cityPicker.show();
    }

    private void handleLocationResult(Location location) {
        // Coordinates are saved before geocoding, so later list requests send them even if the
        // city lookup fails.
        double lng = location.getLongitude();
        double lat = location.getLatitude();
        MMKVUtils.put("LOCATION_LNG", lng);
        MMKVUtils.put("LOCATION_LAT", lat);
        Address address = LocationUtils.getAddress(mContext, lat, lng);
        // With no address from geocoding, nothing more happens and the picker gets no
        // locateComplete call.
        if (address != null) {
            String city = address.getLocality();
            // 解析城市信息
            HttpUtils.post("area/getinfo", new RecordBean().set("city", city), new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean result) {
                    if (result.getInt("status") == 1) {
                        try {
                            RecordBean data_info = ToolUtils.getRecord(result.getStr("data"));
                            // Saves LOCAL_CITY but leaves the label and the lists as they are;
                            // only onPick updates those.
                            MMKVUtils.put("LOCAL_CITY", data_info.getStr("city"));
                            MMKVUtils.put("resume_province", data_info.getStr("resume_province"));
                            MMKVUtils.put("resume_city", data_info.getStr("resume_city"));
                            cityPicker.locateComplete(new LocatedCity(data_info.getStr("city"), data_info.getStr("province"), ""), 132);
                        } catch (Exception e) {
                        }
                    } else {
                        cityPicker.locateComplete(new LocatedCity("定位失败", "", ""), 321);
                    }
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
    }

    private void loadJobRecDialog() {
        // The key is written before the dialog is shown, so the dialog appears at most once while
        // the stored data lasts.
        if (!MMKVUtils.containsKey("JOB_REC_DIALOG")) {
            MMKVUtils.put("JOB_REC_DIALOG", 1);
            new JobRecDialog(mContext).show();
        }
    }

    private void loadAdDialog() {
        // Skipped once HOME_AD_DIALOG is saved. A registration time of 0 or missing also skips it,
        // as does a registration less than 24 hours old.
        if (!MMKVUtils.containsKey("HOME_AD_DIALOG")) {
            // 新手保护期
            int regTime = MMKVUtils.getInt("USER_REG_TIME", 0);
            if (regTime > 0) {
                // Registration time is stored in seconds, so it is scaled to milliseconds. The
                // 1000L forces long arithmetic; an int product would overflow once the seconds
                // value passes about 2,147,483. 86400000 ms is 24 hours. For example, with
                // regTime 1,000,000 s (1,000,000,000 ms), the ad request runs only when the
                // current millis exceed 1,086,400,000.
                if (TimeUtils.getNowMills() - regTime * 1000L <= 86400000L) {
                    return;
                }
            } else {
                return;
            }

            HttpUtils.post("abill/index", new RecordBean().set("code", "indexAdDialog"), new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean result) {
                    try {
                        if (result.getInt("status").equals(1)) {
                            List<RecordBean> adList = ToolUtils.getRecordList(result.getStr("data"));
                            if (adList != null) {
                                // The key is written as soon as the list parses, before checking
                                // whether the host is alive or the image is present. If the list
                                // is empty, get(0) throws after this point and the catch below
                                // swallows it.
                                MMKVUtils.put("HOME_AD_DIALOG", 1);
                                if (!ToolUtils.isDestroy(mContext)) {
                                    RecordBean record = adList.get(0);
                                    // An empty picurl shows no dialog, though the key saved above
                                    // still stops later attempts.
                                    if (!record.getStr("picurl").isEmpty()) {
                                        AdDialog adDialog = new AdDialog(mContext);
                                        adDialog.setImage(record.getStr("picurl"))
                                                .setOnCallBack(new AdDialog.OnCallBack() {
                                                    @Override
                                                    public void onSuccess() {
                                                        // 点击量
                                                        HttpUtils.post("abill/addhits", new RecordBean().set("id", record.getStr("id")), null);
                                                        // Clicking the ad reports the hit, opens its target
                                                        // and then closes the dialog.
                                                        ToolUtils.openPage(record.getStr("flag"), mContext, record.getStr("linkurl"), record.getStr("param"));

                                                        adDialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
    }
}
