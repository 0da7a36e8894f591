/*
 * Chat row announcing that contact details can be requested, with a get button and a change
 * button. It replaces rightGroupLayout's children with its own layout, fills the title and body
 * from a ContractTipMessageBean and labels the get button by sign type. It also starts a repeating
 * scale pulse on the get button. Both buttons post the sender, the logged-in user and the sign id
 * through HttpUtils to different endpoints, and show a toast only on error.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ContractTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.AnimUtils;
import com.tencent.qcloud.tuikit.tuichat.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ContractTipMessageHolder extends MessageContentHolder {

    public static final String TAG = ContractTipMessageHolder.class.getSimpleName();

    public ContractTipMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        RelativeLayout.LayoutParams oldLayoutParams = (RelativeLayout.LayoutParams) rightGroupLayout.getLayoutParams();
        oldLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        rightGroupLayout.setLayoutParams(oldLayoutParams);
        rightGroupLayout.setBackgroundResource(R.drawable.chat_tip_bg);
        // Cleared before inflating so a recycled holder shows a single copy of the tip layout.
        rightGroupLayout.removeAllViews();

        View.inflate(itemView.getContext(), R.layout.message_adapter_content_contract_tip, rightGroupLayout);
        TextView msgTitleTv = itemView.findViewById(R.id.msg_title_tv);
        TextView msgBodyTv = itemView.findViewById(R.id.msg_body_tv);
        TextView msgGetContract = itemView.findViewById(R.id.msg_body_get_contract);
        TextView msgChangeContract = itemView.findViewById(R.id.msg_body_change_contract);

        // Defaults, kept only when msg is not a ContractTipMessageBean.
        String signId = "";
        String title = "商家已开启联系方式";
        String content = "";
        Integer signType = 0;

        if(msg instanceof ContractTipMessageBean) {
            ContractTipMessageBean contractTipMessageBean = (ContractTipMessageBean) msg;
            title = contractTipMessageBean.getText();
            content = contractTipMessageBean.getContent();
            signId = contractTipMessageBean.getSignId();
            signType = contractTipMessageBean.getSignType();
        }

        msgTitleTv.setText(title);
        msgBodyTv.setText(content);

        // Types 1 and 3 share a label. Values outside 1 to 6, including the default 0, get the
        // fallback label. A null type leaves the text from the inflated layout.
        if(signType != null) {
            if (signType.equals(1)) {
                msgGetContract.setText("获取微信");
            }else if(signType.equals(2)) {
                msgGetContract.setText("获取手机");
            }else if(signType.equals(3)) {
                msgGetContract.setText("获取微信");
            }else if(signType.equals(4)) {
                msgGetContract.setText("获取公众号");
            }else if(signType.equals(5)) {
                msgGetContract.setText("获取QQ");
            }else if(signType.equals(6)) {
                msgGetContract.setText("获取QQ群");
            }else{
                msgGetContract.setText("咨询商家");
            }
        }

        // Effectively final copy so both click lambdas can capture it.
        String finalSignId = signId;
        msgGetContract.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            // shop_tim is the message's sender and user_tim is the currently logged-in user.
            map.put("shop_tim", msg.getSender());
            map.put("user_tim", TUILogin.getLoginUser());
            map.put("id", finalSignId);
            // Uses the same endpoint and payload keys as the accept button in
            // ContractChangeMessageHolder.
            HttpUtils.obtain().post("tim/getcontract", map, new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Map<String, Object> res) {
                }
                @Override
                public void onError(String msg) {
                    Toast.makeText(TUILogin.getAppContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        });

        // 获取联系方式按钮循环缩放动画
        AnimUtils.createAnimator().play(msgGetContract, "ScaleX", new LinearInterpolator(), -1, 1000, 1.0F, 0.95F, 1.0F)
                .with(msgGetContract, "ScaleY", new LinearInterpolator(), -1, 1000, 1.0F, 0.95F, 1.0F).playAnimDelay(0L);

        // Change button: the same payload as the get button, sent to tim/changecontract.
        msgChangeContract.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            map.put("shop_tim", msg.getSender());
            map.put("user_tim", TUILogin.getLoginUser());
            map.put("id", finalSignId);
            HttpUtils.obtain().post("tim/changecontract", map, new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Map<String, Object> res) {
                }
                @Override
                public void onError(String msg) {
                    Toast.makeText(TUILogin.getAppContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });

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
