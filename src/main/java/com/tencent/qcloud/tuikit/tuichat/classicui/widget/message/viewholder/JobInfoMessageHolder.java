/*
 * Chat row that shows a job card from a JobInfoMessageBean: title, price, address, description,
 * and a tag chip for each comma-separated tag, built at bind time. It replaces rightGroupLayout's
 * children with a freshly inflated card on each bind. Tapping the row starts an activity named by
 * class inside the app's own package and passes it the job id.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.JobInfoMessageBean;

public class JobInfoMessageHolder extends MessageContentHolder {

    public static final String TAG = JobInfoMessageHolder.class.getSimpleName();

    public JobInfoMessageHolder(View itemView) {
        super(itemView);
    }

    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // Unchecked cast: this holder must only bind JobInfoMessageBean messages, or a
        // ClassCastException is thrown.
        JobInfoMessageBean msgBean = (JobInfoMessageBean)msg;
        Context appContext = TUILogin.getAppContext();

        RelativeLayout.LayoutParams oldLayoutParams = (RelativeLayout.LayoutParams) rightGroupLayout.getLayoutParams();
        oldLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        rightGroupLayout.setLayoutParams(oldLayoutParams);
        rightGroupLayout.setBackgroundResource(R.drawable.chat_tip_bg);
        // Cleared before inflating, so every bind starts from a fresh card with all rows visible.
        rightGroupLayout.removeAllViews();
        View.inflate(itemView.getContext(), R.layout.message_adapter_content_job_info, rightGroupLayout);

        TextView txtJobTitle = itemView.findViewById(R.id.txt_job_title);
        TextView txtJobPrice = itemView.findViewById(R.id.txt_job_price);
        TextView txtJobAddress = itemView.findViewById(R.id.txt_job_address);
        TextView txtJobContent = itemView.findViewById(R.id.txt_job_content);
        LinearLayout lineTag = itemView.findViewById(R.id.line_tag);
        LinearLayout lineAddress = itemView.findViewById(R.id.line_address);

        txtJobTitle.setText(msgBean.getTitle());
        txtJobPrice.setText(msgBean.getPrice());
        txtJobAddress.setText(msgBean.getAddress());
        txtJobContent.setText(msgBean.getContent());
        // Sign type 1 hides the address row. It is never shown again here, but the next bind
        // inflates a new card where the row is visible.
        if(msgBean.getSignType() == 1) {
            lineAddress.setVisibility(View.GONE);
        }
        lineTag.removeAllViews();
        // getTag must not be null. An empty string hides the tag row entirely.
        if(!msgBean.getTag().isEmpty()) {
            // "a,b,c" gives three chips. split drops trailing empty strings, so "a,b," gives two,
            // while ",a" gives an empty first chip.
            String[] tagArr = msgBean.getTag().split(",");
            lineTag.setVisibility(View.VISIBLE);
            for(String item: tagArr) {
                // Each chip sits in its own horizontal wrapper whose 30 px right margin spaces the
                // chips apart.
                LinearLayout line = new LinearLayout(appContext);
                line.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 30, 0);
                line.setLayoutParams(layoutParams);
                TextView tv = new TextView(appContext);
                tv.setText(item);
                // The text size is in sp, while the padding values are raw pixels.
                tv.setTextSize(11);
                tv.setPadding(16, 8, 16, 8);
                tv.setBackgroundResource(R.drawable.btn_style1);
                line.addView(tv);
                lineTag.addView(line);
            }
        }else {
            lineTag.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The class name is the app package plus ".activity.JobDetailActivity".
                // startActivity throws ActivityNotFoundException if no such activity is declared.
                intent.setClassName(appContext, appContext.getPackageName() + ".activity.JobDetailActivity");
                Bundle bundle = new Bundle();
                // The job id goes under the key "id" for the opened activity to read.
                bundle.putInt("id", msgBean.getJobId());
                intent.putExtras(bundle);
                // Required because appContext is the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }
}
