/*
 * Shows a job signup card with a title and two buttons, sign up and decline, and keeps them in
 * step with a status held on the server. Each bind records the message in shownMsg, puts the
 * buttons back to their inflated look, asks the server for the current status and attaches click
 * handlers. A click posts the new status (2 to sign up, -1 to decline). When the server answers
 * status "1", the buttons lock into a grey finished label, and signing up also sends a local
 * broadcast.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.JobSignMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class JobSignMessageHolder extends MessageContentHolder {
    public static final String TAG = "JobSignMessageHolder";

    public TextView txtTitle;
    private Button btnCancel,btnSign;
    private LinearLayout lineBtn;
    /**
     * The text and colour are read once from the inflated layout, so each rebind can undo the grey
     * finished label that a previous message left on the recycled cancel button.
     */
    private final CharSequence cancelText;
    private final ColorStateList cancelColor;
    /**
     * Set at the start of each bind and compared by reference, so rebinding the same bean object
     * still counts as current.
     */
    private TUIMessageBean shownMsg;

    public JobSignMessageHolder(View itemView) {
        super(itemView);
        txtTitle = itemView.findViewById(R.id.txt_title);
        btnCancel = itemView.findViewById(R.id.btn_cancel);
        btnSign = itemView.findViewById(R.id.btn_sign);
        lineBtn = itemView.findViewById(R.id.line_btn);
        cancelText = btnCancel.getText();
        cancelColor = btnCancel.getTextColors();
    }


    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_job_sign;
    }

    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Uses the application context rather than the item view's context for the toasts and the
        // local broadcast sent from network callbacks.
        Context context = TUILogin.getAppContext();
        final JobSignMessageBean msgBean = (JobSignMessageBean) msg;
        // A recycled holder starts again from the inflated buttons, and a late status reply for
        // the message it showed before is dropped.
        shownMsg = msg;
        btnSign.setVisibility(View.VISIBLE);
        btnCancel.setText(cancelText);
        btnCancel.setTextColor(cancelColor);
        HashMap<String, Object> statusParams = new HashMap<>();

        statusParams.put("id", ((JobSignMessageBean) msg).getLogId());
        // Queries the current status for this log id. The reply's data field picks the button
        // state, and lineBtn is only made visible once a successful reply arrives.
        HttpUtils.obtain().post("signup/jobtimlog2", statusParams, new HttpUtils.OnCallBack() {

            @Override
            public void onSuccess(Map<String, Object> result) {
                if (shownMsg != msg) return;
                //状态为-1显示已拒绝，关闭按钮功能，拒绝按钮显示灰色，报名按钮隐藏。状态为2 显示已报名。
                lineBtn.setVisibility(View.VISIBLE);
                // For example, data 2 leaves only a grey cancel button reading "signed up" with no
                // click action, and data -1 does the same with the declined label. Any other value
                // keeps both buttons as reset above. requireNonNull throws if data is missing.
                if (Objects.requireNonNull(result.get("data")).toString().equals("2")) {
                    btnSign.setVisibility(View.GONE);
                    btnCancel.setOnClickListener(null);
                    btnCancel.setText("已报名");
                    btnCancel.setTextColor(Color.parseColor("#999999"));
                } else if (Objects.requireNonNull(result.get("data")).toString().equals("-1")) {
                    btnSign.setVisibility(View.GONE);
                    btnCancel.setOnClickListener(null);
                    btnCancel.setText("已拒绝");
                    btnCancel.setTextColor(Color.parseColor("#999999"));
                }
            }

            // A failed status query shows nothing and leaves the reset buttons in place.
            @Override
            public void onError(String msg) {
            }
        });
        txtTitle.setText(msgBean.getTitle());
        //关闭
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining sends status -1 for the same log id to the edit endpoint.
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", ((JobSignMessageBean) msg).getLogId());
                params.put("status", -1);
                HttpUtils.obtain().post("signup/jobtimlogedit", params, new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        // Server status "1" means the edit was accepted, and the card then shows
                        // the declined label. Otherwise the server's msg text is shown as a toast.
                        if (Objects.requireNonNull(result.get("status")).toString().equals("1")) {
                            btnSign.setVisibility(View.GONE);
                            btnCancel.setOnClickListener(null);
                            btnCancel.setText("已拒绝");
                            btnCancel.setTextColor(Color.parseColor("#999999"));
                        } else {
                            Toast.makeText(context,result.get("msg").toString(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        // Network failures show the callback's error text.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        //报名
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", ((JobSignMessageBean) msg).getLogId());
                // Signing up sends status 2, the same value the status query reports for an
                // existing signup.
                params.put("status", 2);
                HttpUtils.obtain().post("signup/jobtimlogedit", params, new HttpUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        if (Objects.requireNonNull(result.get("status")).toString().equals("1")) {
                            btnSign.setVisibility(View.GONE);
                            btnCancel.setOnClickListener(null);
                            btnCancel.setText("已报名");
                            btnCancel.setTextColor(Color.parseColor("#999999"));
                            // Besides locking the card, announces the signup through
                            // LocalBroadcastManager, carrying the reply's data as signup_id, so
                            // in-process receivers registered for this action can react.
                            Intent intent = new Intent("com.sdjuliang.lanrenjob.signup");
                            Bundle b = new Bundle();
                            b.putString("signup_id",result.get("data").toString());
                            intent.putExtras(b);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } else {
                            Toast.makeText(context,result.get("msg").toString(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
