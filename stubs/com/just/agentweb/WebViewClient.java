/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: AgentWeb's
 * WebViewClient, which keeps every page in the WebView as android.webkit.WebViewClient does.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
