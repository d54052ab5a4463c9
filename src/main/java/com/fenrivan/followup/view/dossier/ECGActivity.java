/*
 * Displays a web page in an embedded web view, taking its title and address from the launching
 * intent's "title" and "url" extras. The AgentWeb view is placed inside llRoot and configured
 * through getWebSettings. ButterKnife binds the views in onCreate and releases them in onDestroy.
 * Back presses walk the page history first and close the activity only when there is nothing to go
 * back to.
 */
package com.fenrivan.followup.view.dossier;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrivan.followup.R;
import com.fenrivan.library.base.BaseActivity;
import com.fenrivan.library.widget.TitleBar;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

/**
 * 心电图报告
 **/
public class ECGActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private Unbinder unbinder;
    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg);
        // Binding must come before titleBar and llRoot are used below, or they would still be
        // null.
        unbinder = ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        titleBar.setTitleText(title);
        // The page fills llRoot, since -1 for both sizes is MATCH_PARENT.
        String url = getIntent().getStringExtra("url");
        //初始化webview
        AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llRoot,
                        new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setAgentWebWebSettings(getWebSettings())
                .createAgentWeb()
                .ready().go(url);
        // Kept so onBackPressed can query the page history.
        webView = agentWeb.getWebCreator().getWebView();
    }


    private IAgentWebSettings getWebSettings() {
        // toSetting calls super first and then applies the zoom and viewport settings, so these
        // override the base values; bindAgentWebSupport does nothing here.
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                super.toSetting(webView);
                // Inside this anonymous class, getWebSettings() resolves to the inherited method
                // that returns the WebView's WebSettings, not to the activity's method of the same
                // name.
                getWebSettings().setSupportZoom(true);
                getWebSettings().setBuiltInZoomControls(true);
                getWebSettings().setUseWideViewPort(true);
                // Wide viewport with overview mode opens the page scaled to the screen width, and
                // zoom lets the user enlarge it.
                getWebSettings().setLoadWithOverviewMode(true);

                // setMixedContentMode exists only from API 21. An https page may not load http
                // resources.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                return this;

            }
        };
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before onCreate has assigned webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        unbinder.unbind();
    }
}
