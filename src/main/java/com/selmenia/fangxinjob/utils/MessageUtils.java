package com.selmenia.fangxinjob.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.fragment.NoticeFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * Keeps the unread counts: chat messages (from the IM SDK) and system notices, and shows them on
 * the main screen's notice badge and on the notice tab. A timer on the main looper recounts both
 * every 30 s while the main screen lives.
 *
 * The backend has no unread-count call, so the system count comes from notice/index: the newest
 * notices (first page) that come before the newest one the user had when they last opened the
 * notice list (markSystemRead). A notice is known by its "id", or by title and time when it has none.
 */
public class MessageUtils {

    private static final long TIMER_INTERVAL = 30 * 1000;
    private static final String KEY_NOTICE_READ = "NOTICE_READ_KEY";
    /**
     * The notice tab's position among MainActivity's badges.
     */
    private static final int BADGE_NOTICE = 2;

    private static MessageUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            getAskRequest();
            handler.postDelayed(this, TIMER_INTERVAL);
        }
    };

    private int timUnreadCount = 0;
    private int systemUnreadCount = 0;
    private String newestNoticeKey = "";
    private String newestNoticeTitle = "";

    public static synchronized MessageUtils getInstance() {
        if (instance == null) {
            instance = new MessageUtils();
        }
        return instance;
    }

    public void startTimer() {
        handler.removeCallbacks(timerRunnable);
        handler.postDelayed(timerRunnable, TIMER_INTERVAL);
    }

    public void stopTimer() {
        handler.removeCallbacks(timerRunnable);
    }

    /**
     * Asks for both counts now.
     */
    public void getAskRequest() {
        updateSystemUnreadCount();
        updateTimUnreadCount();
    }

    public void updateTimUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                timUnreadCount = count == null ? 0 : count.intValue();
                showCounts();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void updateSystemUnreadCount() {
        HttpUtils.post("notice/index", new RecordBean().set("page", 1).set("num", 10), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                if (result == null) {
                    return;
                }
                List<RecordBean> notices = null;
                if (result.getInt("status") > 0) {
                    notices = ToolUtils.getRecordList(result.getStr("data"));
                }
                if (notices == null || notices.isEmpty()) {
                    newestNoticeKey = "";
                    newestNoticeTitle = "";
                    systemUnreadCount = 0;
                } else {
                    newestNoticeKey = noticeKey(notices.get(0));
                    newestNoticeTitle = notices.get(0).getStr("title");
                    String readKey = MMKVUtils.getString(KEY_NOTICE_READ, "");
                    int count = 0;
                    for (RecordBean notice : notices) {
                        if (noticeKey(notice).equals(readKey)) {
                            break;
                        }
                        count++;
                    }
                    systemUnreadCount = count;
                }
                showCounts();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * The user opened the notice list: every notice counted so far is read.
     */
    public void markSystemRead() {
        if (!newestNoticeKey.isEmpty()) {
            MMKVUtils.put(KEY_NOTICE_READ, newestNoticeKey);
        }
        systemUnreadCount = 0;
        showCounts();
    }

    public int getTimUnreadCount() {
        return timUnreadCount;
    }

    public int getSystemUnreadCount() {
        return systemUnreadCount;
    }

    /**
     * The title of the newest notice, "" when there is none.
     */
    public String getNewestNoticeTitle() {
        return newestNoticeTitle;
    }

    private static String noticeKey(RecordBean notice) {
        String id = notice.getStr("id");
        return id.isEmpty() ? notice.getStr("title") + "|" + notice.getStr("addtime") : id;
    }

    private void showCounts() {
        MainActivity mainActivity = MainActivity.getSafeInstance();
        if (mainActivity == null) {
            return;
        }
        mainActivity.setBadgeCount(BADGE_NOTICE, timUnreadCount + systemUnreadCount);
        for (Fragment fragment : mainActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoticeFragment && fragment.getView() != null) {
                ((NoticeFragment) fragment).showUnread();
            }
        }
    }
}
