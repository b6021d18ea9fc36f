/*
 * Binds XyActivity's WebView and cancel button by resource id and clears both on unbind. The
 * one-argument form looks them up in the activity's decor view.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class XyActivity_ViewBinding implements Unbinder {
  private XyActivity target;

  @UiThread
  public XyActivity_ViewBinding(XyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if xy_web or title_ivcancel is missing or has an unexpected type.
   */
  @UiThread
  public XyActivity_ViewBinding(XyActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.xy_web, "field 'webView'", WebView.class);
    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.title_ivcancel, "field 'iv_cancel'", ImageView.class);
  }

  /**
   * Clears target first, so a repeated call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    XyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv_cancel = null;
  }
}
