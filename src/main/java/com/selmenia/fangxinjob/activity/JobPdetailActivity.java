/*
 * Shows one job's detail fetched by id, lets the user favorite it and sign up for it, and lists
 * more jobs below with paged loading. onCreate reads the id from the intent, setupView starts the
 * detail request and the first list page, and setupListener wires the back, favorite, shop,
 * scroll-paging and agreement actions. initJobInfo fills the views and picks the sign-up button's
 * text and action, and the sign-up flows call it again to refresh. MMKV keys carry state across
 * visits: AUTH_SIGN_FLAG makes onResume call addSign, and back_signup_id makes onRestart redirect.
 * jobInfo is shared by the button handlers, addSign and onRestart, and is set only by a successful
 * detail reply.
 */
package com.selmenia.fangxinjob.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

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
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityJobPdetailBinding;
import com.selmenia.fangxinjob.dialog.PartBaoxian2Dialog;
import com.selmenia.fangxinjob.dialog.ResumeDialog;
import com.selmenia.fangxinjob.dialog.SignPayDialog;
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
 * The layout is reached through the inherited binding, and delayed work is posted on the inherited
 * mHandler, with mContext as the context for dialogs and inflation.
 */
public class JobPdetailActivity extends BaseActivity<ActivityJobPdetailBinding> {

    /**
     * Built in initListView, which must run before loadListData and before any scroll event,
     * because both read this adapter's methods and footer state.
     */
    private ListRvAdapter mListAdapter;

    //数据加载相关
    private int jobId = 0;
    /**
     * page is sent with each list request and grows by one only after a reply with a non-null
     * list, so it points at the next page to fetch; num is the page size sent with it.
     */
    private int page = 1, num = 10;

    /**
     * Null until the first detail reply with a positive status, then replaced whole on each later
     * refresh.
     */
    private RecordBean jobInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // jobId stays 0 when the intent has no extras or no "id" key, and the detail, favorite and
        // sign-up requests are then sent with id 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jobId = bundle.containsKey("id") ? bundle.getInt("id") : 0;
        }

        setupView();
        setupListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored value of 2 makes this screen sign up once when it comes back to the front. The
        // key is removed before the delayed call, so a later resume does not sign up a second
        // time; on success the detail is reloaded so the button shows the new sign state.
        if (MMKVUtils.getInt("AUTH_SIGN_FLAG", 0) == 2) {
            MMKVUtils.remove("AUTH_SIGN_FLAG");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addSign(mContext, jobId, new OnSignCallBack() {
                        @Override
                        public void onSuccess(RecordBean data) {
                            initJobInfo(false);
                        }
                    });
                }
            }, 1000);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // addSign stores this id when its dialog succeeds. Removing it before the redirect means
        // one return to this screen triggers one redirect. The last argument is 2 when is_special
        // is 3 and 1 otherwise, the same rule addSign uses.
        String back_signup_id = MMKVUtils.getString("back_signup_id", "");
        if (!back_signup_id.isEmpty()) {
            MMKVUtils.remove("back_signup_id");
            ToolUtils.signupRedirect(1, back_signup_id, (jobInfo.containsKey("is_special") && jobInfo.getInt("is_special").equals(3)) ? 2 : 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag lives in MMKV, which is shared app-wide, so it is cleared here to keep it from
        // firing the sign-up on some later visit to this screen.
        MMKVUtils.remove("AUTH_SIGN_FLAG");
    }


    public void setupView() {
        // The list view goes first because loadListData adds its footer and items to mListAdapter,
        // which initListView creates.
        initListView();
        initJobInfo(true);
        loadListData("init");

    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> {
            finish();
        });

        // Debounced so quick repeat taps do not send several toggle requests; a user who is not
        // logged in is sent to login instead.
        binding.navFavorite.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (TokenUtils.hasLogin()) {
                    addFavorite();
                } else {
                    ToolUtils.toLogin(mContext);
                }
            }
        });

        binding.lineShop.setOnClickListener(v -> {
            // Any exception here, such as a tap before the detail reply has set jobInfo, is
            // caught, and the tap then does nothing.
            try {
                Bundle param = new Bundle();
                param.putInt("id", jobInfo.getInt("shop_id"));
                ToolUtils.openActivity(ShopInfoActivity.class, param);
            } catch (Exception ex) {
            }
        });

        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The NestedScrollView has one child, so its measured height is the full content
                // height.
                int viewHeight = v.getChildAt(0).getMeasuredHeight();
                int scrollViewHeight = v.getMeasuredHeight();

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, a 3000 px child in an 1800 px view gives 1200. This loads
                // the next page each time the bottom is hit while the footer offers more: not
                // while a page is loading, nor after the last.
                if (scrollY == viewHeight - scrollViewHeight && mListAdapter.getFooterStatus().equals("loadmore")) {
                    loadListData("load");
                }
            }
        });

        binding.txtPayXieyi.setOnClickListener(v -> {
            // Opens the payment agreement page through ToolUtils.openWeb with a fixed title.
            ToolUtils.openWeb(mContext, "https://api.example/wap.php/fxjz/pay", "支付协议");
        });
    }

    private void initJobInfo(boolean tips) {
        // Reply status decides the path: a positive status parses data into jobInfo and fills the
        // views; zero or below shows the message and closes the screen.
        HttpUtils.post("job/detail", new RecordBean().set("id", jobId), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result.getInt("status") > 0) {
                    jobInfo = ToolUtils.getRecord(result.getStr("data"));

                    ViewUtils.setText(binding.txtTitle, jobInfo.getStr("title"));

                    ViewUtils.setText(binding.txtBaomingCount, jobInfo.getStr("signed_count"));
                    bindBaomingList(jobInfo.getStr("sign_list"));

                    ViewUtils.setText(binding.txtShopName, jobInfo.getStr("shop_name"));

                    ViewUtils.setText(binding.txtPayMoney, jobInfo.getStr("pay_money"));
                    // The old price gets a currency sign and a strike-through; OR-ing the flag
                    // keeps the TextView's other paint flags.
                    ViewUtils.setText(binding.txtPayOldmoney, "￥" + jobInfo.getStr("pay_oldmoney"));
                    binding.txtPayOldmoney.setPaintFlags(binding.txtPayOldmoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // is_sign is tested before the reply status, so a job already signed for gets
                    // the contact or notice action whatever the status is. A positive status other
                    // than 1, 2 or 3 leaves the button as the layout or an earlier call set it.
                    if (jobInfo.getInt("is_sign").equals(1)) {
                        binding.btnBaoming.setText("已报名(联系商家)");
                        binding.btnBaoming.setOnClickListener(v -> {
                            // Already signed: the tap redirects using the signup_id from the
                            // detail, always with type 1.
                            ToolUtils.signupRedirect(1, jobInfo.getStr("signup_id"), 1);
                        });
                    } else if (jobInfo.getInt("is_sign").equals(2)) {
                        binding.btnBaoming.setText("已报名该商家其他职位");
                        binding.btnBaoming.setOnClickListener(v -> {
                            ToastUtils.showCenter("请进入报名记录联系商家", 2000);
                        });
                    } else if (result.getInt("status").equals(1)) {
                        // Open for sign-up: the tap needs a login, then checks the resume before
                        // showing the payment dialog.
                        binding.btnBaoming.setText("同意并立即抢购");
                        binding.btnBaoming.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                if (!TokenUtils.hasLogin()) {
                                    ToolUtils.toLogin(mContext);
                                    return;
                                }

                                // A resume/info status of 1 goes straight to SignPayDialog; any
                                // other status shows ResumeDialog first and opens SignPayDialog
                                // from its success callback. A failed request does nothing, so the
                                // tap has no visible effect.
                                HttpUtils.post("resume/info", (Object) null, new HttpUtils.HttpCallback<RecordBean>() {
                                    @Override
                                    public void onSuccess(RecordBean resumeResult) {
                                        if (resumeResult.getInt("status").equals(1)) {
                                            SignPayDialog signPayDialog = new SignPayDialog(mContext);
                                            signPayDialog.setJobId(jobId)
                                                    .setOnCallBack(new BaseDialog.OnCallBack() {
                                                        @Override
                                                        public void onPositive() {
                                                            // The detail is reloaded after a positive result so
                                                            // the button moves to its signed state.
                                                            initJobInfo(false);
                                                            signPayDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onNegtive() {
                                                            signPayDialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            ResumeDialog resumeDialog = new ResumeDialog(mContext);
                                            resumeDialog.setOnCallBack(new ResumeDialog.OnCallBack() {
                                                @Override
                                                public void onSuccess() {
                                                    resumeDialog.dismiss();
                                                    SignPayDialog signPayDialog = new SignPayDialog(mContext);
                                                    signPayDialog.setJobId(jobId)
                                                            .setOnCallBack(new BaseDialog.OnCallBack() {
                                                                @Override
                                                                public void onPositive() {
                                                                    initJobInfo(false);
                                                                    signPayDialog.dismiss();
                                                                }

                                                                @Override
                                                                public void onNegtive() {
                                                                    signPayDialog.dismiss();
                                                                }
                                                            }).show();
                                                }
                                            }).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String error) {

                                    }
                                });
                            }
                        });
                    } else if (result.getInt("status").equals(2)) {
                        // Statuses 2 and 3 are handled the same way: the server message becomes
                        // the label, the click listener is removed and the button is greyed.
                        binding.btnBaoming.setText(result.getStr("msg"));
                        binding.btnBaoming.setOnClickListener(null);
                        binding.btnBaoming.setBackground(ResUtils.getDrawable(R.drawable.btn_xml_gray));
                        binding.btnBaoming.setTextColor(ResUtils.getColor(R.color.txt_input));
                    } else if (result.getInt("status").equals(3)) {
                        binding.btnBaoming.setText(result.getStr("msg"));
                        binding.btnBaoming.setOnClickListener(null);
                        binding.btnBaoming.setBackground(ResUtils.getDrawable(R.drawable.btn_xml_gray));
                        binding.btnBaoming.setTextColor(ResUtils.getColor(R.color.txt_input));
                    }

                    // The filled icon is set only when is_favorite is the string "1"; otherwise
                    // the icon keeps whatever it already shows, so a refresh does not clear it.
                    if (jobInfo.getStr("is_favorite").equals("1")) {
                        binding.imgFavorite.setImageResource(R.drawable.ic_xml_favorite2);
                    }

                    // The job text is HTML from the server, loaded with no base URL, so relative
                    // links and images in it have no page to resolve against.
                    binding.jobTxtContent.loadDataWithBaseURL(null, jobInfo.getStr("content"), "text/html", "utf-8", null);
                    // 禁止长按操作
                    binding.jobTxtContent.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                        }
                    });
                    //在代码中控制
                    binding.jobTxtContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return true;
                        }
                    });
                    //不显示长按弹窗
                    binding.jobTxtContent.setLongClickable(false);

                } else {
                    ToastUtils.showCenter(result.getStr("msg"), 2000);
                    // The close is delayed 1.5 s so the toast can be seen first; a failed request
                    // closes the screen at once.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showCenter(error, 2000);
                finish();
            }
        });
    }

    private void addFavorite() {
        // The server toggles the favorite and returns the new state in data.is_favorite: 1 shows
        // the filled icon and anything else the outline one. A failed request changes nothing.
        HttpUtils.post("favorite/addfavorite", new RecordBean().set("id", jobId), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean favoriteResult) {
                if (favoriteResult.getInt("status") == 1) {
                    ToastUtils.showCenter(favoriteResult.getStr("msg"), 2000);
                    Integer is_favorite = ToolUtils.getRecord(favoriteResult.getStr("data")).getInt("is_favorite");
                    if (is_favorite == 1) {
                        binding.imgFavorite.setImageResource(R.drawable.ic_xml_favorite2);
                    } else {
                        binding.imgFavorite.setImageResource(R.drawable.ic_xml_favorite);
                    }
                } else {
                    ToastUtils.showCenter(favoriteResult.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    private void bindBaomingList(String listData) {
        // Old avatars are removed first, so each refresh rebuilds the row rather than adding to
        // it.
        binding.baomingLayout.removeAllViews();
        try {
            List<RecordBean> tableData = ToolUtils.getRecordList(listData);

            for (int i = 0; i < tableData.size(); i++) {
                RecordBean tableInfo = tableData.get(i);

                View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_job_sign, null);

                // Each avatar is 30 dp square and shifted 20 dp further right than the one before,
                // so they overlap by 10 dp. For example, avatar 2 starts at 40 dp and ends at 70
                // dp, covering the last 10 dp of avatar 1, which spans 20 to 50 dp.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtils.dp2px(30), SizeUtils.dp2px(30));
                params.leftMargin = SizeUtils.dp2px(20 * i);
                cardView.setLayoutParams(params);

                RoundImageView jobSignImg = cardView.findViewById(R.id.img_job_sign);
                // Glide is skipped when ToolUtils.isDestroy reports this activity as destroyed,
                // since Glide.with on a destroyed activity throws.
                if (!ToolUtils.isDestroy(this))
                    Glide.with(mContext).load(tableInfo.getStr("headimgurl")).into(jobSignImg);

                binding.baomingLayout.addView(cardView);
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Only success is reported; failures are handled inside addSign with toasts, dialogs or a
     * login redirect.
     */
    public interface OnSignCallBack {
        void onSuccess(RecordBean data);
    }

    public void addSign(Context context, int jobId, OnSignCallBack onCallBack) {
        // Status 1 is success, 2 asks for a resume and retries, -1 sends the user to login, and
        // any other status shows the server message. A failed request does nothing.
        HttpUtils.post("signup/addsign", new RecordBean().set("id", jobId), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean signResult) {
                if (signResult.getInt("status").equals(1)) {
                    RecordBean signupInfo = ToolUtils.getRecord(signResult.getStr("data"));

                    // The caller's callback runs before any dialog or redirect; from onResume it
                    // reloads the detail.
                    onCallBack.onSuccess(signupInfo);

                    ToolUtils.uploadInfo("sign", null);

                    // The count is read from a key ending in today's date as yyyyMMdd, so it
                    // starts at 0 each day, and is sent to the server along with a GUID and type
                    // 2. This method reads the key but does not write it.
                    String currDate = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyyMMdd");
                    Integer partBaoxianCount = MMKVUtils.getInt("partBaoxianCount2_" + currDate, 0);
                    // job_show_dialog2 is read from jobInfo, so this depends on a detail reply
                    // having arrived before the sign-up.
                    if (jobInfo.getInt("job_show_dialog2").equals(1)) {
                        HttpUtils.post("partbaoxian/isshow", new RecordBean().set("count", partBaoxianCount).set("guid", UUIDUtils.getGUID()).set("type", 2), new HttpUtils.HttpCallback<RecordBean>() {
                            @Override
                            public void onSuccess(RecordBean showResult) {
                                if (showResult.getInt("status").equals(1)) {
                                    // Dialog success stores the signup id for onRestart to
                                    // redirect once the user comes back to this screen; dialog
                                    // failure redirects at once.
                                    PartBaoxian2Dialog partBaoxianDialog = new PartBaoxian2Dialog(context);
                                    partBaoxianDialog.setJobId(jobId)
                                            .setOnCallBack(new PartBaoxian2Dialog.OnCallBack() {
                                                @Override
                                                public void onSuccess() {
                                                    partBaoxianDialog.dismiss();

                                                    if (signupInfo != null)
                                                        MMKVUtils.put("back_signup_id", signupInfo.getStr("signup_id"));
                                                }

                                                @Override
                                                public void onFail() {
                                                    if (signupInfo != null) {
                                                        int signupType = (jobInfo.containsKey("is_special") && jobInfo.getInt("is_special").equals(3)) ? 2 : 1;
                                                        ToolUtils.signupRedirect(1,  signupInfo.getStr("signup_id"), signupType);
                                                    }

                                                    partBaoxianDialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else {
                                    // When the dialog is not to be shown, this shows the sign-up
                                    // message and redirects after 1 s, the same as the branch
                                    // where the dialog is off for this job.
                                    ToastUtils.showCenter(signResult.getStr("msg"), 2000);
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (signupInfo != null) {
                                                int signupType = (jobInfo.containsKey("is_special") && jobInfo.getInt("is_special").equals(3)) ? 2 : 1;
                                                ToolUtils.signupRedirect(1, signupInfo.getStr("signup_id"), signupType);
                                            }
                                        }
                                    }, 1000);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
                    } else {
                        ToastUtils.showCenter(signResult.getStr("msg"), 2000);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (signupInfo != null) {
                                    int signupType = (jobInfo.containsKey("is_special") && jobInfo.getInt("is_special").equals(3)) ? 2 : 1;
                                    ToolUtils.signupRedirect(1, signupInfo.getStr("signup_id"), signupType);
                                }
                            }
                        }, 1000);
                    }
                } else if (signResult.getInt("status").equals(2)) {
                    // After the resume is saved, addSign runs again for the same job and passes
                    // its result to the first caller's callback, so that caller's refresh still
                    // happens. Another status 2 reply shows the resume dialog again.
                    ResumeDialog resumeDialog = new ResumeDialog(context);
                    resumeDialog.setOnCallBack(new ResumeDialog.OnCallBack() {
                        @Override
                        public void onSuccess() {
                            resumeDialog.dismiss();

                            addSign(context, jobId, new OnSignCallBack() {
                                @Override
                                public void onSuccess(RecordBean data) {
                                    onCallBack.onSuccess(data);
                                }
                            });
                        }
                    }).show();
                } else if (signResult.getInt("status").equals(-1)) {
                    ToolUtils.toLogin(context);
                } else {
                    ToastUtils.showCenter(signResult.getStr("msg"), 2000);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    private void initListView() {
        // Rows use the item_job layout and are filled by ListDataUtils.bindJobItem; the adapter
        // starts with no data.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new ListRvAdapter(mContext, null) {
            @Override
            public void bindData(NormalHolder holder, int position, RecordBean item) {
                ListDataUtils.bindJobItem(mContext, holder, position, item);
            }

            @Override
            public int bindView() {
                return R.layout.item_job;
            }
        };
        binding.recyclerView.setAdapter(mListAdapter);
    }

    /**
     * "init" clears the adapter before the request, while "load" appends to it. page is not reset
     * here, so the request always asks for the current value of page.
     */
    private void loadListData(String type) {
        if (type.equals("init")) {
            mListAdapter.clear();
        }

        Map map = new HashMap();
        map.put("page", page);
        map.put("num", num);
        // City and location come from MMKV, defaulting to an empty string and 0 when nothing is
        // stored.
        map.put("city", MMKVUtils.getString("LOCAL_CITY", ""));
        map.put("ip_city", MMKVUtils.getString("IP_CITY", ""));
        map.put("lng", MMKVUtils.getDouble("LOCATION_LNG", 0));
        map.put("lat", MMKVUtils.getDouble("LOCATION_LAT", 0));
        // The loading footer is set before the request and replaced by loadmore or nomore when the
        // reply arrives, or by nomore with the failure when the request fails.
        mListAdapter.setFooter("loading", "数据加载中...");
        HttpUtils.post("job/index", map, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean listResult) {
                if (type.equals("init")) {
                }

                // A non-null list, even an empty one, is appended, keeps the footer at loadmore
                // with the server message, and moves page on. A null list or a status of zero or
                // below sets nomore, which stops scroll paging.
                if (listResult.getInt("status") > 0) {
                    List<RecordBean> tableData = ToolUtils.getRecordList(listResult.getStr("data"));
                    if (tableData != null) {
                        mListAdapter.loadMore(tableData);
                        mListAdapter.setFooter("loadmore", listResult.getStr("msg"));

                        page++;
                        return;
                    }
                }

                mListAdapter.setFooter("nomore", "暂无岗位信息");
            }

            @Override
            public void onFailure(String error) {
                mListAdapter.setFooter("nomore", "网络请求失败");
            }
        });
    }

}
