/*
 * Binds the four view fields of ScanGetpointsActivity by ID under a root view, by default the
 * window's decor view, and clears them on unbind. Each typed lookup throws when the ID is absent
 * or the view is not of the declared class.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class ScanGetpointsActivity_ViewBinding implements Unbinder {
  private ScanGetpointsActivity target;

  public ScanGetpointsActivity_ViewBinding(ScanGetpointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanGetpointsActivity_ViewBinding(ScanGetpointsActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.scangetpoints_tvno, "field 'tv_no'", TextView.class);
    target.iv_tu = Utils.findRequiredViewAsType(source, R.id.scangetpoints_iv, "field 'iv_tu'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanGetpointsActivity target = this.target;
    // A second unbind throws since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_no = null;
    target.iv_tu = null;
  }
}
