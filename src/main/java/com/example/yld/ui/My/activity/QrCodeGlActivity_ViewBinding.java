/*
 * Wires seven view fields of QrCodeGlActivity to views found by ID under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root, so it can only find the views once the layout has been set. Each typed lookup throws when
 * the ID is absent or the view has the wrong class, so dropping or retyping one of these views in
 * the layout breaks the screen as it starts.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class QrCodeGlActivity_ViewBinding implements Unbinder {
  private QrCodeGlActivity target;

  public QrCodeGlActivity_ViewBinding(QrCodeGlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeGlActivity_ViewBinding(QrCodeGlActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    // RefreshLayout is an interface, so the view found here must implement it or the typed lookup
    // fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.qrcodegl_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.qrcodegl_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_addrwm = Utils.findRequiredViewAsType(source, R.id.title_tvaddrwm, "field 'tv_addrwm'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.qrcodegl_tvno, "field 'tv_no'", TextView.class);
    target.et_zh = Utils.findRequiredViewAsType(source, R.id.qrcodegl_et, "field 'et_zh'", EditText.class);
  }

  @Override
  public void unbind() {
    QrCodeGlActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.rcv = null;
    target.tv_addrwm = null;
    target.tv_no = null;
    target.et_zh = null;
  }
}
