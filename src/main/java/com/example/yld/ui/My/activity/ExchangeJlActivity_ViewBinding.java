/*
 * Binds the exchange-record screen's title text, back icon, refresh layout, list and "no data"
 * text to the ExchangeJlActivity fields, looking each view up by id under a root view. The
 * one-argument constructor uses the activity window's decor view as that root. unbind nulls the
 * same fields and may run only once.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ExchangeJlActivity_ViewBinding implements Unbinder {
  private ExchangeJlActivity target;

  public ExchangeJlActivity_ViewBinding(ExchangeJlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another type, and the quoted field name
   * appears in that error.
   */
  public ExchangeJlActivity_ViewBinding(ExchangeJlActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.exchangejl_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.exchangejl_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.exchangejl_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeJlActivity target = this.target;
    // Clearing this.target before the fields is what makes a second unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.rcv = null;
    target.tv_no = null;
  }
}
