/*
 * Shows one in-app banner at a time at the top of the current activity. It slides in from above,
 * hides itself after 8 seconds, and closes on an upward swipe or a tap. A single shared instance
 * keeps the banner view, the activity holding it and the showing flag. init, or the first
 * showMessage, inflates the view into that activity's content frame. updateCurrentActivity must be
 * called when the activity changes, because it detaches the view so the next message is inflated
 * into the new activity. destroy releases both references.
 */
package com.selmenia.fangxinjob.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.R;

public class TopMessageManager {
    private static TopMessageManager instance;
    private Activity currentActivity;
    private View messageView;
    /**
     * True from the start of showMessage until the banner has fully faded after auto-hide, or
     * cleared at once by hideMessage; while true, new messages are dropped rather than queued.
     */
    private boolean isShowing = false;
    /**
     * The raw screen Y and the banner's translation at ACTION_DOWN; every move is measured from
     * these.
     */
    private float touchStartY;
    private float touchStartTranslationY;
    private boolean isSliding = false;
    /** The pending 8-second auto-hide of the message showing; a dismissal drops it. */
    private Runnable autoHide;
    /**
     * Measured in raw pixels, not dp, so the physical swipe distance needed changes with screen
     * density.
     */
    private static final float SWIPE_THRESHOLD = 100; // 上滑阈值

    private TopMessageManager() {
    }

    public static TopMessageManager getInstance() {
        if (instance == null) {
            instance = new TopMessageManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.currentActivity = activity;
        // Only the first call inflates; later calls just switch currentActivity, so the view stays
        // in the activity it was first added to until updateCurrentActivity or destroy removes it.
        if (messageView == null) {
            // 从XML加载布局
            messageView = activity.getLayoutInflater().inflate(R.layout.view_top_message, null);
            
            // 设置布局参数，考虑安全区域
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.topMargin = SizeUtils.dp2px(12) + BarUtils.getStatusBarHeight(); // 状态栏高度 + 额外间距
            params.leftMargin = SizeUtils.dp2px(12);  // 添加左边距
            params.rightMargin = SizeUtils.dp2px(12); // 添加右边距
            messageView.setLayoutParams(params);

            // 初始时隐藏消息视图
            messageView.setVisibility(View.GONE);
            
            // 获取根视图并添加消息视图
            ViewGroup rootView = activity.findViewById(android.R.id.content);
            rootView.addView(messageView);

            // 添加触摸监听
            messageView.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    // Returning true on DOWN claims the gesture, so MOVE and UP arrive here.
                    // Because the listener consumes them, the view's own click handling never
                    // runs, which is why UP calls performClick itself.
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        touchStartTranslationY = messageView.getTranslationY();
                        isSliding = false;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float deltaY = event.getRawY() - touchStartY;
                        // 只处理上滑
                        if (deltaY <= 0) {
                            // Only a move past the touch slop is a slide; a still finger or a
                            // pixel of jitter stays a tap.
                            if (deltaY < -ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) isSliding = true;
                            float newTranslation = touchStartTranslationY + deltaY;
                            messageView.setTranslationY(newTranslation);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float totalDeltaY = event.getRawY() - touchStartY;
                        // Example: a release 150 px above the start (-150 < -100) dismisses the
                        // banner. At -60 it springs back, and counts as a tap only if isSliding
                        // stayed false.
                        if (totalDeltaY < -SWIPE_THRESHOLD) {
                            // 上滑超过阈值，关闭消息
                            hideMessage();
                        } else {
                            // 回弹到初始位置
                            messageView.animate()
                                    .translationY(0)
                                    .setDuration(200)
                                    .start();

                            // 处理点击事件
                            if (!isSliding && messageView.hasOnClickListeners()) {
                                messageView.performClick();
                            }
                        }
                        return true;
                }
                return false;
            });
        }
    }

    public void showMessage(String title, String msg, String avatar, View.OnClickListener onClickListener) {
        if (isShowing) {
            return;
        }

        // 检查 Activity 状态
        if (currentActivity == null || currentActivity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && currentActivity.isDestroyed())) {
            return;
        }

        // 确保视图已初始化
        if (messageView == null) {
            init(currentActivity);
        }
        
        // 再次检查视图是否初始化成功
        if (messageView == null) {
            return;
        }

        try {
            // Set before any work so a second call is ignored; the catch below resets it if setup
            // throws.
            isShowing = true;

            // 获取视图组件
            ImageView ivAvatar = messageView.findViewById(R.id.iv_avatar);
            TextView tvTitle = messageView.findViewById(R.id.tv_title);
            TextView tvMsg = messageView.findViewById(R.id.tv_msg);

            // 使用 Glide 加载头像
            Glide.with(currentActivity).load(avatar).into(ivAvatar);
            tvTitle.setText(title);
            tvMsg.setText(msg);

            messageView.setVisibility(View.VISIBLE);
            // Alpha 0 stops the banner from flashing at its resting place before the posted
            // animation moves it above.
            messageView.setAlpha(0f);

            VibrateUtils.vibrate(currentActivity, 100); // 100ms 的短震动

            // 设置点击事件
            if (onClickListener != null) {
                // Runs the caller's handler and then dismisses the banner.
                messageView.setOnClickListener(v -> {
                    onClickListener.onClick(v);
                    hideMessage();
                });
            } else {
                // Clearing the previous message's listener makes hasOnClickListeners false, so a
                // tap on a plain banner only springs it back.
                messageView.setOnClickListener(null);
            }

            // 等待视图测量完成后再执行动画
            messageView.post(() -> {
                if (currentActivity != null && !currentActivity.isFinishing() &&
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !currentActivity.isDestroyed())) {
                    
                    // 显示动画
                    final int height = messageView.getHeight();
                    messageView.setTranslationY(-height);
                    messageView.animate()
                            .translationY(0)
                            .alpha(1f)
                            .setDuration(500)
                            .withEndAction(() -> {
                                // 8秒后自动隐藏
                                messageView.postDelayed(autoHide = () -> {
                                    if (messageView != null && isShowing) {
                                        messageView.animate()
                                                .translationY(-height)
                                                .alpha(0f)
                                                .setDuration(500)
                                                .withEndAction(() -> {
                                                    if (messageView != null) {
                                                        messageView.setVisibility(View.GONE);
                                                        isShowing = false;
                                                    }
                                                })
                                                .start();
                                    }
                                }, 8 * 1000);
                            })
                            .start();
                } else {
                    // The activity went away before layout, so the flag is reset and the banner
                    // stays transparent.
                    isShowing = false;
                }
            });
        } catch (Exception e) {
            isShowing = false;
        }
    }

    // 添加一个用于隐藏消息的方法
    private void hideMessage() {
        // Clears isShowing at once rather than after the 200 ms animation, and removes the pending
        // auto-hide so it cannot run later.
        if (messageView != null && isShowing) {
            isShowing = false;
            messageView.removeCallbacks(autoHide);
            int height = messageView.getHeight();
            messageView.animate()
                    .translationY(-height)
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(() -> {
                        if (messageView != null) {
                            messageView.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    public void showMessage(String title, String msg, String avatar) {
        showMessage(title, msg, avatar, (View.OnClickListener) null);
    }

    public void showMessage(String title, String msg, String avatar, Intent intent) {
        if (intent != null && currentActivity != null) {
            // The lambda reads currentActivity when the banner is tapped, not when the message is
            // shown.
            showMessage(title, msg, avatar, v -> {
                currentActivity.startActivity(intent);
            });
        } else {
            showMessage(title, msg, avatar);
        }
    }

    public void updateCurrentActivity(Activity activity) {
        // 如果有正在显示的消息，先隐藏它
        if (isShowing && messageView != null) {
            hideMessage();
        }

        // 更新当前 activity
        currentActivity = activity;

        // 重置状态
        if (messageView != null && messageView.getParent() != null) {
            ((ViewGroup) messageView.getParent()).removeView(messageView);
            // Dropping the view makes the next showMessage call init and inflate a new banner into
            // the new activity's content frame.
            messageView = null;
        }
        isShowing = false;
    }

    // 添加销毁方法
    public void destroy() {
        if (messageView != null && messageView.getParent() != null) {
            ((ViewGroup) messageView.getParent()).removeView(messageView);
        }
        // Both references are cleared even when the view was never attached, so showMessage
        // returns early at its activity check until a new activity is set.
        messageView = null;
        currentActivity = null;
        isShowing = false;
    }

    // 提供获取当前 activity 的方法
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
