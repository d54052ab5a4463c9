// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central: hands out AgentWeb's WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
