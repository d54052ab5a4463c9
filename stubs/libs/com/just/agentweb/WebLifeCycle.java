// Stand-in for AgentWeb's web view lifecycle (see AgentWeb): onDestroy destroys the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
