/*
 * Shows the page given by the "url" extra in an embedded WebView, with the "title" extra or a
 * default as the title. Links that end in an image extension open in ImagePagerActivity; other
 * links load in the same view. SSL errors stop loading. Page progress goes through a Handler to a
 * progress bar. The back key first walks back through the page history.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;

/**
 * 内嵌浏览网页
 */
public class WebViewActivity extends LoginDoctorFilterActivity {

    private WebView web;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to R.string.form.
        setTitle(TextUtils.isEmpty(title)?getString(R.string.form):title);
        String url = getIntent().getStringExtra("url");

        web = findViewById(R.id.web_show);
        progressBar = findViewById(R.id.pro_loading);
        // 支持javascript
        web.getSettings().setJavaScriptEnabled(true);
        // 支持文件访问
        web.getSettings().setAllowFileAccess(true);
        // 设置可以支持缩放 
        WebSettings webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, https pages may not load http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web.loadUrl(url);
        // 设置web视图客户端
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The check ignores case: "a/photo.jpg" becomes "A/PHOTO.JPG", ends with JPG, and
                // opens the pager with one URL at position 0. "img.png?x=1" does not match and
                // loads as a page.
                if (url != null && (url.toUpperCase().endsWith("JPG") || url.toUpperCase().endsWith("PNG") || url.toUpperCase().endsWith("JPEG"))) {
                    String[] imgURL= new String[1];
                    imgURL[0]=url;
                    startImagePagerActivity(0,imgURL); // 获得每个图片的地址，用图片浏览器查看大图。
                } else {
                    // 在当前的webview中跳转到新的url
                    view.loadUrl(url);
                }
                // Returning true in both branches means the WebView never loads the link on its
                // own; the else branch loads it explicitly.
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel aborts the load instead of going on with a bad certificate.
                handler.cancel();// 证书无效时停止加载
            }

        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress from 0 to 100 is passed as message 200 with the value boxed in obj.
                Message message = new Message();
                message.what = 200;
                message.obj = newProgress;
                handler.sendMessage(message);
            }
        });
    }
    // 改写物理按键——返回的逻辑 
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Back goes back one page while history exists, and only then falls through to the default
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Created with no Looper argument, so it uses the looper of the thread building the activity
     * and updates the bar there. At 100 the bar hides; any other value shows it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 200){
                int progress = (int) msg.obj;
                if(progress == 100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        }
    };

    /**
     * 打开图片显示界面
     */
    private void startImagePagerActivity(int position ,String[] urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // Passes the URL array and the index to show first under these two keys.
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", urls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(intent);
    }
}
