/*
 * Fills WebViewActivity's webView, tv_title, iv_back and mFlayout fields from the layout by
 * resource id, and sets them back to null on unbind. With only the activity given, the lookup root
 * is its decor view.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent or the view has a different class, so the
   * layout must hold web_li, title_tvbackname, title_ivback and fl_video.
   */
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_li, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.mFlayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlayout'", FrameLayout.class);
  }

  /**
   * Unbind works only once: target is read, set to null, and a later call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.iv_back = null;
    target.mFlayout = null;
  }
}
