/*
 * Connects the order fragment's annotated fields to views in its inflated layout and clears them
 * again. The constructor looks up each of the seven views by id and casts it, naming the field in
 * the error if a view is missing or has the wrong type. unbind sets every field back to null, and
 * it may run only once per binding.
 */
package com.example.yld.ui.My.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EmtotyOrderFragment_ViewBinding implements Unbinder {
  private EmtotyOrderFragment target;

  public EmtotyOrderFragment_ViewBinding(EmtotyOrderFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.entotyorder_rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.entotyorder_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.entoryorder_etname, "field 'et_name'", EditText.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvstarttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvendtime, "field 'tv_endtime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvstate, "field 'tv_state'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmtotyOrderFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
    target.et_name = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_state = null;
    target.tv_no = null;
  }
}
