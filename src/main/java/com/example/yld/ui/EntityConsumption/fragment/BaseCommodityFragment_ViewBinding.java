/*
 * Butter Knife binder for the fragment: the constructor looks up the three annotated views in the
 * inflated root and assigns them to the fragment's fields. unbind clears those fields and drops
 * the target, so the binder can be unbound only once.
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

public class BaseCommodityFragment_ViewBinding implements Unbinder {
  private BaseCommodityFragment target;

  @UiThread
  public BaseCommodityFragment_ViewBinding(BaseCommodityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view id is missing from the layout or the view is of
    // another type, naming the field in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.basecommodity_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.basecommodity_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.basecommodity_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCommodityFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcv = null;
    target.tv_no = null;
  }
}
