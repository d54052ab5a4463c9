/*
 * Shows the registration agreement by loading a bundled HTML page into a WebView under the
 * agreement title.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;

public class DoctorRegisterAgreeActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_agreement);
        setTitle(R.string.about_user_agreement);

        mWebView = findViewById(R.id.web_agreement);
        mWebView.loadUrl("file:///android_asset/register.html");
    }
}
