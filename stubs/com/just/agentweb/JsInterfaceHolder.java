/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: adds objects to
 * AgentWeb's WebView as JavaScript interfaces.
 */
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** 页面里以 window.name 调用 object 的 @JavascriptInterface 方法 */
    void addJavaObject(String name, Object object);
}
