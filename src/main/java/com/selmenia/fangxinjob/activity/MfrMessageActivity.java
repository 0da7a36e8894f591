/*
 * Receives a push notification click through Umeng's notification-click helper and forwards it to
 * SplashActivity. onCreate and onNewIntent hand their intent to the helper, which calls onMessage
 * with the parsed message. onMessage puts the raw message as a string extra, starts the splash
 * screen in a new task with the stack above it cleared, and finishes with a fade.
 */
package com.selmenia.fangxinjob.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.utils.StatusBarUtils;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends AppCompatActivity {

    private static final String TAG = "MfrMessageActivity";

    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            // Any exception while reading or forwarding, such as a message whose raw content is
            // null, leads to the same splash start without the push_message extra.
            try {
                // 解析推送消息
                String message = msg.getRaw().toString();
                // 跳转到欢迎页
                Intent intent = new Intent(MfrMessageActivity.this, SplashActivity.class);
                // 传递数据到欢迎页
                intent.putExtra("push_message", message);
                // 新任务启动并清除栈顶
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // 过渡动画
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // 结束当前Activity
                finish();
            } catch (Exception e) {
                // 默认跳转欢迎页
                Intent intent = new Intent(MfrMessageActivity.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_message);
        // 设置透明状态栏
        StatusBarUtils.setTransparentStatusBar(this);
        // 交由友盟处理通知点击
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A click that arrives while this activity already exists comes through here and goes to
        // the same helper.
        mNotificationClick.onNewIntent(intent);
    }
}
