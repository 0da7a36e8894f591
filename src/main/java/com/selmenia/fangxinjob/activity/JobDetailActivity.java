/*
 * Shows one job posting, picked by the integer "id" intent extra, and a paged list of other jobs
 * under it. Detail data comes from job/detail into jobInfo, which fills the views and sets which
 * action the sign-up button runs; addSign later reads jobInfo's dialog and special-type flags. A
 * guest's sign-up writes AUTH_SIGN_FLAG as 1 before login, and onResume signs up automatically
 * once it finds 2 there. back_signup_id, saved by the post-sign-up dialog, is consumed on
 * onRestart to open the sign-up record. The job list asks job/index for the next page when the
 * scroll reaches the bottom.
 */
package com.selmenia.fangxinjob.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.adapter.ListDataUtils;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityJobDetailBinding;
import com.selmenia.fangxinjob.dialog.PartBaoxian2Dialog;
import com.selmenia.fangxinjob.dialog.PartBaoxianDialog;
import com.selmenia.fangxinjob.dialog.ResumeDialog;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ResUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.utils.UUIDUtils;
import com.selmenia.fangxinjob.utils.ViewUtils;
import com.selmenia.fangxinjob.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds shared state: jobId from the launching intent, the list paging counters, the list adapter
 * and the last detail record. Network callbacks update this state and the views.
 */
public class JobDetailActivity extends BaseActivity<ActivityJobDetailBinding> {

    /**
     * Stays 0 when the "id" extra is missing, and 0 is then sent as the id in every job request.
     */
    private int jobId = 0;
    /**
     * One-based page number for job/index. It advances only after a successful parse, so a failed
     * or empty page is never skipped.
     */
    private int page = 1;
    /**
     * Page size sent as "num" with each list request.
     */
    private final int num = 10;
    /**
     * Created in initListView. loadListData and the scroll listener both need it, so setupView
     * builds it before the first load.
     */
    private ListRvAdapter mListAdapter;
    /**
     * Null until job/detail first returns a parsable record. Each reload replaces it, and addSign
     * and onRestart read its special-type and dialog flags.
     */
    private RecordBean jobInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the id before setupView starts its requests, so job/detail and the later actions
        // use the intended posting.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                this.jobId = bundle.getInt("id");
            }
        }
        // Views are filled first, then listeners are attached. setupListener reads mListAdapter in
        // its scroll callback, and initListView in setupView creates it.
        setupView();
        setupListener();
    }

    @Override
    protected void onResume() {
        // A flag value of 2 means the user must be signed up with no further tap. A value of 1,
        // written by the sign-up button before login, does nothing here.
        super.onResume();
        //检查登录后报名标记
        int authSignFlag = MMKVUtils.getInt("AUTH_SIGN_FLAG", 0);
        if (authSignFlag == 2) {
            // The flag is removed before the delayed sign-up runs, so a later resume, such as
            // coming back from a dialog, cannot sign up twice.
            MMKVUtils.remove("AUTH_SIGN_FLAG");
            //延迟执行
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //直接报名
                    addSign(mContext, jobId, new OnSignCallBack() {
                        // Reloads with tip false, so the first bundle dialog check in
                        // checkBaoxianDialog is not repeated after a sign-up.
                        @Override
                        public void onSuccess(RecordBean signupInfo) {
                            //重载岗位信息
                            initJobInfo(false);
                        }
                    });
                }
            }, 1000);
        }
    }

    //页面唤起，检查需要跳转的页面
    @Override
    protected void onRestart() {
        // onRestart runs only when the activity comes back from the stopped state. The saved
        // signup id is therefore handled when the user returns to this page, not on first launch.
        super.onRestart();
        //检查需要执行的跳转操作
        String signupId = MMKVUtils.getString("back_signup_id", "");
        // An empty string, the default, means nothing is pending. The key is removed before the
        // redirect so it happens at most once.
        if (!signupId.isEmpty()) {
            MMKVUtils.remove("back_signup_id");
            //附带跳转报名详情页
            int type = 1;
            // Type 2 is used only when is_special is present and equals 3, for example is_special
            // 3 → type 2 and is_special 1 → type 1. addSign's redirect branches use the same
            // choice.
            if (jobInfo.containsKey("is_special")) {
                if (jobInfo.getInt("is_special") == 3) {
                    //特殊岗位
                    type = 2;
                }
            }
            ToolUtils.signupRedirect(1, signupId, type);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a pending sign-up flag when the page closes, so it cannot carry over to another
        // job detail page.
        MMKVUtils.remove("AUTH_SIGN_FLAG");
    }

    public void setupView() {
        // Reads the id again from the same extras, which gives the same value onCreate already
        // stored.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                this.jobId = bundle.getInt("id");
            }
        }
        //岗位信息
        initJobInfo(true);
        // The adapter must exist before loadListData, which returns early while mListAdapter is
        // null.
        initListView();
        // "init" clears the adapter first. The page stays at its starting value of 1, because
        // nothing here resets it.
        loadListData("init");
    }

    private void setupListener() {
        //页面判断
        if (binding == null) {
            return;
        }
        binding.navBack.setOnClickListener(v -> {
            finish();
        });
        // Opens the guarantee page with no extras, whatever the job is.
        binding.lineBaozhang.setOnClickListener(v -> {
            ToolUtils.openActivity(JobBaozhangActivity.class, null);
        });
        // The debounced listener ignores rapid repeat taps, which would otherwise send several
        // toggle requests to favorite/addfavorite.
        binding.navFavorite.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Guests are sent to login instead. No flag is stored, so favouriting does not
                // resume after login the way sign-up does.
                if (TokenUtils.hasLogin()) {
                    addFavorite();
                } else {
                    ToolUtils.toLogin(mContext);
                }
            }
        });
        //展开内容
        binding.btnMore.setOnClickListener(v -> {
            // Hides the button and lets the content view grow to its full height. The same
            // expansion runs automatically in initJobInfo for short content.
            binding.btnMore.setVisibility(View.GONE);
            //展开内容
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.jobTxtContent.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            binding.jobTxtContent.setLayoutParams(params);
        });
        //滚动监听
        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Paging fires only when the offset equals the exact bottom position, that is,
                // child height minus viewport height, and only while the footer offers more: not
                // while a page is loading, nor after the last. The page number advances only after
                // a successful parse.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && mListAdapter.getFooterStatus().equals("loadmore")) {
                    //滚动到底部
                    loadListData("load");
                }
            }
        });
    }

    private void initJobInfo(boolean tip) {
        // Fetches the posting by jobId. tip true, used only on first load, also runs the bundle
        // dialog check once the views are filled.
        HttpUtils.post("job/detail", new RecordBean().set("id", jobId), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean jsonBody) {
                //页面判断
                if (isFinishing() || isDestroyed() || binding == null) {
                    return;
                }
                // Any positive status counts as a usable posting. Statuses 2 and 3 still fill the
                // page, but lower down they switch the sign-up button to a disabled gray state.
                if (jsonBody.getInt("status") > 0) {
                    //岗位信息
                    jobInfo = ToolUtils.getRecord(jsonBody.getStr("data"));
                    //数据判断
                    if (jobInfo == null) {
                        // Returns with the views unchanged if the data field does not parse into a
                        // record.
                        return;
                    }
                    ViewUtils.setText(binding.txtTitle, jobInfo.getStr("title"));
                    ViewUtils.setText(binding.txtPrice, jobInfo.getStr("price"));
                    // The unit suffix "元/" + per is shown unless price is exactly the literal
                    // compared here. For example, a price of 150 and a per of 天 display 150 and
                    // 元/天.
                    if (!jobInfo.getStr("price").equals("面议")) {
                        ViewUtils.setText(binding.txtPer, "元/" + jobInfo.getStr("per"));
                    }
                    ViewUtils.setText(binding.txtShopName, jobInfo.getStr("shop_name"));
                    // real_type 1 gets the individual labels and icons. Any other value gets the
                    // company layout, and only that layout gets a tappable shop row.
                    if (jobInfo.getInt("real_type").equals(1)) {
                        //个体商户
                        ViewUtils.setText(binding.txtRealTitle, "招聘者信息");
                        ViewUtils.setText(binding.txtRealTypeName, jobInfo.getStr("real_type_name"));
                        binding.imgShopLogo.setImageResource(R.drawable.ic_person);
                        binding.imgRealType.setImageResource(R.drawable.ic_realname);
                    } else {
                        //企业商户
                        ViewUtils.setText(binding.txtRealTitle, "企业信息");
                        ViewUtils.setText(binding.txtRealTypeName, jobInfo.getStr("real_type_name"));
                        binding.imgShopLogo.setImageResource(R.drawable.ic_company);
                        binding.imgRealType.setImageResource(R.drawable.ic_realname2);
                        //跳转详情页
                        binding.lineShop.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                // Opens the shop page with shop_id. Any exception while reading
                                // the id or opening the page is swallowed, so the tap does
                                // nothing.
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", jobInfo.getInt("shop_id"));
                                    ToolUtils.openActivity(ShopInfoActivity.class, bundle);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                    // The contact row is hidden when person is empty, so no blank label appears.
                    if (!jobInfo.getStr("person").isEmpty()) {
                        ViewUtils.setText(binding.txtPerson, jobInfo.getStr("person"));
                    } else {
                        binding.linePerson.setVisibility(View.GONE);
                    }
                    // The hit count is shown as given by the server, with no number formatting.
                    binding.txtHits.setText("浏览：" + jobInfo.getStr("hits"));
                    binding.txtWorkAddress.setText(jobInfo.getStr("address"));
                    binding.txtWorkDate.setText(jobInfo.getStr("work_date"));
                    binding.txtWorkTime.setText(jobInfo.getStr("work_time"));
                    //岗位标签
                    binding.lineTag.removeAllViews();
                    // The tag container is cleared first, because each reload would otherwise add
                    // another copy of every tag.
                    if (!jobInfo.getStr("tag").isEmpty()) {
                        binding.lineTag.setVisibility(View.VISIBLE);
                        // Splits on commas, so "a,b" gives two tag views. A trailing comma adds no
                        // empty tag, because String.split drops trailing empty strings.
                        String[] tag = jobInfo.getStr("tag").split(",");
                        //加载到标签组件
                        for (String item : tag) {
                            TextView tv = new TextView(mContext);
                            tv.setText(item);
                            binding.lineTag.addView(tv);
                            //样式修改
                            tv.setBackgroundResource(R.drawable.bg_xml_item_job_tag);
                            // Styling is applied after addView, which is fine because
                            // setLayoutParams below replaces the default params the container gave
                            // the view.
                            tv.setTextSize(11f);
                            tv.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(2), SizeUtils.dp2px(6), SizeUtils.dp2px(2));
                            // Each tag is wrap-content with an 8 dp right margin and a 3 dp top
                            // margin, which spaces the tags in a row.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.rightMargin = SizeUtils.dp2px(8);
                            layoutParams.topMargin = SizeUtils.dp2px(3);
                            tv.setLayoutParams(layoutParams);
                        }
                    } else {
                        binding.lineTag.setVisibility(View.GONE);
                    }
                    //报名数量
                    ViewUtils.setText(binding.txtBaomingCount, jobInfo.getStr("signed_count"));
                    //报名人员列表
                    bindBaomingList(jobInfo.getStr("sign_list"));
                    //报名按钮
                    if (jobInfo.getInt("is_sign").equals(1)) {
                        //当前用户，已报名该商家
                        binding.btnBaoming.setText("已报名(联系商家)");
                        //跳转报名记录
                        binding.btnBaoming.setOnClickListener(v -> {
                            // The button redirects with fixed type 1, whatever is_special is. The
                            // redirect paths in addSign choose the type from is_special instead.
                            ToolUtils.signupRedirect(1, jobInfo.getStr("signup_id"), 1);
                        });
                    } else if (jobInfo.getInt("is_sign").equals(2)) {
                        //当前用户，该商家名下存在其它报名岗位
                        binding.btnBaoming.setText("已报名该商家其他职位");
                        //点击提示
                        binding.btnBaoming.setOnClickListener(v -> {
                            // Only a toast is shown here. A signup id is not available for this
                            // case.
                            ToastUtils.showCenter("请进入报名记录联系商家", 2000);
                        });
                    } else if (jsonBody.getInt("status").equals(1)) {
                        // The sign-up action is offered only when the detail status is exactly 1
                        // and the user has no sign-up for this shop.
                        binding.btnBaoming.setText("立即报名");
                        //快速报名
                        binding.btnBaoming.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                //判断是否登录
                                if (!TokenUtils.hasLogin()) {
                                    //未登录，设置标记
                                    MMKVUtils.put("AUTH_SIGN_FLAG", 1);
                                    //唤起登录
                                    ToolUtils.toLogin(mContext);
                                    // Returns after launching login. The stored flag 1 is left for
                                    // the login flow, and onResume acts on it only once it becomes
                                    // 2.
                                    return;
                                }
                                //已登录，执行报名操作
                                addSign(mContext, jobId, new OnSignCallBack() {
                                    @Override
                                    public void onSuccess(RecordBean signupInfo) {
                                        //重载岗位信息
                                        initJobInfo(false);
                                    }
                                });
                            }
                        });
                    } else if (jsonBody.getInt("status").equals(2)) {
                        // Status 2 shows the server message, removes the click action and grays
                        // the button. Status 3 below is handled the same way.
                        binding.btnBaoming.setText(jsonBody.getStr("msg"));
                        binding.btnBaoming.setOnClickListener(null);
                        //修改按钮样式
                        binding.btnBaoming.setBackground(ResUtils.getDrawable(R.drawable.btn_xml_gray));
                        binding.btnBaoming.setTextColor(ResUtils.getColor(R.color.txt_input));
                    } else if (jsonBody.getInt("status").equals(3)) {
                        binding.btnBaoming.setText(jsonBody.getStr("msg"));
                        binding.btnBaoming.setOnClickListener(null);
                        //修改按钮样式
                        binding.btnBaoming.setBackground(ResUtils.getDrawable(R.drawable.btn_xml_gray));
                        binding.btnBaoming.setTextColor(ResUtils.getColor(R.color.txt_input));
                    }
                    //判断是否已收藏
                    if (jobInfo.getStr("is_favorite").equals("1")) {
                        //替换收藏图标
                        binding.imgFavorite.setImageResource(R.drawable.ic_xml_favorite2);
                    }
                    //加载HTML内容
                    binding.jobTxtContent.loadDataWithBaseURL(null, jobInfo.getStr("content"), "text/html", "utf-8", null);
                    //禁用内容长按复制
                    binding.jobTxtContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return true;
                        }
                    });
                    binding.jobTxtContent.setLongClickable(false);
                    //内容较短时直接展开
                    if (jobInfo.getStr("content").getBytes().length < 300) {
                        // Content under 300 bytes is expanded at once with no "more" button.
                        // String.getBytes uses UTF-8 on Android, so roughly 100 Chinese
                        // characters, at 3 bytes each, already reach the limit.
                        binding.btnMore.setVisibility(View.GONE);
                        //展开内容
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.jobTxtContent.getLayoutParams();
                        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        binding.jobTxtContent.setLayoutParams(params);
                    }
                    //地图定点
                    if (jobInfo.getInt("type").equals(2) && !jobInfo.getStr("longitude").isEmpty()) {
                        // Only type 2 jobs with a longitude get a map link. Latitude is not
                        // checked, and the address is URL-encoded with Uri.encode before it goes
                        // into the query.
                        binding.lineAddress.setOnClickListener(v -> {
                            // Builds an AMap marker URI as position=longitude,latitude plus the
                            // encoded name, and opens it through openWeb with the title passed as
                            // the second argument.
                            ToolUtils.openWeb(mContext, "https://uri.amap.com/marker?position="
                                    + jobInfo.getStr("longitude") + ","
                                    + jobInfo.getStr("latitude") + "&name="
                                    + Uri.encode(jobInfo.getStr("address"))
                                    + "&src=mypage&coordinate=gaode&callnative=1", "高德地图");
                        });
                    }
                    // Type 1 jobs hide the whole address row, so the map link set above can never
                    // be tapped for them.
                    if (jobInfo.getInt("type").equals(1)) {
                        //隐藏地址点击区域
                        binding.lineAddress.setVisibility(View.GONE);
                    }
                    //岗位包保
                    if (tip) {
                        //检查是否弹包保组队
                        checkBaoxianDialog();
                    }
                } else {
                    //岗位下架或错误，提示并退出页面
                    ToastUtils.showCenter(jsonBody.getStr("msg"), 2000);
                    //延迟退出页面
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The page closes 1.5 s after the toast, so the removed-job or error
                            // message can be read first.
                            finish();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed request shows the message and closes the page at once, because there is
                // no posting to display.
                ToastUtils.showCenter(message, 2000);
                finish();
            }
        });
    }

    private void addFavorite() {
        // The same endpoint both adds and removes a favourite. The icon follows the is_favorite
        // value in the reply, not a local toggle.
        HttpUtils.post("favorite/addfavorite", new RecordBean().set("id", jobId), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean jsonBody) {
                //页面判断
                if (isFinishing() || isDestroyed() || binding == null) {
                    return;
                }
                // Only status 1 changes the icon. Any other status shows the server message and
                // leaves the icon unchanged.
                if (jsonBody.getInt("status") == 1) {
                    //收藏成功/取消收藏
                    ToastUtils.showCenter(jsonBody.getStr("msg"), 2000);
                    //替换图标
                    RecordBean data = ToolUtils.getRecord(jsonBody.getStr("data"));
                    // is_favorite 1 shows the filled icon and any other value the outline.
                    // initJobInfo only ever sets the filled icon and never resets it.
                    if (data.getInt("is_favorite") == 1) {
                        binding.imgFavorite.setImageResource(R.drawable.ic_xml_favorite2);
                    } else {
                        binding.imgFavorite.setImageResource(R.drawable.ic_xml_favorite);
                    }
                } else {
                    //错误提示
                    ToastUtils.showCenter(jsonBody.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    //列表初始化（岗位列表）
    private void initListView() {
        //页面判断
        if (binding == null) {
            return;
        }
        //初始化列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data. bindView returns the shared job row layout, and
        // ListDataUtils.bindJobItem fills each row.
        mListAdapter = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean item) {
                //绑定岗位信息
                ListDataUtils.bindJobItem(mContext, holder, position, item);
            }

            @Override
            public int bindView() {
                return R.layout.item_job;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    private void loadListData(String type) {
        //页面判断
        if (binding == null || mListAdapter == null) {
            return;
        }
        // Only the "init" load clears the adapter, and later loads append through loadMore.
        if (type.equals("init")) {
            //首次加载，清空数据
            mListAdapter.clear();
        }
        // Sends the page, the page size, the stored city names and the last coordinates. Missing
        // values default to an empty string or 0.0.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        map.put("city", MMKVUtils.getString("LOCAL_CITY", ""));
        map.put("ip_city", MMKVUtils.getString("IP_CITY", ""));
        map.put("lng", MMKVUtils.getDouble("LOCATION_LNG", 0.0));
        map.put("lat", MMKVUtils.getDouble("LOCATION_LAT", 0.0));
        //底部加载状态
        mListAdapter.setFooter("loading", "数据加载中...");
        //请求岗位信息
        HttpUtils.post("job/index", map, new HttpUtils.HttpCallback<RecordBean>() {
            // The footer was set to "loading" before the request, so the scroll listener cannot
            // start a second load until this callback sets a new footer state.
            @Override
            public void onSuccess(RecordBean jsonBody) {
                //页面判断
                if (isFinishing() || isDestroyed() || binding == null || mListAdapter == null) {
                    return;
                }
                if (type.equals("init")) {
                    //页面初始化
                }
                // A positive status with a parsable list appends the rows, shows the server
                // message in the footer and moves to the next page. For example, page 1 succeeds
                // and the next request asks for page 2.
                if (jsonBody.getInt("status") > 0) {
                    //获取信息数据
                    List<RecordBean> list = ToolUtils.getRecordList(jsonBody.getStr("data"));
                    // A null parse result, like a non-positive status, switches the footer to
                    // "nomore", which stops further scroll loads.
                    if (list != null) {
                        mListAdapter.loadMore(list);
                        //更新底部加载模式
                        mListAdapter.setFooter("loadmore", jsonBody.getStr("msg"));
                        //标记页码加1
                        page++;
                    } else {
                        //解析不到数据
                        mListAdapter.setFooter("nomore", "暂无岗位信息");
                    }
                } else {
                    //未获取到数据
                    mListAdapter.setFooter("nomore", "暂无岗位信息");
                }
            }

            @Override
            public void onFailure(String message) {
                // A network failure also sets "nomore", so paging stops for this page's lifetime
                // even after a temporary error.
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }

    //检查是否弹出岗位包保组队
    private void checkBaoxianDialog() {
        //岗位是否弹窗
        if (jobInfo.getInt("job_show_dialog").equals(1)) {
            //请求数据，判断是否执行弹窗
            int partBaoxianCount = MMKVUtils.getInt("partBaoxianCount1_" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyyMMdd"), 0);
            // Sends today's counter to the server, read from a key that ends with the yyyyMMdd of
            // the current date, plus the device GUID and type 1. The server decides whether
            // PartBaoxianDialog opens for this job.
            HttpUtils.post("partbaoxian/isshow", new RecordBean().set("count", partBaoxianCount).set("guid", UUIDUtils.getGUID()).set("type", 1), new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean jsonBody) {
                    // The dialog opens only when the server returns status 1, and a failed request
                    // shows nothing.
                    if (jsonBody.getInt("status").equals(1)) {
                        //执行弹窗
                        new PartBaoxianDialog(mContext).setJobId(jobId).show();
                    }
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
    }

    //岗位报名操作
    public void addSign(Context context, int jobId, OnSignCallBack onCallBack) {
        // Status 1 means signed up, 2 means a resume is needed first, and -1 means not logged in.
        // Any other status only shows its message. The caller's callback runs only on status 1,
        // including a status 1 reached by the retry after the resume dialog.
        HttpUtils.post("signup/addsign", new RecordBean().set("id", jobId), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean jsonBody) {
                // The callback runs before any redirect or dialog, so the detail page reloads
                // while the follow-up runs.
                if (jsonBody.getInt("status").equals(1)) {
                    // signupInfo may be null if data does not parse. Every redirect below checks
                    // for that and skips the redirect in that case.
                    RecordBean signupInfo = ToolUtils.getRecord(jsonBody.getStr("data"));
                    //回执请求
                    onCallBack.onSuccess(signupInfo);
                    //埋点上报
                    ToolUtils.uploadInfo("sign", null);
                    //检查是否弹出包保组队弹窗
                    int partBaoxianCount = MMKVUtils.getInt("partBaoxianCount2_" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyyMMdd"), 0);
                    // Reads job_show_dialog2 from the jobInfo field, not from the reply. The
                    // post-sign-up dialog therefore depends on the last detail response loaded.
                    if (jobInfo.getInt("job_show_dialog2").equals(1)) {//岗位报名成功后，弹出弹窗
                        // Uses the same per-day counter pattern with the "partBaoxianCount2_"
                        // prefix and type 2, so the second dialog is counted apart from the first.
                        HttpUtils.post("partbaoxian/isshow", new RecordBean().set("count", partBaoxianCount).set("guid", UUIDUtils.getGUID()).set("type", 2), new HttpUtils.HttpCallback<RecordBean>() {
                            @Override
                            public void onSuccess(RecordBean bean) {
                                if (bean.getInt("status").equals(1)) {
                                    //执行弹窗
                                    PartBaoxian2Dialog partBaoxianDialog = new PartBaoxian2Dialog(context);
                                    // On success the dialog closes and the signup id is saved, and
                                    // onRestart redirects when the user returns. On failure the
                                    // redirect happens at once, then the dialog closes.
                                    partBaoxianDialog.setJobId(jobId).setOnCallBack(new PartBaoxian2Dialog.OnCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            //关闭弹窗
                                            partBaoxianDialog.dismiss();
                                            //缓存需要跳转的报名id
                                            if (signupInfo != null) {
                                                // The id is saved instead of redirecting now,
                                                // because the success path appears to leave this
                                                // page. onRestart then handles the redirect.
                                                MMKVUtils.put("back_signup_id", signupInfo.getStr("signup_id"));
                                            }
                                        }

                                        @Override
                                        public void onFail() {
                                            //直接跳转到对应的页面
                                            if (signupInfo != null) {
                                                int type = 1;
                                                if (jobInfo.containsKey("is_special")) {
                                                    if (jobInfo.getInt("is_special") == 3) {
                                                        //特殊岗位
                                                        type = 2;
                                                    }
                                                }
                                                ToolUtils.signupRedirect(1, signupInfo.getStr("signup_id"), type);
                                            }
                                            partBaoxianDialog.dismiss();
                                        }
                                    }).show();
                                } else {
                                    //不满足，直接报名成功跳转
                                    ToastUtils.showCenter(jsonBody.getStr("msg"), 2000);
                                    // The toast shows the message from the sign-up reply, not from
                                    // the dialog check. The redirect waits 1 s so the message is
                                    // seen first.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (signupInfo != null) {
                                                int type = 1;
                                                if (jobInfo.containsKey("is_special")) {
                                                    if (jobInfo.getInt("is_special") == 3) {
                                                        //特殊岗位
                                                        type = 2;
                                                    }
                                                }
                                                ToolUtils.signupRedirect(1, signupInfo.getStr("signup_id"), type);
                                            }
                                        }
                                    }, 1000);
                                }
                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        });
                    } else {
                        //不满足，直接报名成功跳转
                        ToastUtils.showCenter(jsonBody.getStr("msg"), 2000);
                        // Same delayed redirect as when the server declines the dialog, used when
                        // the job does not enable the second dialog at all.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (signupInfo != null) {
                                    int type = 1;
                                    if (jobInfo.containsKey("is_special")) {
                                        if (jobInfo.getInt("is_special") == 3) {
                                            //特殊岗位
                                            type = 2;
                                        }
                                    }
                                    ToolUtils.signupRedirect(1, signupInfo.getStr("signup_id"), type);
                                }
                            }
                        }, 1000);
                    }
                } else if (jsonBody.getInt("status").equals(2)) {
                    //验证简历数据，弹窗，后再次报名
                    ResumeDialog resumeDialog = new ResumeDialog(context);
                    // After the resume dialog succeeds, addSign runs again and passes the new
                    // result to the original callback. The page then reloads once the retry signs
                    // up.
                    resumeDialog.setOnCallBack(new ResumeDialog.OnCallBack() {
                        @Override
                        public void onSuccess() {
                            //关闭弹窗
                            resumeDialog.dismiss();
                            //再次调用报名
                            addSign(context, jobId, new OnSignCallBack() {
                                @Override
                                public void onSuccess(RecordBean signupInfo) {
                                    onCallBack.onSuccess(signupInfo);
                                }
                            });
                        }
                    }).show();
                } else if (jsonBody.getInt("status").equals(-1)) {
                    //未登录，跳转登录
                    ToolUtils.toLogin(context);
                } else {
                    //错误提示
                    ToastUtils.showCenter(jsonBody.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    //绑定报名人员列表
    private void bindBaomingList(String listStr) {
        //页面判断
        if (binding == null) {
            return;
        }
        // Removes the old avatars first so a reload after sign-up does not stack duplicates.
        binding.baomingLayout.removeAllViews();
        try {
            // A null list or a parse error throws inside the try and is swallowed, which leaves
            // the container empty.
            List<RecordBean> list = ToolUtils.getRecordList(listStr);
            for (int i = 0; i < list.size(); i++) {
                RecordBean item = list.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_sign, null);
                // Each avatar is 30 dp square in a RelativeLayout, so without margins all of them
                // would sit on the same spot.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtils.dp2px(30), SizeUtils.dp2px(30));
                // Each avatar is moved right by 20 dp per index, so neighbours overlap by 10 dp.
                // For example, index 2 starts at 40 dp and ends at 70 dp.
                params.leftMargin = SizeUtils.dp2px(i * 20);
                view.setLayoutParams(params);
                RoundImageView imageView = view.findViewById(R.id.img_job_sign);
                // Image loading is skipped once the activity is judged destroyed, since Glide.with
                // fails for a destroyed activity.
                if (!ToolUtils.isDestroy(this)) {
                    Glide.with(mContext).load(item.getStr("headimgurl")).into(imageView);
                }
                binding.baomingLayout.addView(view);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called by addSign with the parsed sign-up record, which can be null, only after the server
     * accepts the sign-up.
     */
    public interface OnSignCallBack {
        void onSuccess(RecordBean signupInfo);
    }
}
