/*
 * Opens a one-to-one chat with a service account in the TUIKit chat fragment and asks the server
 * to send welcome and offline messages around it. onCreate takes the account from the "im_user"
 * extra or a fallback, then setupView requests a welcome, subscribes to the message-sent event and
 * puts a TUIC2CChatFragment for that account into chat_view. After each sent message, if no
 * offline notice was recorded today and the account's status type is 3, the server is asked to
 * send an offline message. The subscription is kept in sendListener so onDestroy can remove it.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityKefuBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class KefuActivity extends BaseActivity<ActivityKefuBinding> {

    private C2CChatInfo chatInfo;
    private String userId = "";
    /**
     * Holds the same listener object that was registered, which unRegisterEvent needs to remove
     * it.
     */
    private ITUINotification sendListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("im_user");
            if (bundle.containsKey("title")) {
                binding.navTitle.setText(bundle.getString("title"));
            }
        } else {
            // Default customer service account
            // Fallback account used when the activity starts without extras.
            userId = "preservice";
        }
        setupView();
        setupListener();
    }

    private void setupView() {
        // Both calls need userId, so they run only after onCreate has set it.
        sendKefuWelcome();
        handleUnLoginMessage();
        // Any exception while building the chat is logged under TIM_LOG, and the screen then has
        // no chat fragment.
        try {
            chatInfo = new C2CChatInfo();
            chatInfo.setId(userId);
            TUIC2CChatFragment chatFragment = new TUIC2CChatFragment();
            chatFragment.setChatInfo(chatInfo);
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state is saved, at the cost of it being lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.chat_view, chatFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.eTag("TIM_LOG", e.getMessage());
        }
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void sendKefuWelcome() {
        // Per-account key holding the time of the last successful welcome request; 0 means none
        // yet.
        long lastSendTime = MMKVUtils.getLong("KEFU_LASH_SEND_" + userId, 0);
        long nowTime = TimeUtils.getNowMills();
        // 1800000 ms is 30 minutes: a welcome last sent at 10:00 is requested again only after
        // 10:30. The time is stored only on success, so a failed request is retried on the next
        // open.
        if (nowTime - lastSendTime > 1800000) {
            HttpUtils.post("tim/sendkefuwelcome", new RecordBean().set("im_user", userId), new HttpUtils.HttpCallback<RecordBean>() {
                @Override
                public void onSuccess(RecordBean result) {
                    MMKVUtils.put("KEFU_LASH_SEND_" + userId, nowTime);
                }

                @Override
                public void onFailure(String error) {

                }
            });
        }
    }

    public void handleUnLoginMessage() {
        // 设置一个订阅事件 收到到则触发相关回调
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", sendListener = new ITUINotification() {
            @Override
            public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
                // The key carries only the date, for example KEFU_UNLINE_ plus yyyyMMdd, not the
                // account, so one successful offline notice per day covers all accounts.
                String dialogKey = "KEFU_UNLINE_" + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyyMMdd");
                if (!MMKVUtils.containsKey(dialogKey)) {
                    // Only userId is queried, so get(0) is that account's status.
                    V2TIMManager.getInstance().getUserStatus(Arrays.asList(userId), new V2TIMValueCallback<List<V2TIMUserStatus>>() {
                        @Override
                        public void onSuccess(List<V2TIMUserStatus> v2TIMUserStatuses) {
                            // Status type 3: the service account is not logged in
                            if (v2TIMUserStatuses.get(0).getStatusType() == 3) {
                                HttpUtils.post("tim/sendkefuunlinemsg", new RecordBean().set("im_user", userId), new HttpUtils.HttpCallback<RecordBean>() {
                                    @Override
                                    public void onSuccess(RecordBean result) {
                                        // The day is marked only after the server replies with
                                        // success, so a failed post lets the next sent message try
                                        // again.
                                        MMKVUtils.put(dialogKey, true);
                                    }

                                    @Override
                                    public void onFailure(String error) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.eTag("notify event", desc);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the event no longer calls into a finished activity.
        TUICore.unRegisterEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", sendListener);
        super.onDestroy();
    }
}
