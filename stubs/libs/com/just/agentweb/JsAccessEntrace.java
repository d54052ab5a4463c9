// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central: calls a JavaScript function of the loaded page.
package com.just.agentweb;

public interface JsAccessEntrace {
    /** Calls method('param1', 'param2', ...) in the page. */
    void quickCallJs(String method, String... params);
}
