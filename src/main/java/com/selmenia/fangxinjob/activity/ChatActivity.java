/*
 * Shows a one-to-one instant-messaging chat between the logged-in user and a shop, for either a
 * job signup or a job chat log. The launch extras choose which server record to load, and its
 * returned record fills the header and online badge and sets the peer id for the embedded chat
 * fragment. That record also picks the contact-shortcut row and, for signups, may schedule a timed
 * series of server-side message requests. The record is kept in chatUser and read later by the
 * click handlers and by the back-confirmation flow. The hardware back key is routed through
 * backConfirm, which may ask whether the shop was contacted before leaving.
 */
package com.selmenia.fangxinjob.activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityChatBinding;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ResUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    private C2CChatInfo chatInfo;
    private C2CChatPresenter presenter;

    /**
     * Server record for the chat counterpart, parsed from the detail response. It stays null until
     * a load succeeds, so every handler that reads it is only installed after that point.
     */
    private RecordBean chatUser;

    /**
     * 1 means infoId is a signup id loaded through bindChatInfo; 2 means a log id loaded through
     * bindChatInfo2. Any other value loads nothing, and the header keeps its layout defaults.
     */
    private int type = 0;
    /**
     * Id of the signup or log record. It is sent to every server call made from this screen, and
     * is replaced when the signup broadcast arrives.
     */
    private String infoId = "0";
    /**
     * 2 sends the user to MainActivity on leave and posts a reload event first; any other value
     * simply finishes.
     */
    private int backType = 1;
    private int isShowBack = 0;  //返回时是否显示提示联系弹窗

    /**
     * Action string compared against incoming intents in myBroadcastReceiver.
     */
    private String broadcast = "com.sdjuliang.lanrenjob.signup";

    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled. A matching intent with extras reloads the chat through
            // the signup path, whatever type the screen was opened with; without a signup_id it
            // falls back to "0".
            if (broadcast.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    infoId = bundle.containsKey("signup_id") ? bundle.getString("signup_id") : "0";
                    bindChatInfo();
                }
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setupView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to the field defaults. For example, an intent with type=2 and
            // log_id="15" loads the log record "15".
            type = bundle.containsKey("type") ? bundle.getInt("type") : 0;
            if (type == 1) {
                infoId = bundle.containsKey("signup_id") ? bundle.getString("signup_id") : "0";
                bindChatInfo();
            } else if (type == 2) {
                infoId = bundle.containsKey("log_id") ? bundle.getString("log_id") : "0";
                bindChatInfo2();
            }
            // backType is read after the request is posted, but it is only used on leaving, long
            // after the asynchronous response arrives.
            if (bundle.containsKey("back_type")) backType = bundle.getInt("back_type");
        }

    }

    private void setupListener() {

        // The toolbar back button finishes directly and skips backConfirm, so the contact prompt
        // only appears for the hardware back key.
        binding.navBack.setOnClickListener(v -> finish());

        binding.navMore.setOnClickListener(v -> {
            // Chat settings exist only for signup chats. The signup id is passed on, and a
            // logged-out user is sent to login instead.
            if (type == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("signup_id", infoId);
                if (TokenUtils.hasLogin()) ToolUtils.openActivity(ChatSetActivity.class, bundle);
                else ToolUtils.toLogin(mContext);
            }
        });

    }

    private void bindChatInfo() {
        // send=1 is passed along with the signup id. The response carries status, msg and a data
        // string holding the counterpart record.
        HttpUtils.post("signup/signdetail", new RecordBean().set("id", infoId).set("send", 1), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                int status = result.getInt("status");
                if (status == 1) {
                    chatUser = ToolUtils.getRecord(result.getStr("data"));
                    if (chatUser != null) {
                        binding.navTitle.setText(chatUser.getStr("nickname"));
                        binding.navTitle2.setText(chatUser.getStr("shop_name"));
                        binding.imgStatus.setVisibility(View.VISIBLE);
                        // A cancelled signup (status -1) shows a 2000 ms toast and closes after
                        // 1800 ms, so the screen goes away while the toast is still up. The rest
                        // of this method still runs in the meantime.
                        if (chatUser.getInt("status").equals(-1)) {
                            ToastUtils.showCenter("您已取消报名，无法继续沟通", 2000);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1800);
                        }
                        // commitAllowingStateLoss lets the swap happen even if the response
                        // arrives after the activity state was saved. Any exception here is only
                        // logged, and the header setup below continues.
                        try {
                            chatInfo = new C2CChatInfo();
                            chatInfo.setId(chatUser.getStr("im_user"));
                            TUIC2CChatFragment fragment = new TUIC2CChatFragment();
                            fragment.setChatInfo(chatInfo);
                            getSupportFragmentManager().beginTransaction().replace(R.id.chat_view, fragment).commitAllowingStateLoss();
                        } catch (Exception e) {
                            Log.e("TIM_LOG", e.getMessage());
                        }
                        // The online flag arrives as the text "true" rather than a boolean; any
                        // other value shows the offline badge.
                        if (chatUser.getStr("im_status").equals("true")) {
                            binding.imgStatus.setImageResource(R.drawable.im_xml_online);
                        } else {
                            binding.imgStatus.setImageResource(R.drawable.im_xml_offline);
                        }
                        isShowBack = chatUser.getInt("is_show_back");
                        // sign_type chooses the contact shortcut: 1 and 4 use one icon, 5 and 6
                        // another, and 2 uses the phone icon, each with its own label. 3 hides the
                        // row, and any other value leaves the row's visibility as the layout sets
                        // it.
                        if (chatUser.getInt("sign_type").equals(1)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_weixin));
                            binding.txtContract.setText("获取微信");
                        } else if (chatUser.getInt("sign_type").equals(2)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_tel));
                            binding.txtContract.setText("获取电话");
                        } else if (chatUser.getInt("sign_type").equals(3)) {
                            binding.lineContract.setVisibility(View.GONE);
                        } else if (chatUser.getInt("sign_type").equals(4)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_weixin));
                            binding.txtContract.setText("获取公众号");
                        } else if (chatUser.getInt("sign_type").equals(5)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_qq));
                            binding.txtContract.setText("获取QQ");
                        } else if (chatUser.getInt("sign_type").equals(6)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_qq));
                            binding.txtContract.setText("获取QQ群");
                        }
                        // The listener is installed for every sign_type, including when the row is
                        // hidden. It only reports the request to the server and ignores the reply.
                        binding.lineContract.setOnClickListener(view -> {
                            RecordBean bean = new RecordBean();
                            bean.set("shop_tim", chatUser.getStr("im_user"));
                            bean.set("user_tim", TUILogin.getLoginUser());
                            bean.set("id", infoId);
                            // get_contract_type 2 selects the change endpoint; every other value
                            // uses the plain get endpoint.
                            String url = chatUser.getInt("get_contract_type").equals(2) ? "tim/changecontract" : "tim/getcontract";
                            HttpUtils.post(url, bean, null);
                        });
                        // send_status 0 starts a timed sequence. The first message is requested at
                        // 500 ms.
                        if (chatUser.getInt("send_status").equals(0)) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HttpUtils.post("tim/sendtimmsg1", new RecordBean().set("id", infoId), null);
                                }
                            }, 500);
                            // When job_type is 1 or the shop is online, six indexed requests
                            // follow one second apart at 500 + i*1000 ms. For example, i=1 fires
                            // at 1500 ms and i=6 at 6500 ms. Otherwise only a single status
                            // request is made at 1000 ms.
                            if (chatUser.getInt("job_type").equals(1) || chatUser.getStr("im_status").equals("true")) {
                                for (int i = 1; i < 7; i++) {
                                    // The loop variable is copied because the anonymous Runnable
                                    // can only capture an effectively final local.
                                    int finalI = i;
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            HttpUtils.post("tim/sendtimmsg2", new RecordBean().set("id", infoId).set("index", finalI), null);
                                        }
                                    }, 500 + i * 1000);
                                }
                            } else {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HttpUtils.post("tim/sendstatus", new RecordBean().set("id", infoId), null);
                                    }
                                }, 1000);
                            }
                        }
                        // is_pay 1 opens the paid job detail screen; any other value opens the
                        // regular one. Both receive job_id under the key "id".
                        binding.lineJob.setOnClickListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", chatUser.getInt("job_id"));
                            if (chatUser.getInt("is_pay").equals(1)) {
                                ToolUtils.openActivity(JobPdetailActivity.class, bundle);
                            } else {
                                ToolUtils.openActivity(JobDetailActivity.class, bundle);
                            }
                        });
                    }
                } else {
                    // A non-1 status shows the server message and closes the screen, so the chat
                    // never opens for a refused record.
                    ToastUtils.showCenter(result.getStr("msg"), 2000);
                    finish();
                }
            }

            // A failed load is reported like a refused one: the message is shown and the screen closes.
            @Override
            public void onFailure(String error) {
                ToastUtils.showCenter(error, 2000);
                finish();
            }
        });
    }

    /**
     * The log-based counterpart of bindChatInfo uses the same response shape. It has no cancelled
     * check, no try around the fragment swap and no timed message sequence, and every sign_type
     * except 3 shares one generic label.
     */
    private void bindChatInfo2() {
        HttpUtils.post("signup/jobtimlog", new RecordBean().set("id", infoId).set("send", 1), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                int status = result.getInt("status");
                if (status == 1) {
                    chatUser = ToolUtils.getRecord(result.getStr("data"));
                    if (chatUser != null) {
                        binding.navTitle.setText(chatUser.getStr("nickname"));
                        binding.navTitle2.setText(chatUser.getStr("shop_name"));
                        binding.imgStatus.setVisibility(View.VISIBLE);

                        chatInfo = new C2CChatInfo();
                        chatInfo.setId(chatUser.getStr("im_user"));
                        TUIC2CChatFragment fragment = new TUIC2CChatFragment();
                        fragment.setChatInfo(chatInfo);
                        getSupportFragmentManager().beginTransaction().replace(R.id.chat_view, fragment).commitAllowingStateLoss();

                        if (chatUser.getStr("im_status").equals("true")) {
                            binding.imgStatus.setImageResource(R.drawable.im_xml_online);
                        } else {
                            binding.imgStatus.setImageResource(R.drawable.im_xml_offline);
                        }
                        isShowBack = chatUser.getInt("is_show_back");
                        if (chatUser.getInt("sign_type").equals(1)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_weixin));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(2)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_tel));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(3)) {
                            binding.lineContract.setVisibility(View.GONE);
                        } else if (chatUser.getInt("sign_type").equals(4)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_weixin));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(5)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_qq));
                            binding.txtContract.setText("获取联系方式");
                        } else if (chatUser.getInt("sign_type").equals(6)) {
                            binding.lineContract.setVisibility(View.VISIBLE);
                            binding.imgContract.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_chat_qq));
                            binding.txtContract.setText("获取联系方式");
                        }
                        // Unlike the signup path, this always calls the plain get endpoint.
                        binding.lineContract.setOnClickListener(view -> {
                            RecordBean bean = new RecordBean();
                            bean.set("shop_tim", chatUser.getStr("im_user"));
                            bean.set("user_tim", TUILogin.getLoginUser());
                            bean.set("id", infoId);
                            HttpUtils.post("tim/getcontract", bean, null);
                        });
                        binding.lineJob.setOnClickListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", chatUser.getInt("job_id"));
                            if (chatUser.getInt("is_pay").equals(1)) {
                                ToolUtils.openActivity(JobPdetailActivity.class, bundle);
                            } else {
                                ToolUtils.openActivity(JobDetailActivity.class, bundle);
                            }
                        });
                    }
                } else {
                    ToastUtils.showCenter(result.getStr("msg"), 2000);
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showCenter(error, 2000);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 0x01:
                for (int i = 0; i < permissions.length; i++) {
                    int res = grantResults[i];
                }
                break;
            case 0x02:
                for (int i = 0; i < permissions.length; i++) {
                    int res = grantResults[i];
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Returning true consumes the back key, so the default finish does not run and backConfirm
        // decides whether to leave.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            backConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves the screen, or first asks whether the user has contacted the shop when the loaded
     * record set is_show_back to 1. Before any record loads, isShowBack is 0, so back leaves at
     * once.
     */
    public void backConfirm() {
        if (isShowBack == 1) {
            InfoDialog infoDialog = new InfoDialog(mContext);
            infoDialog.setContent("您是否已跟商家取得联系")
                    .setNegtive("我已联系").setPositive("去添加")
                    .setOnCallBack(new BaseDialog.OnCallBack() {
                        @Override
                        public void onPositive() {
                            // The positive choice keeps the chat open. It copies the contact value
                            // and then tries to open the matching app.
                            infoDialog.dismiss();
                            if (chatUser != null) {
                                //复制联系方式
                                ClipboardManager clipboardManager = (ClipboardManager) TUIChatService.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                // The contact value is copied first, so it stays on the clipboard
                                // even if no app launch follows. For sign_type 3 or any unlisted
                                // value, copying is the only effect.
                                ClipData clipData = ClipData.newPlainText("Label", chatUser.getStr("contract"));
                                clipboardManager.setPrimaryClip(clipData);
                                //打开微信或者QQ
                                if (chatUser.getInt("sign_type").equals(1) || chatUser.getInt("sign_type").equals(4)) {
                                    // getLaunchIntentForPackage returns null when the package is
                                    // not installed, and then nothing is started.
                                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                    if (intent != null) {
                                        mContext.startActivity(intent);
                                    }
                                } else if (chatUser.getInt("sign_type").equals(5) || chatUser.getInt("sign_type").equals(6)) {
                                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                                    if (intent != null) {
                                        mContext.startActivity(intent);
                                    }
                                } else if (chatUser.getInt("sign_type").equals(2)) {
                                    //去拨打电话
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + chatUser.getStr("contract")));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onNegtive() {
                            infoDialog.dismiss();
                            // This exit matches the branch below for users who are not prompted.
                            if (backType == 2) {
                                // The reload event is posted before MainActivity is brought up, so
                                // subscribers get it before the user sees that screen.
                                BusUtils.post("city_reload");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                // CLEAR_TOP reuses an existing MainActivity in the task and
                                // removes the activities above it, instead of stacking a new copy
                                // on top of this chat.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }).show();
        } else {
            // When no prompt is configured, back follows the same backType rule directly.
            if (backType == 2) {
                BusUtils.post("city_reload");
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }

    }

}
