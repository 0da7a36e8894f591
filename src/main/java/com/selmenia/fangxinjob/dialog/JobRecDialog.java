/*
 * Shows a short list of recommended jobs in a dialog. onCreate creates the RecyclerView adapter
 * first and then sends the request, so the adapter exists when the response arrives. Results are
 * appended with loadMore. Each row opens a detail activity, chosen by is_pay, passing the job id.
 * The request carries city values read from MMKV.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.activity.JobDetailActivity;
import com.selmenia.fangxinjob.activity.JobPdetailActivity;
import com.selmenia.fangxinjob.adapter.ListRvAdapter;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogJobRecBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class JobRecDialog extends BaseDialog<DialogJobRecBinding> {

    private OnCallBack onCallBack;
    private ListRvAdapter mListAdapter;

    public JobRecDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRecommendView();
        loadRecommendData();
        initListeners();
    }

    protected void initListeners() {
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public JobRecDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    private void initRecommendView() {

        binding.recommendList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list; rows appear only after loadRecommendData
        // succeeds.
        mListAdapter = new ListRvAdapter(mContext, new ArrayList<RecordBean>()) {

            @Override
            public int bindView() {
                return R.layout.item_job_rec;
            }

            @Override
            public void bindData(NormalHolder normalHolder, int position, RecordBean data) {
                // Any exception thrown while filling a row is caught and logged under "ListData",
                // so a bad record leaves its row partly filled instead of crashing the list.
                try {

                    normalHolder.text(R.id.iv_title, data.getStr("title"));
                    normalHolder.text(R.id.iv_price, data.getStr("price") + "元");

                    // The unit suffix is shown only when per is non-empty. For example, price 100
                    // with per "day" shows "100元" and "/day".
                    if (!data.getStr("per").isEmpty()) {
                        normalHolder.text(R.id.iv_per, "/" + data.getStr("per"));
                    }

                    normalHolder.text(R.id.txt_shop_name, data.getStr("shop_name"));

                    ImageView imgRealType = normalHolder.findView(R.id.img_real_type);

                    // The check guards against an item layout without img_real_type.
                    if(imgRealType != null) {
                        // A real_type of 1 shows ic_realname; any other value shows ic_realname2.
                        if (data.getInt("real_type").equals(1)) {
                            imgRealType.setImageResource(R.drawable.ic_realname);
                        } else {
                            imgRealType.setImageResource(R.drawable.ic_realname2);
                        }
                    }

                    normalHolder.click(R.id.item_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Bundle bundle = new Bundle();
                            // The job id is passed under the key "id" to whichever detail activity
                            // opens.
                            bundle.putInt("id", data.getInt("id"));

                            // is_pay equal to 1 opens JobPdetailActivity; every other value opens
                            // JobDetailActivity.
                            if(data.getInt("is_pay").equals(1)) {
                                ToolUtils.openActivity(JobPdetailActivity.class, bundle);
                            }else{
                                ToolUtils.openActivity(JobDetailActivity.class, bundle);
                            }

                        }
                    });

                } catch (Exception e) {
                    LogUtils.eTag("ListData", e.getMessage());
                }
            }
        };

        binding.recommendList.setAdapter(mListAdapter);

    }

    private void loadRecommendData() {

        // Asks for page 1 with 3 records, so the dialog lists at most what the server returns for
        // that one page.
        RecordBean recordBean = new RecordBean().set("page", 1).set("num", 3).set("flag", "n");
        // Missing city values are sent as empty strings rather than omitted.
        recordBean.set("city", MMKVUtils.getString("LOCAL_CITY", ""));
        recordBean.set("ip_city", MMKVUtils.getString("IP_CITY", ""));

        HttpUtils.post("job/index", recordBean, new HttpUtils.HttpCallback<RecordBean>(){

            @Override
            public void onSuccess(RecordBean result) {
                // Only a status above 0 fills the list. Any other status, like onFailure, leaves
                // the list empty with no message to the user.
                if (result.getInt("status") > 0) {

                    List<RecordBean> recordBeans = ToolUtils.getRecordList(result.getStr("data"));
                    mListAdapter.loadMore(recordBeans);

                    // After the rows load, the adapter footer is set to "gone" along with the
                    // server's msg.
                    mListAdapter.setFooter("gone", result.getStr("msg"));

                }
            }

            @Override
            public void onFailure(String error) {

            }

        });

    }

    public interface OnCallBack {
        void onSuccess();
    }

}
