/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: AgentWeb's
 * WebChromeClient, with android.webkit.WebChromeClient's behaviour.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
