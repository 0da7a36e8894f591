/*
 * Renders a notice message as a full-width text row. getVariableLayout returns 0, so nothing is
 * supplied up front. Instead, each bind stretches rightGroupLayout to match its parent, clears it,
 * inflates the notice layout into it and fills the body text from the bean.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.NoticeMessageBean;

public class NoticeMessageHolder extends MessageContentHolder {
    public static final String TAG = "NoticeMessageHolder";

    public NoticeMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // The cast assumes rightGroupLayout sits in a RelativeLayout. Widening it to MATCH_PARENT
        // lets the notice span the row instead of wrapping like a chat bubble.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightGroupLayout.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        rightGroupLayout.setLayoutParams(params);
        // Clearing first stops a recycled holder from stacking another notice layout on each bind.
        rightGroupLayout.removeAllViews();
        View.inflate(itemView.getContext(), R.layout.message_adapter_content_notice, rightGroupLayout);
        TextView contentText = itemView.findViewById(R.id.msg_body_tv);
        // Any other bean type gets empty text, so a recycled view never keeps the previous
        // notice's body.
        if (msg instanceof NoticeMessageBean) {
            contentText.setText(((NoticeMessageBean) msg).getText());
        }else {
            contentText.setText("");
        }
    }
}
