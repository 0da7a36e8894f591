/*
 * Shows the notice tab and keeps its banner and badges current. setupViews runs once after the
 * views exist. onHiddenChanged reruns the banner check and MessageUtils.getAskRequest each time
 * the tab is shown again after being hidden. showUnread only reads the values MessageUtils already
 * holds, so its badges are current only when it is called after those values change.
 */
package com.selmenia.fangxinjob.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.selmenia.fangxinjob.activity.KefuActivity;
import com.selmenia.fangxinjob.activity.NoticeActivity;
import com.selmenia.fangxinjob.core.BaseFragment;
import com.selmenia.fangxinjob.databinding.FragmentNoticeBinding;
import com.selmenia.fangxinjob.utils.MessageUtils;
import com.selmenia.fangxinjob.utils.StatusBarUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

/**
 * Notice tab: a banner asking to turn on notifications, the customer-service row (KefuActivity with
 * the default service account) with its unread chat count, and the system-notice row
 * (NoticeActivity) with the newest notice and the unread count. The counts come from MessageUtils.
 */
public class NoticeFragment extends BaseFragment<FragmentNoticeBinding> {

    /**
     * Set when the user closes the notification banner; it stays closed while the tab lives.
     */
    private boolean isPushClosed = false;

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showPushTip();
            // Asks MessageUtils for fresh data; the badges are redrawn only by a later call to
            // showUnread.
            MessageUtils.getInstance().getAskRequest();
        }
    }

    private void setupViews() {
        // Pads the app bar by the status-bar height so that its content sits below the status bar.
        binding.appbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // A tab has nothing to go back to.
        binding.navBack.setVisibility(View.GONE);
        // The backend names no merchant-invitation call, so that row stays hidden.
        binding.lineAsk.setVisibility(View.GONE);
        showPushTip();
        showUnread();
        MessageUtils.getInstance().getAskRequest();
    }

    private void setupListeners() {
        // Opens the app's system settings page; the banner is checked again only when showPushTip
        // next runs.
        binding.linePushOpen.setOnClickListener(v -> PermissionUtils.launchAppDetailsSettings());
        binding.imgPushClose.setOnClickListener(v -> {
            isPushClosed = true;
            binding.linePush.setVisibility(View.GONE);
        });
        // No extras: KefuActivity talks to its default service account.
        binding.lineKefu.setOnClickListener(v -> ToolUtils.openActivity(KefuActivity.class, null));
        binding.lineNotice.setOnClickListener(v -> {
            // The badge on this row keeps its number until showUnread runs again.
            MessageUtils.getInstance().markSystemRead();
            ToolUtils.openActivity(NoticeActivity.class, null);
        });
        binding.refreshLayout.setOnRefreshListener(() -> {
            MessageUtils.getInstance().getAskRequest();
            // The spinner stops as soon as the request starts, without waiting for the reply.
            binding.refreshLayout.setRefreshing(false);
        });
    }

    private void showPushTip() {
        // A closed banner stays hidden even while notifications are off; otherwise it shows
        // exactly while they are disabled.
        boolean show = !isPushClosed && !NotificationUtils.areNotificationsEnabled();
        binding.linePush.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the unread counts and the newest notice that MessageUtils holds.
     */
    public void showUnread() {
        MessageUtils messageUtils = MessageUtils.getInstance();
        showCount(binding.txtUnread, messageUtils.getTimUnreadCount());
        showCount(binding.txtNoticeNoread, messageUtils.getSystemUnreadCount());
        // An empty title leaves the text the row already shows.
        if (!messageUtils.getNewestNoticeTitle().isEmpty()) {
            binding.txtNoticeMsg.setText(messageUtils.getNewestNoticeTitle());
        }
    }

    private void showCount(TextView textView, int count) {
        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // Caps the badge text: 5 shows "5" and 100 shows "99+". Zero or a negative count hides
            // the badge.
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }
}
