/*
 * Shows a web page from the url extra inside a WebView with JavaScript, zoom and page-fit
 * settings. Loading progress from the WebChromeClient is passed as a message to a Handler, which
 * drives the progress bar on the main thread. In parallel, checkUrl requests the same URL on a
 * background thread through OkHttp; when it fails or returns anything but HTTP 200 the user gets a
 * toast and the screen closes. Back steps through the WebView history before leaving the screen.
 */
package com.fenrivan.followup.view;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.util.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HISWebViewActivity extends LoginDoctorFilterActivity {
    private WebView web;
    private String url;
    private ProgressBar progressBar;

    /**
     * Receives progress messages with what 200 and obj holding the percentage; 100 hides the bar,
     * any lower value shows it and sets its level.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    int progress = (int) msg.obj;
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_web_view);
        setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        web = findViewById(R.id.web_show);
        progressBar = findViewById(R.id.pro_loading);
        web.getSettings()
           .setJavaScriptEnabled(true);//可用JS
        web.getSettings()
           .setAllowFileAccess(true);//设置可以访问文件
        WebSettings webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setBuiltInZoomControls(true);       //左下角内置缩放控件
        webSettings.setSupportZoom(true);//是否可以缩放，默认true

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, lets HTTPS pages load some HTTP content in WebView's
            // compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web.loadUrl(url);
        // Every link is loaded in this same WebView instead of an outside browser.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing with it.
                handler.cancel();
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is sent through the Handler rather than set on the bar here, so the
                // Handler alone updates the view.
                Message msg = new Message();
                msg.what = 200;
                msg.obj = newProgress;
                handler.sendMessage(msg);
            }
        });
        checkUrl();
    }

    /**
     * Runs independently of the WebView load, so the page may begin showing before a failed check
     * closes the screen. The response is closed at once because only its status code is needed; a
     * null response, meaning an IOException, counts as failure like any non-200 code.
     */
    private void checkUrl() {
        new Thread(new Runnable() {
            @Override public void run() {
                Response response = getRequest(url);
                if (response != null) {
                    response.close();
                }
                if (response == null || response.code() != HttpURLConnection.HTTP_OK) {
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            ToastUtils.showToast(mContext, getString(R.string.toast_no_data_retrieved), Toast.LENGTH_LONG);
                            finish();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Builds a new client for each call with 8-second connect, write and read timeouts and runs a
     * blocking GET, so it must not run on the main thread. Returns null when execute throws an
     * IOException.
     */
    private Response getRequest(String url) {
        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(8, TimeUnit.SECONDS)
                                                       .writeTimeout(8, TimeUnit.SECONDS)
                                                       .readTimeout(8, TimeUnit.SECONDS)
                                                       .build();
        Request request = new Request.Builder().url(url).build();
        Call call = build.newCall(request);
        try {
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back goes to the previous page and consumes the key; only
        // at the first page does it reach the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();           // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
