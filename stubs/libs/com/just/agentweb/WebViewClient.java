// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central: the page-event client the app passes to AgentWeb.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
