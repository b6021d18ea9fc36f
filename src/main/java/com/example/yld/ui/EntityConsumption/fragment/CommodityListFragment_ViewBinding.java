/*
 * Finds the refresh layout, grid and empty-state text in the fragment's root view by id and
 * assigns them to its fields, failing at once if one is missing or has the wrong type. unbind
 * nulls those fields so the views are not kept after the view is destroyed.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommodityListFragment_ViewBinding implements Unbinder {
  private CommodityListFragment target;

  @UiThread
  public CommodityListFragment_ViewBinding(CommodityListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.basecommodity_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.basecommodity_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.basecommodity_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListFragment target = this.target;
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcv = null;
    target.tv_no = null;
  }
}
