/*
 * Shows a non-cancelable promo dialog whose content is fetched from the server when the dialog is
 * created, then hands the user's choice to a caller-supplied callback. onCreate runs initView,
 * which locks cancelation and calls initData, and then wires the buttons. Because initData reads
 * jobId at that moment, setJobId must be called before the dialog is first shown. A successful
 * detail2 response fills info and loads its image into imgBg, and lineBox becomes visible only
 * after that image arrives. Submit logs a hit, opens info's link and calls onSuccess, while close
 * and cancel call onFail; none of the three dismisses the dialog itself.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogPartBaoxian2Binding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.utils.UUIDUtils;

public class PartBaoxian2Dialog extends BaseDialog<DialogPartBaoxian2Binding> {

    /**
     * Optional listener; every button null-checks it, so without one, close and cancel do nothing.
     */
    private PartBaoxian2Dialog.OnCallBack onCallBack;
    /**
     * Detail record from the server; it stays null until a detail2 response with a status above
     * zero is parsed.
     */
    private RecordBean info = null;
    /**
     * Sent as job_id in the detail request; it stays 0 when setJobId is never called.
     */
    private int jobId = 0;

    public PartBaoxian2Dialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListeners();
    }

    protected void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initData();
    }

    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> {
            if (onCallBack != null) {
                onCallBack.onFail();
            }
        });
        binding.lineSubmit.setOnClickListener(v -> {
            // Fire-and-forget hit log with no callback; type 2 separates these hits from the type
            // 1 dialog's.
            HttpUtils.post("Partbaoxian/addhits", new RecordBean().set("guid", UUIDUtils.getGUID()).set("type", 2), null);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(info.getStr("linkurl")));
            // NEW_TASK lets the view intent start even when the launching context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
            if (onCallBack != null) {
                onCallBack.onSuccess();
            }
        });
        binding.txtCancel.setOnClickListener(v -> {
            if (onCallBack != null) {
                onCallBack.onFail();
            }
        });
    }

    public PartBaoxian2Dialog setOnCallBack(PartBaoxian2Dialog.OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    public interface OnCallBack {
        void onSuccess();

        void onFail();
    }

    public int getJobId() {
        return jobId;
    }

    public PartBaoxian2Dialog setJobId(int jobId) {
        this.jobId = jobId;
        return this;
    }

    private void initData() {
        String ymd = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyyMMdd");
        // The key embeds today's date as yyyyMMdd, so each calendar day has its own counter and a
        // new day starts from the default 0. The count is read before the request, so a success
        // stores this snapshot plus one: no entry today gives 0 and stores 1.
        int count = MMKVUtils.getInt("partBaoxianCount2_" + ymd, 0);
        HttpUtils.post("Partbaoxian/detail2", new RecordBean().set("job_id", jobId).set("guid", UUIDUtils.getGUID()).set("type", 2), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                // Only a positive status sets info, loads the image and bumps the counter; a
                // failure or a non-positive status leaves the dialog empty.
                if (data.getInt("status") > 0) {
                    info = ToolUtils.getRecord(data.getStr("data"));

                    // Skips the image load when the context is reported destroyed, since
                    // Glide.with rejects a destroyed Activity; the counter below is still
                    // incremented.
                    if (!ToolUtils.isDestroy(mContext)) {

                        Glide.with(mContext)
                                .load(info.getStr("imgurl"))
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false keeps Glide's default failure handling,
                                        // and lineBox stays hidden.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // lineBox is revealed only once the image is ready;
                                        // returning false still lets Glide put the drawable into
                                        // imgBg.
                                        binding.lineBox.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                }).into(binding.imgBg);

                    }

                    MMKVUtils.put("partBaoxianCount2_" + ymd, count + 1);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
