/*
 * Shows either a page from an http address or HTML text from the Intent, with a back arrow that
 * closes the screen. Settings and both clients are set in initView before anything loads. During
 * fullscreen video the page is swapped for the container and restored on exit. The back key steps
 * back in page history before leaving, and the WebView is destroyed with the Activity.
 */
package com.example.yld.ui.Main;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.util.ArticleWebViewClient;
import com.example.yld.util.HtmlUtil;

/**
 * 文章/协议页。extra "name" 是标题，"url" 以 http 开头时按网址打开，否则当作 HTML 内容显示。
 * 页面里的视频全屏时放进 fl_video。
 */
public class WebViewActivity extends BaseMvpActivity {
    @BindView(R.id.web_li)
    WebView webView;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.fl_video)
    FrameLayout mFlayout;

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    public void initView() {
        // Null when the extra is missing, and the check below then sends null to the HTML branch.
        String url = getIntent().getStringExtra("url");
        tv_title.setText(getIntent().getStringExtra("name"));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//使用宽视口
        settings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new ArticleWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            //视频全屏
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                webView.setVisibility(View.GONE);
                mFlayout.setVisibility(View.VISIBLE);
                mFlayout.addView(view);
            }

            //退出全屏
            @Override
            public void onHideCustomView() {
                // Undoes onShowCustomView in reverse order, emptying the container before the page
                // is shown again.
                mFlayout.removeAllViews();
                mFlayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        // Also matches https: a value beginning with https is loaded as an address, while text
        // such as <p>Hi</p> is wrapped by HtmlUtil.getHtmlData.
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            // No base URL is given, so relative links in the HTML have nothing to resolve against.
            webView.loadDataWithBaseURL(null, HtmlUtil.getHtmlData(url), "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 网页能后退时先后退
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
