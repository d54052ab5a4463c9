/*
 * Opens the URL from the reportURL extra in a WebView titled with the user-agreement string, with
 * zoom and JavaScript enabled.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.util.LogMe;

/**
 * 通用web浏览界面
 *
 */
public class CommonBrowserActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_link);
        setTitle(getString(R.string.about_user_agreement));
        Intent intent = getIntent();
        String reportURL = intent.getStringExtra("reportURL");
        LogMe.d("mark", getString(R.string.common_brower_url) + reportURL);
        WebView webView = findViewById(R.id.web_report);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // GBK is used only for pages that declare no charset of their own.
        webView.getSettings().setDefaultTextEncodingName("gbk");
        // Focus lets the page take key input, such as form fields, without first being touched.
        webView.requestFocus();
        webView.loadUrl(reportURL);
    }
}
