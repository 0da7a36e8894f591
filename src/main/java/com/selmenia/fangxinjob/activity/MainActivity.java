/*
 * Hosts the bottom tab bar and its five tab fragments, and gives other code a static handle for
 * setting tab badges. onCreate asks the server whether the task tab should appear and wires the
 * tab clicks. It then shows the home tab and may switch to a tab named in the launch intent after
 * a short delay. Each tab change is one fragment transaction that hides every fragment made so far
 * and shows or lazily adds the chosen one, so a fragment keeps its state once created. The static
 * instance is set in onCreate and cleared in onDestroy, where the unread-count listener and the
 * MessageUtils timer are also released.
 */
package com.selmenia.fangxinjob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityMainBinding;
import com.selmenia.fangxinjob.dialog.QuitTipDialog;
import com.selmenia.fangxinjob.fragment.HomeFragment;
import com.selmenia.fangxinjob.fragment.JobFragment;
import com.selmenia.fangxinjob.fragment.NoticeFragment;
import com.selmenia.fangxinjob.fragment.RenwuFragment;
import com.selmenia.fangxinjob.fragment.UserFragment;
import com.selmenia.fangxinjob.third.authlogin.AuthLoginUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MessageUtils;
import com.selmenia.fangxinjob.utils.ResUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this object, so a
     * newer instance created before an older one is destroyed stays reachable.
     */
    private static MainActivity mInstance;
    private HomeFragment homeFragment;
    private JobFragment jobFragment;
    private RenwuFragment renwuFragment;
    private NoticeFragment noticeFragment;
    private UserFragment userFragment;
    private FragmentManager fragmentManager;
    /**
     * Kept so that the exact listener added in initTIMUnreadCount can be removed in onDestroy.
     */
    private V2TIMConversationListener conversationListener;
    /**
     * Becomes true only when the tab-show request answers status 1; onBackPressed then also uses
     * it to decide whether the first back press may open the quit dialog.
     */
    private boolean isRenwuShow = false;

    /**
     * True until the quit dialog has been shown once in this activity; after that a first press
     * only shows a toast.
     */
    private boolean isShowQuitTip = true;

    /**
     * Time in milliseconds of the press that opened the current exit window; starting at 0 makes
     * the very first press always count as a first press.
     */
    private long firstBackPressTime = 0;
    private static final long BACK_PRESS_INTERVAL = 1500; // 1.5秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are not restored from a saved state: they are added afresh below, and restored
        // ones would lie under them twice.
        super.onCreate(null);
        // 强制状态栏颜色
        getWindow().setStatusBarColor(ResUtils.getColor(R.color.transparent));
        // 隐藏ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mInstance = this;
        checkRenwuShow();
        setupNavigation();
        toTab();
        // 启动计时器
        MessageUtils.getInstance().startTimer();
        // 请求消息
        MessageUtils.getInstance().getAskRequest();
        // 初始化TIM未读数
        initTIMUnreadCount();
        // 一键登录预加载
        AuthLoginUtils.getInstance().preLogin(mContext,null);
        // 上传活跃信息
        ToolUtils.uploadInfo("active",null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止计时器
        MessageUtils.getInstance().stopTimer();
        // Pairs with the add in initTIMUnreadCount; without it the conversation manager would keep
        // the listener and, through it, this destroyed activity.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        // 避免内存泄漏
        if (mInstance == this) {
            mInstance = null;
        }
    }

    // 获取当前实例，为空时重启应用
    public static MainActivity getInstance() {
        // When no instance exists the app is relaunched, but this call still returns null, so
        // callers must handle null here as well.
        if (mInstance == null) {
            AppUtils.relaunchApp();
        }
        return mInstance;
    }

    // 安全获取实例（可能为null）
    public static MainActivity getSafeInstance() {
        // 实例和binding均存在时才返回
        if (mInstance != null && mInstance.binding != null) {
            return mInstance;
        }
        return null;
    }
    
    /**
     * 跳转到指定Tab
     */
    private void toTab() {
        Intent intent = getIntent();
        if (intent != null) {
            int tabIndex = intent.getIntExtra("tab_index", -1);
            // Only 0 to 3 are accepted, in switchFragment's numbering (0 home, 1 job, 2 task, 3
            // notice); a missing extra gives -1 and nothing happens. The switch is posted 100 ms
            // later on a handler made on the main thread, so it runs after the default home tab
            // set up by setupNavigation.
            if (tabIndex >= 0 && tabIndex <= 3) {
                // 跳转不同的Tab
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchFragment(tabIndex);
                    }
                }, 100);
            }
        }
    }
    
    private void setupNavigation() {
        // Must be set before any switchFragment call, since every switch uses this manager. The
        // task-tab icon is an animated GIF loaded without disk caching, while the other tab icons
        // are swapped as drawables in switchFragment.
        fragmentManager = getSupportFragmentManager();
        // 加载GIF
        Glide.with(this)
            .asGif()
            .load(R.drawable.ficon0)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.imgRenwu);
        // 设置点击监听器
        binding.navHome.setOnClickListener(v -> switchFragment(0));
        // The indexes 0 to 4 given here match the cases in switchFragment.
        binding.navJob.setOnClickListener(v -> switchFragment(1));
        binding.navRenwu.setOnClickListener(v -> switchFragment(2));
        binding.navNotice.setOnClickListener(v -> switchFragment(3));
        binding.navUser.setOnClickListener(v -> switchFragment(4));
        // 默认显示首页
        switchFragment(0);
    }

    // 检查任务中心是否显示
    private void checkRenwuShow() {
        // The request is asynchronous, and the task tab keeps its layout visibility until a reply
        // with status exactly 1 makes it visible. A failure is ignored, so isRenwuShow stays
        // false.
        HttpUtils.post("index/tabshow", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                if (data.getInt("status").equals(1)) {
                    // 显示任务中心
                    isRenwuShow = true;
                    binding.navRenwu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });

    }

    public void switchFragment(int position) {
        // The reset and the selection go into one transaction. initNavigationSelection
        // unhighlights every tab and hides every existing fragment, then the case below highlights
        // one tab and shows its fragment, or creates and adds it on first use. An index outside 0
        // to 4 leaves every fragment hidden and no tab highlighted. Case 2 changes no icon or
        // text, because its icon is the GIF.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有Fragment
        initNavigationSelection(transaction);
        // 显示选中的Fragment
        switch (position) {
            case 0: // 首页
                binding.txtHome.setTextColor(ResUtils.getColor(R.color.txt_default));
                binding.imgHome.setImageResource(R.drawable.ft05);
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.main_container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1: // 快捷找工作
                binding.txtJob.setTextColor(ResUtils.getColor(R.color.txt_default));
                binding.imgJob.setImageResource(R.drawable.ft06);
                if (jobFragment == null) {
                    jobFragment = JobFragment.newInstance();
                    transaction.add(R.id.main_container, jobFragment);
                } else {
                    transaction.show(jobFragment);
                }
                break;
            case 2: // 任务
                if (renwuFragment == null) {
                    renwuFragment = RenwuFragment.newInstance();
                    transaction.add(R.id.main_container, renwuFragment);
                } else {
                    transaction.show(renwuFragment);
                }
                break;
            case 3: // 通知
                binding.txtNotice.setTextColor(ResUtils.getColor(R.color.txt_default));
                binding.imgNotice.setImageResource(R.drawable.ft07);
                if (noticeFragment == null) {
                    noticeFragment = NoticeFragment.newInstance();
                    transaction.add(R.id.main_container, noticeFragment);
                } else {
                    transaction.show(noticeFragment);
                }
                break;
            case 4: // 我的
                binding.txtUser.setTextColor(ResUtils.getColor(R.color.txt_default));
                binding.imgUser.setImageResource(R.drawable.ft08);
                if (userFragment == null) {
                    userFragment = UserFragment.newInstance();
                    transaction.add(R.id.main_container, userFragment);
                } else {
                    transaction.show(userFragment);
                }
                break;
        }
        // commit schedules the transaction; the fragment changes are not applied at once.
        transaction.commit();
    }

    // 初始化导航栏
    private void initNavigationSelection(FragmentTransaction transaction) {
        // 重置所有导航项的选择状态
        binding.txtHome.setTextColor(ResUtils.getColor(R.color.txt_main));
        binding.txtJob.setTextColor(ResUtils.getColor(R.color.txt_main));
        binding.txtNotice.setTextColor(ResUtils.getColor(R.color.txt_main));
        binding.txtUser.setTextColor(ResUtils.getColor(R.color.txt_main));
        binding.imgHome.setImageResource(R.drawable.ft01);
        binding.imgJob.setImageResource(R.drawable.ft02);
        binding.imgNotice.setImageResource(R.drawable.ft03);
        binding.imgUser.setImageResource(R.drawable.ft04);
        // 隐藏所有Fragment
        if (homeFragment != null) transaction.hide(homeFragment);
        // Fragments never selected are still null and are skipped.
        if (jobFragment != null) transaction.hide(jobFragment);
        if (renwuFragment != null) transaction.hide(renwuFragment);
        if (noticeFragment != null) transaction.hide(noticeFragment);
        if (userFragment != null) transaction.hide(userFragment);
    }
    
    /**
     * 初始化TIM未读数
     */
    private void initTIMUnreadCount() {
        // Registered once per activity creation and removed at its destroy. Every change only asks
        // MessageUtils to recount unread messages.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                // 未读数变化时统计
                MessageUtils.getInstance().updateTimUnreadCount();
            }
        });
    }
    
    /**
     * 设置角标数量
     * @param position 导航栏位置 0-3
     * @param count 角标数量，0则隐藏
     */
    public void setBadgeCount(int position, int count) {
        // A count of 0 or below hides the badge, and a count above 99 shows 99+. For example, 150
        // shows 99+ and 42 shows 42. A position without a badge view does nothing.
        TextView badgeView = getBadgeView(position);
        if (badgeView != null) {
            if (count <= 0) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                if (count > 99) {
                    badgeView.setText("99+");
                } else {
                    badgeView.setText(String.valueOf(count));
                }
            }
        }
    }
    
    /**
     * 显示小圆点
     * @param position 导航栏位置 0-3
     */
    public void showBadge(int position) {
        TextView badgeView = getBadgeView(position);
        // 设置为空字符串，显示为小圆点
        if (badgeView != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText("");
        }
    }
    
    /**
     * 隐藏角标
     * @param position 导航栏位置 0-3
     */
    public void hideBadge(int position) {
        TextView badgeView = getBadgeView(position);
        if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
    }
    
    /**
     * 获取角标TextView
     * @param position 导航栏位置 0-3
     * @return 对应位置的角标TextView，找不到返回null
     */
    public TextView getBadgeView(int position) {
        // Returns null while binding is null. Badge positions run 0 home, 1 job, 2 notice, 3 user,
        // which differs from switchFragment's indexes, where 2 is the task tab and 3 is notice.
        if (binding == null) {
            return null;
        }
        switch (position) {
            case 0: return binding.badgeHome;
            case 1: return binding.badgeJob;
            case 2: return binding.badgeNotice;
            case 3: return binding.badgeUser;
            default: return null;
        }
    }
    
    /**
     * 清除所有角标
     */
    public void clearAllBadges() {
        hideBadge(0);
        hideBadge(1);
        hideBadge(2);
        hideBadge(3);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1500 ms exit. After a press at 10000 ms, a press at 11000 ms gives a
        // gap of 1000, not above 1500, so the app exits. A press at 12000 ms instead starts a new
        // window. On a first press, the quit dialog appears once when the task tab is on;
        // otherwise a toast is shown.
        long currentTime = System.currentTimeMillis();
        // 检查是否超过双击间隔
        if (currentTime - firstBackPressTime > BACK_PRESS_INTERVAL) {
            // 第一次按下返回键
            firstBackPressTime = currentTime;
            if (isRenwuShow) {
                if (isShowQuitTip) {
                    isShowQuitTip = false;
                    // 首次显示退出提示弹窗
                    QuitTipDialog quitTipDialog = new QuitTipDialog(mContext);
                    quitTipDialog.show();
                } else {
                    // 非首次显示返回提示
                    ToastUtils.showShort("再按一次返回键退出应用");
                }
            } else {
                // 显示返回提示
                ToastUtils.showShort("再按一次返回键退出应用");
            }
        } else {
            // 第二次按下返回键，在时间间隔内
            moveTaskToBack(true);
            // moveTaskToBack(true) sends the whole task behind other apps before finish removes
            // this activity.
            finish();
        }
    }
}
