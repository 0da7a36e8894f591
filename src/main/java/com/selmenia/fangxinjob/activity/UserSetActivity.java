/*
 * Settings screen for push status, personalized recommendations, cache, legal pages and logout.
 * Tapping the push row stores the current notification state and the tap time in
 * SharedPreferences, then opens the system app settings. On return, onResume reads those values
 * back and relaunches the app if notifications went from on to off within 30 seconds; otherwise it
 * clears them. The recommendation switch is loaded from "user/info", and each change to it posts
 * to "user/editgexing". Logout clears the token and IM session, broadcasts a reload event and
 * closes the page.
 */
package com.selmenia.fangxinjob.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityUserSetBinding;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.third.tim.TimUtils;
import com.selmenia.fangxinjob.utils.CacheUtils;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

public class UserSetActivity extends BaseActivity<ActivityUserSetBinding> {
    // SharedPreferences相关的键值
    private static final String PREF_NAME = "permission_check";
    /**
     * These keys are written by the push row's click handler and read, then removed, by
     * checkPermissionChangeFromPrefs.
     */
    private static final String KEY_HAS_CLICKED = "has_clicked_permission";
    private static final String KEY_INITIAL_STATE = "initial_permission_state";
    private static final String KEY_CLICK_TIME = "click_time";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
        setupListener();
    }

    @Override
    protected void onStart() {
        // Running on every start means the push label also picks up a change the user made in
        // system settings before returning.
        super.onStart();
        // 检测通知状态
        isNotificationEnabled();
    }

    // 返回页面时检查通知权限变化
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onStart, so the push label is already refreshed when the restart
        // check runs.
        checkPermissionChangeFromPrefs();
    }

    private void checkPermissionChangeFromPrefs() {
        // 1. 获取SharedPreferences实例
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // 2. 从SharedPreferences读取之前跳转系统设置时保存的状态和时间
        boolean hasClicked = prefs.getBoolean(KEY_HAS_CLICKED, false);
        long clickTime = prefs.getLong(KEY_CLICK_TIME, 0);

        // 3. 只有用户之前点击过跳转才需要检查
        if (hasClicked) {
            // 4. 时间验证
            long timeDiff = System.currentTimeMillis() - clickTime;
            // For example, returning 20 seconds after the tap allows the comparison, while
            // returning after 45 seconds skips it and only clears the stored values.
            if (timeDiff < 30 * 1000) { // 30秒内有效
                // 5. 获取跳转系统设置前的权限状态
                boolean initialState = prefs.getBoolean(KEY_INITIAL_STATE, false);

                // 6. 获取当前权限状态
                boolean currentState = NotificationUtils.areNotificationsEnabled();

                // 7. 关键判断：仅当从"已开启"变为"已关闭"时才重启
                if (initialState && !currentState) {
                    // The flags go first (at once: the relaunch ends this process), so that the
                    // relaunched app does not restart again.
                    prefs.edit().remove(KEY_HAS_CLICKED).remove(KEY_INITIAL_STATE).remove(KEY_CLICK_TIME).commit();
                    // Any other outcome, such as notifications turned on, left unchanged, or a
                    // missed 30-second window, falls through to the cleanup below instead.
                    AppUtils.relaunchApp(true);
                    return;
                }
            }
            // 8. 清理标记（未重启时清理）
            prefs.edit()
                    .remove(KEY_HAS_CLICKED)
                    .remove(KEY_INITIAL_STATE)
                    .remove(KEY_CLICK_TIME)
                    .apply();
        }
    }

    private void setupView() {
        // 个性化推荐
        isOpenGexing();
        // Row visibility is set only here, so a login or logout while this page stays open does
        // not change it.
        if (!TokenUtils.hasLogin()) {
            binding.lineLoginOut.setVisibility(View.GONE);
        }
        // 获取缓存大小
        try {
            // If size calculation throws, txtCache keeps its layout text.
            String cacheSize = CacheUtils.getTotalCacheSize(mContext);
            binding.txtCache.setText(cacheSize);
        } catch (Exception e) {
        }
        // 获取版本号
        binding.txtVersion.setText("v" + AppUtils.getAppVersionName());
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());

        // 账号与安全
        binding.lineAccount.setOnClickListener(view -> {
            if(TokenUtils.hasLogin()) {
                ToolUtils.openActivity(UserSecurityActivity.class, null);
            } else {
                ToolUtils.toLogin(mContext);
            }
        });
        // 打开消息推送
        binding.linePush.setOnClickListener(view -> {
            // 1. 记录当前的状态（跳转前的初始状态）
            boolean initialState = NotificationUtils.areNotificationsEnabled();

            // 2. 记录跳转的时间（用于超时判断）
            long currentTime = System.currentTimeMillis();

            // 3. 把这两个值存到SharedPreferences里
            getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_HAS_CLICKED, true)    // 标记：用户点击了跳转
                    .putBoolean(KEY_INITIAL_STATE, initialState) // 标记：跳转前的状态
                    .putLong(KEY_CLICK_TIME, currentTime) // 标记：跳转的时间
                    .apply(); // 异步保存，不阻塞线程

            // 4. 跳转系统设置页面
            PermissionUtils.launchAppDetailsSettings();
        });

        // 个性化推荐
        binding.switchGexing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every state change posts at once, including one caused by setChecked in
                // isOpenGexing, because CompoundButton calls this listener whenever the checked
                // state changes.
                setGexing(isChecked);
            }
        });

        // 清理缓存
        binding.lineCache.setOnClickListener(view -> {
            // The CacheDiskUtils store is cleared before the first measurement. The toast then
            // reports the size CacheUtils saw before its own clearing, while txtCache shows what
            // remains afterwards.
            CacheDiskUtils.getInstance().clear();
            try {
                String cacheSize = CacheUtils.getTotalCacheSize(mContext);
                // 清除照片缓存
                CacheUtils.clearAllCache(mContext);
                // 获取清除后的数值
                String remainSize = CacheUtils.getTotalCacheSize(mContext);
                binding.txtCache.setText(remainSize);
                ToastUtils.showCenter("已为您腾出" + cacheSize + "空间", 2000);
            } catch (Exception e) {
            }
        });

        // 用户协议
        binding.lineXieyi.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://app.example/wap.php/fxjz/xieyi", "用户协议");
        });
        // 隐私政策
        binding.lineYinsi.setOnClickListener(view -> {
            ToolUtils.openWeb(mContext, "https://app.example/wap.php/fxjz/yinsi", "隐私政策");
        });

        // 企业资质
        binding.lineZizhi.setOnClickListener(view -> ToolUtils.openActivity(QualificationActivity.class, null));

        // 退出登录
        binding.lineLoginOut.setOnClickListener(view -> logOff());
    }

    /**
     * 验证用户是否打开推送
     */
    private void isNotificationEnabled() {
        // 判断系统推送开关
        boolean isEnabled = NotificationUtils.areNotificationsEnabled();
        if (isEnabled) {
            binding.txtPush.setText("已开启");
        } else {
            binding.txtPush.setText("已关闭");
        }
    }

    /**
     * 验证是否打开个性推荐
     */
    private void isOpenGexing() {
        // Only a reply with status 1 touches the switch: a null record or any is_gexing other than
        // 1 turns it off, while failures leave it as it was.
        HttpUtils.post("user/info", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean res) {
                if (res.getInt("status") == 1) {
                    RecordBean userInfo = ToolUtils.getRecord(res.getStr("data"));
                    // 判断个性化推荐
                    boolean isOpen = false;
                    if (userInfo != null) {
                        if (userInfo.getInt("is_gexing") == 1) {
                            isOpen = true;
                        } else {
                            isOpen = false;
                        }
                    }
                    binding.switchGexing.setChecked(isOpen);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 个性化推荐
     */
    private void setGexing(boolean isOpen) {
        RecordBean map = new RecordBean();
        map.set("is_gexing", isOpen ? 1 : 0);
        // With no callback, the reply is not examined, and the switch keeps the new state whatever
        // the server answers.
        HttpUtils.post("user/editgexing", map, null);
    }

    // 退出登录
    private void logOff() {
        final InfoDialog logOffDialog = new InfoDialog(mContext);
        // Nothing is cleared until onPositive runs. The token and IM session are cleared before
        // the reload event is posted, so any screen reacting to the event already finds the token
        // gone.
        logOffDialog.setTitle("退出提示").setContent("您确认退出当前账号？").setOnCallBack(new BaseDialog.OnCallBack() {
            @Override
            public void onPositive() {
                // 清除用户信息/token
                TokenUtils.clearToken();
                // IM 退出登录
                TimUtils.logout();
                logOffDialog.dismiss();
                // 重置个人信息
                EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
                finish();
            }

            @Override
            public void onNegtive() {
                logOffDialog.dismiss();
            }
        }).show();
    }

}
