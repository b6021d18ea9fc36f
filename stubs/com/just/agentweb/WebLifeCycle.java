/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: the lifecycle of
 * AgentWeb's WebView; onDestroy destroys it.
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
