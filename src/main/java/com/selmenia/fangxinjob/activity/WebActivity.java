/*
 * Hosts a web page in an AgentWeb view. The extras give the header title and the URL, non-web URL
 * schemes are handed to other apps through intents, and page file inputs are answered with a
 * system image picker. The file chooser and onActivityResult share mFilePathCallback, which is
 * stored when the page asks and cleared after exactly one reply. A JavaScript object named
 * "android" lets the page toast, close this screen or open app pages. Lifecycle events are
 * forwarded to AgentWeb, and onDestroy tears down the view before the base class finishes.
 */
package com.selmenia.fangxinjob.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.PermissionUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.core.BaseDialog;
import com.selmenia.fangxinjob.databinding.ActivityWebBinding;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.ToastUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import java.util.ArrayList;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private Bundle bundle;

    /**
     * Extra key for the page address; without it no web view is created.
     */
    public static final String KEY_URL = "web_url";
    /**
     * Request code that ties the picker launched in fileCallBack to onActivityResult.
     */
    private final int REQUEST_IMAGE_PICKER = 18099;
    private AgentWeb agentWeb;
    /**
     * Set only when a URL was supplied; the back icon and the key listener read it.
     */
    private WebView webView;
    /**
     * Held between the page's file request and the picker result; null means no request is
     * pending.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        initHeader();
        initData();
    }

    private void initHeader(){
        binding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back through the page history first and closes the screen only when there
                // is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
        binding.iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(){
        // Any exception during setup, including a missing extras bundle, lands in the catch below,
        // which toasts and closes the screen after 2 s.
        try {
            String txt = bundle.getString("title");
            if(txt!=null) binding.headerTxt.setText(txt);

            String URL = bundle.getString(KEY_URL);
            if(URL != null){
                WebChromeClient chromeClient = new WebChromeClient() {
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        mFilePathCallback = filePathCallback;
                        return fileCallBack();
                    }
                };
                AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                    .setAgentWebParent(binding.webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(0,0);
                builder.setWebChromeClient(chromeClient);
                // Both shouldOverrideUrlLoading overloads route through handleCustomScheme, so the
                // older and newer WebView callbacks behave alike; true means the WebView does not
                // load the URL itself.
                builder.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Cancelling aborts the load of any page whose certificate check fails.
                        handler.cancel();
                    }
                    
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return handleCustomScheme(url);
                    }
                    
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        return handleCustomScheme(url);
                    }
                });
                agentWeb = builder.createAgentWeb()
                    .ready()
                    .go(URL);

                // The underlying WebView can only be fetched after go(URL) has created it.
                webView = agentWeb.getWebCreator().getWebView();
                webView.setOnKeyListener(new View.OnKeyListener(){
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the first key-down of Back while history exists is consumed;
                        // agentWeb.back() returning false closes the screen, and every other key
                        // falls through with false.
                        if(keyCode==KeyEvent.KEYCODE_BACK && webView.canGoBack() && event.getRepeatCount()==0 && event.getAction()==KeyEvent.ACTION_DOWN){
                            if(!agentWeb.back()) finish();
                            return true;
                        }
                        return false;
                    }
                });
                // Exposes AndroidInterface to page scripts under the name android; JavaScript is
                // enabled below so that scripts can reach it.
                agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, mContext));
                IAgentWebSettings settings = agentWeb.getAgentWebSettings();
                settings.getWebSettings().setDomStorageEnabled(true);
                settings.getWebSettings().setJavaScriptEnabled(true);
                settings.getWebSettings().setAllowFileAccess(true);
                // Pages may use file access, but file URLs cannot read other files or other
                // origins.
                settings.getWebSettings().setAllowFileAccessFromFileURLs(false);
                settings.getWebSettings().setAllowUniversalAccessFromFileURLs(false);
                settings.getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.getWebSettings().setDatabaseEnabled(false);
                settings.getWebSettings().setGeolocationEnabled(false);
                settings.getWebSettings().setSavePassword(false);
                settings.getWebSettings().setSaveFormData(false);
                settings.getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                
                // 清理缓存和历史记录
                webView.clearCache(true);
                webView.clearHistory();
            }
        }catch (Exception e){
            // WebView初始化失败，记录错误并显示提示
            android.util.Log.e("WebActivity", "WebView初始化失败: " + e.getMessage(), e);
            ToastUtils.showCenter("页面加载失败，请重试", 2000);
            
            // 延迟关闭页面
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }
    
    /**
     * 处理自定义URL Scheme（如微信、支付宝等）
     * @param url 要处理的URL
     * @return 如果URL被成功处理返回true，否则返回false
     */
    private boolean handleCustomScheme(String url) {
        // A null URL is left to the WebView.
        if (url == null) {
            return false;
        }
        
        // 处理微信URL Scheme
        if (url.startsWith("weixin://") || url.startsWith("wx://")) {
            // Same handling as the general case below; only the app name shown in the toast
            // differs.
            return openAppWithScheme(url, "微信");
        }
        
        // 处理支付宝URL Scheme
        if (url.startsWith("alipay://")) {
            return openAppWithScheme(url, "支付宝");
        }
        
        // 处理其他常见的自定义scheme
        if (url.contains("://") && !url.startsWith("http://") && !url.startsWith("https://")) {
            return openAppWithScheme(url, "应用");
        }
        
        return false;
    }
    
    /**
     * 尝试使用指定的URL Scheme打开应用
     * @param url 要打开的URL
     * @param appName 应用名称（用于错误提示）
     * @return 总是返回true，因为我们要阻止WebView处理这些URL
     */
    private boolean openAppWithScheme(String url, String appName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the target app start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            // 检查是否有应用可以处理这个Intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtils.showCenter("请安装" + appName + "后重试", 2000);
            }
        } catch (Exception e) {
            // 处理异常
            ToastUtils.showCenter("无法打开" + appName + "，请检查是否已安装", 2000);
        }
        
        // 返回true阻止WebView处理这些URL
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_IMAGE_PICKER){
            // Results that arrive with no pending callback are dropped.
            if (mFilePathCallback == null) return;

            ArrayList<Uri> mSelectedUriList = new ArrayList<>();
            if (resultCode == RESULT_OK) {
                Uri uri = data == null ? null : data.getData();
                if (uri != null) {
                    mSelectedUriList.add(uri);
                }
            }
            // The callback is answered even on cancel, with an empty array, because the page's
            // file input waits until it gets a value. A cancel sends Uri[0] and one pick sends
            // Uri[1]. The callback is then cleared so it is never answered twice.
            mFilePathCallback.onReceiveValue(mSelectedUriList.toArray(new Uri[mSelectedUriList.size()]));
            mFilePathCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10081 is the request code used by getInfoDialog. Each granted permission sets
        // ACCESS_READ_WRITE and each denied one adds one to DENIED_READ_WRITE, so two denials
        // leave the counter at 2.
        if(requestCode==10081){
            for (int i=0;i<permissions.length;i++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    MMKVUtils.put("ACCESS_READ_WRITE",true);
                }else{
                    int num = MMKVUtils.getInt("DENIED_READ_WRITE", 0);
                    MMKVUtils.put("DENIED_READ_WRITE", ++num);
                }
            }
        }
    }

    private InfoDialog getInfoDialog(){
        InfoDialog dialog = new InfoDialog(mContext);
        dialog.setContent("为了更好地解决您的问题，需要获取您的存储读写权限，您同意后即可选择图片上传。");
        dialog.setOnCallBack(new BaseDialog.OnCallBack() {
            @Override
            public void onPositive() {
                // Below two recorded denials the permission is requested again: the media-images
                // permission from API 33 (TIRAMISU) on, the storage one before that. Once the
                // counter reaches 2, the app's system settings page opens instead.
                int num = MMKVUtils.getInt("DENIED_READ_WRITE", 0);
                if(num<2){
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(new String[]{ Manifest.permission.READ_MEDIA_IMAGES}, 10081);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10081);
                    }
                }else{
                    //跳转到详情设置页面
                    Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                    mContext.startActivity(intent);
                }
                // The dialog closes after either branch.
                dialog.dismiss();
            }
            @Override
            public void onNegtive() {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Only fileIntent, filtered to images, is offered in the chooser. Returning true tells the
     * WebView that mFilePathCallback will be answered from onActivityResult.
     */
    public boolean fileCallBack() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType("image/*");

        // 结果未被使用
        captureIntent.resolveActivity(getPackageManager());
        final Intent chooserIntent = Intent.createChooser(fileIntent, "Choose picture");
        startActivityForResult(chooserIntent, REQUEST_IMAGE_PICKER);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // agentWeb is null when no URL was given, hence the guard here and in onPause.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // 1. 清理AgentWeb资源
            if (agentWeb != null) {
                agentWeb.getWebLifeCycle().onDestroy();
                agentWeb = null;
            }
            
            // 2. 清理WebView资源
            if (webView != null) {
                // 移除所有子View
                webView.removeAllViews();
                
                // 清除监听器
                webView.setOnKeyListener(null);
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                
                // 清除WebView数据
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
                
                // 销毁WebView
                webView.destroy();
                webView = null;
            }
            
            // 3. 清理文件选择回调
            mFilePathCallback = null;
            
            // 4. 清理Bundle
            bundle = null;
            
        } catch (Exception e) {
            // 记录清理过程中的异常，但不影响销毁流程
            android.util.Log.e("WebActivity", "onDestroy清理资源时发生异常: " + e.getMessage(), e);
        } finally {
            // Runs in finally so the base teardown happens even if cleanup throws; Android
            // requires super.onDestroy to be called.
            super.onDestroy();
        }
    }

    public class AndroidInterface {
        private AgentWeb agent;
        private Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public void toast(final String txt) {
            // The toast is posted to mHandler so it runs off the bridge thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showCenter(txt,2000);
                }
            });
        }

        @JavascriptInterface
        public void finish() {
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public boolean checkPermission(){
            // Returns true only when both storage permissions are already granted; it never
            // requests them.
            if( !PermissionUtils.isGranted( Manifest.permission.WRITE_EXTERNAL_STORAGE )) return false;
            if( !PermissionUtils.isGranted( Manifest.permission.READ_EXTERNAL_STORAGE )) return false;
            return true;
        }

        @JavascriptInterface
        public void navigateTo(int routeId, String url){
            // The route id is passed as its decimal string with an empty extra, and then this
            // screen closes. The unqualified finish() here resolves to AndroidInterface.finish,
            // which closes the activity.
            ToolUtils.openPage(""+routeId, mContext, url, "");
            finish();
        }

        @JavascriptInterface
        public void navigateTo(int routeId, String url, String extraData){
            // Same as the two-argument form, but forwards extraData to ToolUtils.openPage.
            ToolUtils.openPage(""+routeId, mContext, url, extraData);
            finish();
        }
    }

}
