/*
 * Binds the nine annotated view fields of OnlineWebActivity, including the search icon, the grid
 * and the related-section views, by id under a root view, and nulls them again on unbind. The
 * one-argument constructor uses the activity's window decor view as the root, so the content view
 * must already be set. Unbinding twice throws.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.views.PageGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OnlineWebActivity_ViewBinding implements Unbinder {
  private OnlineWebActivity target;

  @UiThread
  public OnlineWebActivity_ViewBinding(OnlineWebActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineWebActivity_ViewBinding(OnlineWebActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has a different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.onlineweb_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv_top = Utils.findRequiredViewAsType(source, R.id.onlineweb_rvtop, "field 'rcv_top'", RecyclerView.class);
    target.rcv_xg = Utils.findRequiredViewAsType(source, R.id.onlineweb_rvxg, "field 'rcv_xg'", RecyclerView.class);
    target.rl_xg = Utils.findRequiredViewAsType(source, R.id.onlineweb_rlxg, "field 'rl_xg'", RelativeLayout.class);
    target.tv_xg = Utils.findRequiredViewAsType(source, R.id.onlineweb_tvxg, "field 'tv_xg'", TextView.class);
    target.pggv = Utils.findRequiredViewAsType(source, R.id.onlineweb_gv, "field 'pggv'", PageGridView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.title_ivsearch, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineWebActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.rcv_top = null;
    target.rcv_xg = null;
    target.rl_xg = null;
    target.tv_xg = null;
    target.pggv = null;
    target.iv_search = null;
  }
}
