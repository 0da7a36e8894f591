/*
 * Shows one news article. The id from the launch extras is posted to news/detail, and a successful
 * reply fills the bar title, the headline, the time and a WebView holding the article HTML.
 * Without extras no request is made and the page stays empty. Request failures are ignored.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityNewsBinding;
import com.selmenia.fangxinjob.utils.HttpUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    private int newsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupListener();
    }

    private void setupView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt gives 0 when the key is absent, and that 0 is still sent.
            newsId = bundle.getInt("id");
            initData();
        }
    }

    private void setupListener() {
        // 返回按钮
        binding.navBack.setOnClickListener(v -> finish());
    }

    public void initData() {
        RecordBean param = new RecordBean();
        param.set("id", newsId);
        HttpUtils.post("news/detail", param, new HttpUtils.HttpCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                // The page is filled only for a positive status and a data record that parses; any
                // other reply leaves it blank.
                if (data.getInt("status") > 0) {
                    RecordBean record = ToolUtils.getRecord(data.getStr("data"));
                    if (record != null) {
                        binding.navTitle.setText(record.getStr("title"));
                        binding.txtTitle.setText(record.getStr("title"));
                        binding.txtTime.setText(record.getStr("addtime"));
                        // 加载HTML内容
                        binding.txtContent.loadDataWithBaseURL(null, record.getStr("content"), "text/html", "utf-8", null);
                        // 设置页面加载监听
                        binding.txtContent.setWebViewClient(new WebViewClient() {
                            // Setting any WebViewClient keeps link clicks loading inside this
                            // WebView instead of handing them to another app; the callback itself
                            // does nothing.
                            @Override
                            public void onPageFinished(WebView view, String url) {
                            }
                        });
                        // 禁止文本选择
                        binding.txtContent.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return true;
                            }
                        });
                        // The listener returning true consumes every long press, so no text
                        // selection starts; setLongClickable(false) is set as well.
                        binding.txtContent.setLongClickable(false);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
