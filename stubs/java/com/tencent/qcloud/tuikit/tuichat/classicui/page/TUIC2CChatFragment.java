/*
 * Stand-in for the Tencent TUIChat one-to-one chat page: no IM server exists here. A plain Fragment
 * (views built in code) that shows the peer's id, the messages sent from it, and a text box with
 * a send button. Sending keeps the text in the message list and reports
 * TUICore.notifyEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", {"userId", "text"}).
 * Views carry the tags "chat_peer", "chat_messages", "chat_input" and "chat_send".
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;

import java.util.HashMap;
import java.util.Map;

public class TUIC2CChatFragment extends Fragment {
    private C2CChatInfo chatInfo;

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String peerId = chatInfo != null && chatInfo.getId() != null ? chatInfo.getId() : "";
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView peer = new TextView(requireContext());
        peer.setTag("chat_peer");
        peer.setText(peerId);
        peer.setTextColor(Color.DKGRAY);
        peer.setPadding(pad, pad, pad, pad);
        root.addView(peer);

        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout messages = new LinearLayout(requireContext());
        messages.setTag("chat_messages");
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(requireContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        EditText input = new EditText(requireContext());
        input.setTag("chat_input");
        input.setHint("请输入消息");
        input.setTextColor(Color.BLACK);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setTag("chat_send");
        send.setText("发送");
        inputBar.addView(send);
        root.addView(inputBar);

        // Sending here only adds the trimmed text to the local message list and fires the TUICore
        // event, whereas the real TUIChat page sends the message through the IM SDK.
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            TextView item = new TextView(requireContext());
            item.setText(text);
            item.setTextColor(Color.BLACK);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            messages.addView(item);
            input.setText("");
            Map<String, Object> param = new HashMap<>();
            param.put("userId", peerId);
            param.put("text", text);
            TUICore.notifyEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", param);
        });
        return root;
    }
}
