/*
 * Shows a search screen where the user types a keyword and submits it with the keyboard action,
 * the Enter key or the search button, or taps a suggested keyword. The suggestions are fetched
 * from the server when the screen opens. Each path builds a bundle with "key" and a display
 * "title" and opens JobListActivity through ToolUtils.openActivity. The suggestions are requested
 * once from onCreate via setupView and initInfo, and their rows are inflated into binding.lineList
 * only after the response arrives.
 */
package com.selmenia.fangxinjob.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivitySearchBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;
import com.selmenia.fangxinjob.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Suggested keywords from searchkey/index. The list starts empty and is replaced by the parsed
     * response before bindList runs.
     */
    private List<RecordBean> keyList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    public void setupView() {
        initInfo();
    }

    private void setupListener() {
        binding.navBack.setOnClickListener(v -> finish());
        binding.txtSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions pass a null event, so the null check must come before
                // getKeyCode. Both IME send and a hardware Enter key (its key-down only) start a
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Trimming drops surrounding whitespace, so an input of only spaces counts as
                    // empty and gets the toast instead of a search.
                    String key = binding.txtSearchInput.getText().toString().trim();
                    if (key.isEmpty()) {
                        ToastUtils.showCenter("请输入搜索内容", 2000);
                        return false;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("key", key);
                    // For a key of java, the title becomes 搜索"java"的结果, the text passed along as
                    // the "title" extra.
                    bundle.putString("title", "搜索\"" + key + "\"的结果");
                    ToolUtils.openActivity(JobListActivity.class, bundle);
                }
                // Returning false in every case leaves the editor action to the text view's
                // default handling.
                return false;
            }
        });
        // The button repeats the editor-action check, so both entry points reject empty input the
        // same way.
        binding.btnSearch.setOnClickListener(v -> {
            String key = binding.txtSearchInput.getText().toString().trim();
            if (key.isEmpty()) {
                ToastUtils.showCenter("请输入搜索内容", 2000);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putString("title", "搜索\"" + key + "\"的结果");
            ToolUtils.openActivity(JobListActivity.class, bundle);
        });
    }

    private void initInfo() {
        HttpUtils.post("searchkey/index", null, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                // Only status 1 fills the list. Any other status, or a failed request, leaves the
                // suggestion area with no rows.
                if (data.getInt("status") == 1) {
                    keyList = ToolUtils.getRecordList(data.getStr("data"));
                    bindList();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void bindList() {
        for (int i = 0; i < keyList.size(); i++) {
            RecordBean record = keyList.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Inflating with a null parent leaves the row without params from a parent, so
            // wrap-content params are built above and set by hand.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.item_search, null);
            view.setLayoutParams(params);
            TextView txtSearch = view.findViewById(R.id.txt_search);
            ViewUtils.setText(txtSearch, record.getStr("title"));
            txtSearch.setTag(record.getStr("title"));
            // The image view is only made visible and loaded with Glide when the record's picurl
            // is non-empty.
            if (!TextUtils.isEmpty(record.getStr("picurl"))) {
                ImageView imgSearch = view.findViewById(R.id.img_search);
                imgSearch.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(record.getStr("picurl")).into(imgSearch);
            }
            // A tapped suggestion searches by its keyword field, while the heading uses its title
            // field, so the two can differ.
            view.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("key", record.getStr("keyword"));
                bundle.putString("title", "搜索\"" + record.getStr("title") + "\"的结果");
                ToolUtils.openActivity(JobListActivity.class, bundle);
            });
            // Rows are appended without clearing lineList first. Because bindList runs once per
            // successful response, each row is added once.
            binding.lineList.addView(view);
        }
    }
}
