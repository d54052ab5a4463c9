/*
 * Shows the help and feedback pages served from Constant.BASE_URL for the logged-in doctor in a
 * WebView and links them to native actions. Any link containing toFeedback opens FeedbackActivity
 * instead of navigating. The page can call android.share with a JSON string; Bridge moves that
 * call to the UI thread, and share(String) parses it and opens the Umeng share board. The platform
 * the user picks is passed to the public share method, which builds the web link card and sends
 * it.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.library.Constant;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends LoginDoctorFilterActivity {

    ProgressBar progressBar;
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle(getString(R.string.help_feedback));

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // The doctor id from the base class's mUser is sent as the userId query parameter.
        String url = Constant.BASE_URL + "mhealthApi/cueandhelp/list.html?userId=" + mUser.doctor_id;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the platform decide which insecure subresources an HTTPS
            // page may still load.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.loadUrl(url);
        // Exposes Bridge to page scripts as the global android object; share, its only
        // @JavascriptInterface method, is the only one scripts can call.
        webView.addJavascriptInterface(new Bridge(), "android");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Hides the bar once loading reaches 100; nothing here makes it visible again for
                // later navigations.
                if (newProgress == 100)
                    progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing toFeedback anywhere is handled natively; every other URL
                // loads in this same WebView.
                if (url.contains("toFeedback")) {
                    toFeedbackActivity();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    private void toFeedbackActivity() {
        // Records the help_feedback analytics event before opening the feedback screen.
        MobclickAgent.onEvent(mContext,"help_feedback");
        startActivity(new Intent(mContext, FeedbackActivity.class));
    }

    /**
     * Expects a JSON object with url, title and content strings. Invalid JSON shows the
     * data-abnormal toast. A missing key is only found when a platform is tapped, and then the
     * stack trace is printed and nothing is shared.
     */
    private void share(String shareInfo){
        try {
            final JSONObject json = new JSONObject(shareInfo);
            new ShareAction(mContext)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE ,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            try {
                                share(share_media, json.getString("url"),json.getString("title"),json.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).open();
        } catch (JSONException e) {
            ToastUtils.showToast(this, getString(R.string.data_abnormal), Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    public void share(SHARE_MEDIA share_media, String shareUrl, String shareTitle, String shareContent) {
        // The doctor id is appended directly to the URL, so the page must send a url that ends
        // where the id belongs, e.g. one ending in userId=.
        shareUrl = shareUrl + mUser.doctor_id;
        UMImage image = new UMImage(mContext, R.drawable.ic_share_logo);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述

        // Each branch targets the chosen platform; any other SHARE_MEDIA value matches no branch,
        // and nothing is shared.
        if (share_media == SHARE_MEDIA.WEIXIN) {//微信
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {//朋友圈
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        } else if (share_media == SHARE_MEDIA.QQ) {//qq
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.QQ).share();
        } else if (share_media == SHARE_MEDIA.QZONE) {//qq空间
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).share();
        }
    }

    public class Bridge {
        @JavascriptInterface
        public void share(final String shareInfo){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HelpActivity.this.share(shareInfo);
                }
            });
        }
    }

}
