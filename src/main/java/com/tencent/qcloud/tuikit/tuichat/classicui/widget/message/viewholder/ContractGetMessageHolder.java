/*
 * Chat row that shows a contact value carried by a ContractGetMessageBean. layoutVariableViews
 * widens rightGroupLayout to full width, replaces its children with its own inflated layout,
 * titles the value by sign type and wires a copy button. The copy button puts the value on the
 * clipboard. For sign types 1, 2, 4, 5 and 6 it also posts a task on the main-thread handler that
 * opens another app or the dialer 2000 ms later, after its toast appears.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ContractGetMessageBean;

public class ContractGetMessageHolder extends MessageContentHolder {

    public static final String TAG = ContractGetMessageHolder.class.getSimpleName();


    public ContractGetMessageHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bound to the main looper, so delayed tasks run on the UI thread. One handler serves every
     * click on this holder, and nothing here removes tasks already queued.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // Captured for the delayed tasks, which run after the click handler has returned.
        Context appContext = TUILogin.getAppContext();

        // The cast needs rightGroupLayout to sit in a RelativeLayout. MATCH_PARENT makes the card
        // span the row.
        RelativeLayout.LayoutParams oldLayoutParams = (RelativeLayout.LayoutParams) rightGroupLayout.getLayoutParams();
        oldLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        rightGroupLayout.setLayoutParams(oldLayoutParams);
        rightGroupLayout.setBackgroundResource(R.drawable.chat_tip_bg);
        // Cleared before inflating so a recycled holder does not end up with a second copy of the
        // content.
        rightGroupLayout.removeAllViews();

        View.inflate(itemView.getContext(), R.layout.message_adapter_content_contract_get, rightGroupLayout);
        // Looked up after the inflate, because these views come from the layout just added.
        TextView msgTitleTv = itemView.findViewById(R.id.msg_title_tv);
        TextView msgBodyTv = itemView.findViewById(R.id.msg_body_tv);

        // Defaults used when msg is not a ContractGetMessageBean: an empty value and type 0, which
        // matches no title and no app launch.
        String contract = "";
        Integer signType = 0;
        if (msg instanceof ContractGetMessageBean) {
            ContractGetMessageBean contractGetMessageBean = (ContractGetMessageBean) msg;
            contractGetMessageBean.getText();
            signType = contractGetMessageBean.getSignType();
            contract = contractGetMessageBean.getContract();
        }

        msgBodyTv.setText(contract);

        // Types 1 and 3 share a title. Null, the default 0 and any value outside 1 to 6 keep the
        // title text from the inflated layout.
        if(signType != null) {
            if (signType.equals(1)) {
                msgTitleTv.setText("对方的微信：");
            }else if(signType.equals(2)) {
                msgTitleTv.setText("对方的手机：");
            }else if(signType.equals(3)) {
                msgTitleTv.setText("对方的微信：");
            }else if(signType.equals(4)) {
                msgTitleTv.setText("微信公众号：");
            }else if(signType.equals(5)) {
                msgTitleTv.setText("对方的QQ：");
            }else if(signType.equals(6)) {
                msgTitleTv.setText("对方的QQ群：");
            }
        }

        // Copied into effectively final locals so the click lambda can capture them.
        String finalContract = contract;
        Integer finalSignType = signType;
        TextView copyBtn = itemView.findViewById(R.id.msg_body_contract_copy);
        copyBtn.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) TUIChatService.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's visible label is the fixed text "Label" and its content is the contact
            // value.
            ClipData clip = ClipData.newPlainText("Label", finalContract);
            clipboard.setPrimaryClip(clip);
            ToastUtil.toastShortMessage("复制成功");

            // Only types 1, 2, 4, 5 and 6 schedule a follow-up. Type 3 has a title but only copies
            // and shows the first toast.
            if(finalSignType != null) {
                if (finalSignType.equals(1)) {
                    ToastUtil.toastShortMessage("商家微信号已复制，即将打开微信");
                    // Waits 2000 ms on the main handler before opening the app.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // getLaunchIntentForPackage returns null when that package is not
                            // installed or has no launcher entry; the check then skips the launch.
                            Intent wechatIntent = appContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            if (wechatIntent != null) {
                                appContext.startActivity(wechatIntent);
                            }
                        }
                    }, 2000);
                }else if(finalSignType.equals(2)) {
                    ToastUtil.toastShortMessage("商家手机号已复制，即将打开拨号页面");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // A value of "12345" becomes tel:12345. ACTION_DIAL opens the dialer
                            // with the number filled in and does not place the call.
                            Uri data = Uri.parse("tel:" + finalContract);
                            intent.setData(data);
                            // Required because appContext is the application context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(intent);
                        }
                    }, 2000);
                }else if(finalSignType.equals(4)) {
                    ToastUtil.toastShortMessage("商家公众号已复制，即将打开微信");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Opens the same package as type 1.
                            Intent wechatIntent = appContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            if (wechatIntent != null) {
                                appContext.startActivity(wechatIntent);
                            }
                        }
                    }, 2000);
                }else if(finalSignType.equals(5)) {
                    ToastUtil.toastShortMessage("商家QQ号已复制，即将打开QQ");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Types 5 and 6 open the same package.
                            Intent qqIntent = appContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                            if (qqIntent != null) {
                                appContext.startActivity(qqIntent);
                            }
                        }
                    }, 2000);
                }else if(finalSignType.equals(6)) {
                    ToastUtil.toastShortMessage("商家QQ群号已复制，即将打开QQ");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent qqIntent = appContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                            if (qqIntent != null) {
                                appContext.startActivity(qqIntent);
                            }
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Returns 0; layoutVariableViews builds the content itself by inflating into rightGroupLayout.
     */
    @Override
    public int getVariableLayout() {
        return 0;
    }
}
