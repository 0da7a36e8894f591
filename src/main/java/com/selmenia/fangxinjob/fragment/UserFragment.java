/*
 * Shows the user's profile header, with a masked phone number and four signup counts, plus a
 * banner carousel and a set of entry rows. The profile is fetched from user/info when the view is
 * created, each time the fragment is shown again, and on each user reload event. Those events come
 * over EventBus, registered in onViewCreated and unregistered in onDestroyView. A status of 1
 * fills the header, and -1 resets it to a login prompt. Rows that need an account check the stored
 * login first and send the user to login otherwise. The four signup rows open the same screen with
 * types 0 to 3.
 */
package com.selmenia.fangxinjob.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.selmenia.fangxinjob.activity.FavoriteActivity;
import com.selmenia.fangxinjob.activity.UserResumeActivity;
import com.selmenia.fangxinjob.activity.UserSetActivity;
import com.selmenia.fangxinjob.activity.UserSignupActivity;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseFragment;
import com.selmenia.fangxinjob.databinding.FragmentUserBinding;
import com.selmenia.fangxinjob.third.authlogin.AuthLoginUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.widget.BannerImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment<FragmentUserBinding> {

    /**
     * Last profile parsed from a successful user/info reply. It is null until then, or whenever
     * parsing returns null.
     */
    private RecordBean userInfo;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupListener();
        // The register call that follows pairs with the unregister in onDestroyView, so each
        // created view registers exactly once.
        initUserInfo();
        //注册总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers work: it pre-loads the login page with no callback and
        // re-fetches the profile.
        if (!hidden) {
            //提前加载登录页面
            AuthLoginUtils.getInstance().preLogin(mContext, null);
            initUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消注册总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用户信息变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserReload(BusBean.UserReloadEvent event) {
        // Delivered on the main thread. The event's contents are not read; the profile is simply
        // fetched again.
        initUserInfo();
    }

    /**
     * 初始化控件
     */
    private void setupView() {
        loadBanner();
    }

    /**
     * 初始化监听器
     */
    private void setupListener() {
        binding.lineFavorite.setOnClickListener(view -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserResumeActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        // The four signup rows open the same screen with type 0, 1, 2 and 3 in order. The bundle
        // is built even when the user is sent to login instead.
        binding.lineBaoming1.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserSignupActivity.class, bundle);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        binding.lineBaoming2.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserSignupActivity.class, bundle);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        binding.lineBaoming3.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserSignupActivity.class, bundle);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        binding.lineBaoming4.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserSignupActivity.class, bundle);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        binding.btnResume.setOnClickListener(view -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserResumeActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        // Requires login and opens the favorites screen.
        binding.lineFavorite.setOnClickListener(view -> {
            if (TokenUtils.hasLogin()) {
                ToolUtils.openActivity(FavoriteActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });

        // The web rows below open their pages without any login check. The support page appends
        // the current token, as the signup list does.
        binding.lineHezuo.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://tpc.jobapp.example/web/fangxin/business.html", "商务合作");
        });

        binding.lineFeedback.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://tpc.jobapp.example/kefuv3s/fangxin/#/pages/kefu/feedback?app_id=YOUR_APP_ID", "报个BUG");
        });

        binding.lineShop.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://tpc.jobapp.example/wap.php/minishop/fxjz", "我要招聘");
        });

        binding.lineKefu.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://tpc.jobapp.example/kefuv3s/fangxin/#/pages/kefu/index?app_id=YOUR_APP_ID&userToken=" + TokenUtils.getToken(), "平台客服");
        });

        // Settings opens without a login check.
        binding.lineSet.setOnClickListener(view -> {
            ToolUtils.openActivity(UserSetActivity.class, null);
        });
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // Sends encrypt set to 1. Status 1 fills the header and -1 shows the login prompt. Any
        // other status, or a failure, leaves the header as it was.
        HttpUtils.post("user/info", new RecordBean().set("encrypt", 1), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean response) {
                if (response.getInt("status") == 1) {
                    // The data string is parsed into a record. Header fields are written only for
                    // a non-null record, but the click handlers below are installed either way.
                    userInfo = ToolUtils.getRecord(response.getStr("data"));
                    if (userInfo != null) {
                        binding.txtName.setText(userInfo.getStr("nickname"));
                        // Masks the middle four digits of the first run of 11 digits, so
                        // 13812345678 becomes 138****5678. A value without such a run is shown
                        // unchanged.
                        binding.txtTel.setText(userInfo.getStr("tel").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        binding.txtTel.setVisibility(View.VISIBLE);

                        // sign_count through sign_count3 fill the four count views in order.
                        binding.txtCount1.setText(userInfo.getStr("sign_count"));
                        binding.txtCount2.setText(userInfo.getStr("sign_count1"));
                        binding.txtCount3.setText(userInfo.getStr("sign_count2"));
                        binding.txtCount4.setText(userInfo.getStr("sign_count3"));
                    }
                    // Debouncing listeners drop rapid repeat taps. Login is checked again at tap
                    // time, since it can change after this reply.
                    binding.txtName.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            if (TokenUtils.hasLogin()) {
                                ToolUtils.openActivity(UserResumeActivity.class, null);
                            } else {
                                ToolUtils.toLogin(mContext);
                            }
                        }
                    });
                    binding.imgAvatar.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            if (TokenUtils.hasLogin()) {
                                ToolUtils.openActivity(UserResumeActivity.class, null);
                            } else {
                                ToolUtils.toLogin(mContext);
                            }
                        }
                    });
                } else if (response.getInt("status") == -1) {
                    // Resets the header to a login prompt, hides the phone and sets every count to
                    // 0. Both taps then lead straight to login.
                    binding.txtName.setText("立即登录");
                    binding.txtTel.setVisibility(View.GONE);
                    binding.txtCount1.setText("0");
                    binding.txtCount2.setText("0");
                    binding.txtCount3.setText("0");
                    binding.txtCount4.setText("0");
                    binding.txtName.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            ToolUtils.toLogin(mContext);
                        }
                    });
                    binding.imgAvatar.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            ToolUtils.toLogin(mContext);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 加载banner
     */
    private void loadBanner() {
        // Old images are cleared before the height is set and new data is fetched.
        binding.userBanner.clearData();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.userBanner.getLayoutParams();
        // Height is 0.213 of the screen width minus 24dp. For example, 1080 px at 3x density gives
        // (1080 - 72) * 0.213 = 214.7, truncated to 214 px.
        params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24)) * 0.213);
        binding.userBanner.setLayoutParams(params);

        // Asks for the banner slot with code userBanner. Status 1 shows and fills it, any other
        // status hides it, and a failure leaves it as it was.
        HttpUtils.post("abill/index", new RecordBean().set("code", "userBanner"), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean response) {
                //封装数据
                if (response.getInt("status") == 1) {
                    try {
                        binding.userBanner.setVisibility(View.VISIBLE);
                        List<RecordBean> bannerList = ToolUtils.getRecordList(response.getStr("data"));
                        List<String> images = new ArrayList<>();

                        for (RecordBean item : bannerList) {
                            images.add(item.getStr("picurl"));
                        }

                        binding.userBanner.setImageUrls(images);
                        binding.userBanner.setOnBannerClickListener(new BannerImageView.OnBannerClickListener() {
                            @Override
                            public void onBannerClick(int position, String url) {
                                // position indexes bannerList, whose order matches the image list
                                // because both come from the same loop.
                                RecordBean data = bannerList.get(position);
                                // The hit is posted with no callback, and the page opens without
                                // waiting for it. flag, linkurl and param go to openPage as they
                                // are.
                                HttpUtils.post("abill/addhits", new RecordBean().set("id", data.getStr("id")), null);
                                ToolUtils.openPage(data.getStr("flag"), mContext, data.getStr("linkurl"), data.getStr("param"));
                            }
                        });
                        binding.userBanner.setScrollInterval(5000);
                        binding.userBanner.setAutoScroll(true);
                    } catch (Exception e) {
                    }
                } else {
                    binding.userBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
