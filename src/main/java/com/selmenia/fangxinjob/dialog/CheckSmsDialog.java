/*
 * Hosts a web page in a WebView inside a dialog and bridges the page to native code through a
 * JavaScript object named "android". The page either calls success with a result string, which is
 * handed to OnCheckCallback, or calls close. Both calls dismiss the dialog. The callback has to be
 * registered before the page calls success, otherwise the result is dropped.
 */
package com.selmenia.fangxinjob.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.DialogCheckSmsBinding;

public class CheckSmsDialog extends BaseDialog<DialogCheckSmsBinding> {

    public CheckSmsDialog(@NonNull Context context) {
        super(context);
    }

    public OnCheckCallback onCheckCallback;

    private String url = "https://app.example/web/smscheck.html";

    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setKeyCancel(true);
        setOutsideCancel(true);

        webSettings = binding.webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Every navigation is loaded inside this same WebView. Returning true tells the WebView
        // the load has been handled here, so it is not handed to another app.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String weburl) {
                view.loadUrl(weburl);
                return true;
            }
        });

        // JavaScript must be enabled for the page's scripts to reach the object registered on the
        // next line.
        webSettings.setJavaScriptEnabled(true);

        // The interface is registered before loadUrl so the page can use it as soon as it loads.
        // Only methods marked @JavascriptInterface are visible to the page.
        binding.webview.addJavascriptInterface(new AndroidInterface(mContext), "android");
        binding.webview.loadUrl(url);

        // A transparent background lets the dialog's own window show through behind the page.
        binding.webview.setBackgroundColor(Color.TRANSPARENT);
        binding.webview.getBackground().setAlpha(0);

    }

    @Override
    public void show() {
        super.show();
    }

    public CheckSmsDialog setOnCheckCallBack(OnCheckCallback onCheckCallback) {
        this.onCheckCallback = onCheckCallback;
        return this;
    }

    public interface OnCheckCallback {
        void onPositive(String token);
    }

    public  class AndroidInterface {

        private Context context;

        public AndroidInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void success(final String res) {
            // JavaScript interface methods are called on a WebView background thread, so the
            // callback is posted through mHandler to run later. dismiss is requested before that
            // posted callback runs.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onCheckCallback != null) {
                        onCheckCallback.onPositive(res);
                    }
                }
            });
            dismiss();
        }

        @JavascriptInterface
        public void close() {
            dismiss();
        }

    }

}
