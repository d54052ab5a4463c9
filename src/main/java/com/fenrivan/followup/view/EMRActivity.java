/*
 * Shows patient-record HTML, passed in the html extra, inside a WebView overlaid with a watermark
 * of the patient's name, with screenshots blocked. A WebChromeClient posts load progress to the
 * Handler, which drives the progress bar. A WebViewClient sends image links to the image pager and
 * keeps other links inside the view. Back navigates the WebView's history before leaving the
 * screen.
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
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.widget.WaterMarkBg;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者资料查看页面-HTML
 */
public class EMRActivity extends LoginDoctorFilterActivity {
    private WebView web;
    private ProgressBar progressBar;
    /**
     * Messages with what 200 carry an Integer percentage in obj; other codes are ignored. Example:
     * 45 shows the bar at 45, and 100 hides it.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {

                int process = (int) msg.obj;
                if (process == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(process);
                }
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emr);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        String title = getIntent().getStringExtra("title");
        // Falls back to the default record title when the extra is null or empty.
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.emr) : title);
        String html = getIntent().getStringExtra("html");
        String patientName = getIntent().getStringExtra("name");
        web = findViewById(R.id.web_show);
        progressBar = this.findViewById(R.id.pro_loading);

        //  初始化水印时，该name传的是患者名字
        TextView tv_water_mark = this.findViewById(R.id.tv_water_mark);
        List<String> watermark_content_list = new ArrayList<>();
        watermark_content_list.add(patientName);
        // patientName may be null if the extra is absent, and it is added to the list as is.
        tv_water_mark.setBackgroundDrawable(new WaterMarkBg(this, watermark_content_list, 30, 26));


        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(true); // 允许访问文件

        // \u652f\u6301\u81ea\u52a8\u9002\u5e94\u9875\u9762
        final WebSettings webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // 禁止混合内容
        }

        // With a null base URL the page gets about:blank as its origin, and the html string is
        // decoded as UTF-8.
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 判断用户点击的是否是一个图片链接，如果是就跳转到ImagePagerActivity
                // 去浏览大图
                if (url != null
                        && (url.toUpperCase().endsWith("JPG")
                        || url.toUpperCase().endsWith("PNG") || url
                        .toUpperCase().endsWith("JPEG"))) {
                    // Matching is case-insensitive and checks only the URL's end, so a link like
                    // photo.jpg?x=1 is not treated as an image.
                    String[] urls = new String[]{url};
                    startImagePagerActivity(0, urls);
                } else {
                    // Loading in the same view and returning true below keeps every navigation
                    // inside this WebView.
                    view.loadUrl(url);
                }

                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel(); // 证书无效时拒绝加载
            }

        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is handed to the Handler rather than applied here, so the bar is
                // updated through the main looper.
                Message msg = new Message();
                msg.what = 200;
                msg.obj = newProgress;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is no earlier page does the
        // activity handle it and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 图片浏览
     *
     * @param position 当前图片在的position
     * @param urls2    图片地址
     */
    private void startImagePagerActivity(int position, String[] urls2) {
        // The pager receives the URL array and starting index under its image-list and
        // image-position extra keys.
        Intent it = new Intent(EMRActivity.this, ImagePagerActivity.class);
        it.putExtra("com.nostra13.example.universalimageloader.IMAGES", urls2);
        it.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(it);
    }
}
