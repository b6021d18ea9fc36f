/*
 * Binds ShoppingBaseFragment's view fields from its root view and clears them again. The
 * constructor looks up each id in source and assigns the typed view to the matching field, failing
 * when a view is missing or has a different type. unbind nulls every field and can run only once.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShoppingBaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as cleared.
   */
  private ShoppingBaseFragment target;

  @UiThread
  public ShoppingBaseFragment_ViewBinding(ShoppingBaseFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name, so a missing or mistyped view is reported under that
    // field's name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shopping_item_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.shopping_item_rcv, "field 'rcv'", RecyclerView.class);
    target.rl_px = Utils.findRequiredViewAsType(source, R.id.shopping_sx_rlpx, "field 'rl_px'", RelativeLayout.class);
    target.rlNear = Utils.findRequiredViewAsType(source, R.id.shopping_sx_nearby, "field 'rlNear'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.shopping_sx_rladdress, "field 'rl_address'", RelativeLayout.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.shopping_sx_tvdz, "field 'tv_dz'", TextView.class);
    target.tv_px = Utils.findRequiredViewAsType(source, R.id.shopping_sx_tvpx, "field 'tv_px'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.shopping_item_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingBaseFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcv = null;
    target.rl_px = null;
    target.rlNear = null;
    target.rl_address = null;
    target.tv_dz = null;
    target.tv_px = null;
    target.tv_no = null;
  }
}
