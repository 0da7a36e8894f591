/*
 * Chat row for a contact-exchange request: it shows the request text and two buttons. Each button
 * posts the message sender, the logged-in user and the message's sign id through HttpUtils.
 * Decline goes to tim/refusecontract and accept goes to tim/getcontract. A successful response
 * changes nothing on screen, and an error shows its message as a short toast.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ContractChangeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ContractChangeMessageHolder extends MessageContentHolder {

    public static final String TAG = ContractChangeMessageHolder.class.getSimpleName();

    public ContractChangeMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_contract_change;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        TextView contentTv = itemView.findViewById(R.id.msg_body_tv);
        // Default text, kept only when msg is not a ContractChangeMessageBean.
        String content = "我想要和您交换联系方式，您是否同意";
        if (msg instanceof ContractChangeMessageBean) {
            ContractChangeMessageBean contractChangeMessageBean = (ContractChangeMessageBean) msg;
            content = contractChangeMessageBean.getText();
        }

        contentTv.setText(content);

        // Read once at bind time, so both click handlers send the same id.
        String signId = ((ContractChangeMessageBean) msg).getSignId();

        TextView msgCancelTv = itemView.findViewById(R.id.msg_body_contract_cancel);
        // Decline button. shop_tim is the message's sender and user_tim is the currently logged-in
        // user.
        msgCancelTv.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            map.put("shop_tim", msg.getSender());
            map.put("user_tim", TUILogin.getLoginUser());
            map.put("id", signId);
            // onSuccess is empty, so the row looks the same after the server accepts the request.
            HttpUtils.obtain().post("tim/refusecontract", map, new HttpUtils.OnCallBack() {
                @Override
                public void onSuccess(Map<String, Object> res) {
                }
                @Override
                public void onError(String msg) {
                    // Shown with the application context, so the toast needs no activity.
                    Toast.makeText(TUILogin.getAppContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        });
        TextView msgExchangeContractTv = itemView.findViewById(R.id.msg_body_contract_confirm);
        msgExchangeContractTv.setOnClickListener(view -> {
            // 拉起交换联系方式请求接口
            Map<String, Object> map = new HashMap<>();
            map.put("shop_tim", msg.getSender());
            map.put("user_tim", TUILogin.getLoginUser());
            map.put("id", signId);
            // Accept button: the same payload as decline, sent to tim/getcontract.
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
    }
}
