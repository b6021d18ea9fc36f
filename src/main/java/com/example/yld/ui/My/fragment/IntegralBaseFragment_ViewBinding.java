/*
 * Connects the points fragment's list, refresh layout and empty-state text to views in its
 * inflated layout. The constructor looks up each view by id and casts it, reporting the field name
 * if a view is missing or has the wrong type. unbind nulls the three fields and refuses a second
 * call.
 */
package com.example.yld.ui.My.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IntegralBaseFragment_ViewBinding implements Unbinder {
  private IntegralBaseFragment target;

  public IntegralBaseFragment_ViewBinding(IntegralBaseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.basecommodity_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.basecommodity_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.basecommodity_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralBaseFragment target = this.target;
    // Clearing target first makes any later unbind call fail here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcv = null;
    target.tv_no = null;
  }
}
