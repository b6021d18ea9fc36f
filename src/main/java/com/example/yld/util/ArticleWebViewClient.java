/*
 * Loads every clicked link in the same WebView and returns true, which tells the WebView that the
 * navigation has been handled.
 */
package com.example.yld.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 文章页 WebViewClient：页面内的链接仍在当前 WebView 中打开。
 */
public class ArticleWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
