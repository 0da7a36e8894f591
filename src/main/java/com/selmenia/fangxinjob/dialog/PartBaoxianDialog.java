/*
 * Shows a bottom-anchored, non-cancelable promo sheet whose content is fetched when the dialog is
 * created. onCreate applies bottom gravity and the bottomDialogAni window animation, locks
 * cancelation, and requests detail with type 1 and the current jobId before wiring the buttons, so
 * setJobId must come before the dialog is first shown. A successful response stores info, loads
 * its image into imgBg, reveals lineBox once the image is ready, and bumps a per-day counter.
 * Submit logs a hit, opens info's link and dismisses; close and cancel only dismiss.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogPartBaoxianBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.utils.UUIDUtils;

public class PartBaoxianDialog extends BaseDialog<DialogPartBaoxianBinding> {

    /**
     * Filled only by a detail response whose status is above zero; null until then.
     */
    private RecordBean info = null;
    /**
     * Read once by initData when the dialog is created; later changes do not trigger a new
     * request.
     */
    private int jobId = 0;

    public PartBaoxianDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListeners();
    }

    protected void initView() {
        Window window = getWindow();
        // Dialog.getWindow may return null, so gravity and animation are applied only when a
        // window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogAni);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initData();
    }

    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.lineSubmit.setOnClickListener(v -> {
            // Type 1 separates these hits from the type 2 dialog's; the null callback means the
            // response is ignored.
            HttpUtils.post("Partbaoxian/addhits", new RecordBean().set("guid", UUIDUtils.getGUID()).set("type", 1), null);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(info.getStr("linkurl")));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
            // Dismisses right after launching the link, so the sheet is gone when the user comes
            // back.
            dismiss();
        });
        binding.txtCancel.setOnClickListener(v -> dismiss());
    }

    public interface OnCallBack {
        void onSuccess();
    }

    public PartBaoxianDialog setOnCallBack(OnCallBack onCallBack) {
        return this;
    }

    public int getJobId() {
        return jobId;
    }

    public PartBaoxianDialog setJobId(int jobId) {
        this.jobId = jobId;
        return this;
    }

    private void initData() {
        String ymd = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyyMMdd");
        // The per-day key uses the yyyyMMdd date, so a new day reads the default 0. The count is
        // captured before the request, so the first success of a day stores 1.
        int count = MMKVUtils.getInt("partBaoxianCount1_" + ymd, 0);
        HttpUtils.post("Partbaoxian/detail", new RecordBean().set("job_id", jobId).set("guid", UUIDUtils.getGUID()).set("type", 1), new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                // A non-positive status or a failed request leaves info null and the image
                // unloaded.
                if (data.getInt("status") > 0) {
                    info = ToolUtils.getRecord(data.getStr("data"));

                    // The image load is skipped when the context is reported destroyed, because
                    // Glide.with rejects a destroyed Activity; the counter still increments.
                    if (!ToolUtils.isDestroy(mContext)) {

                        Glide.with(mContext)
                                .load(info.getStr("imgurl"))
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // lineBox appears only after the image is ready; returning
                                        // false lets Glide still set the drawable into imgBg.
                                        binding.lineBox.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                }).into(binding.imgBg);

                    }

                    MMKVUtils.put("partBaoxianCount1_" + ymd, count + 1);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
