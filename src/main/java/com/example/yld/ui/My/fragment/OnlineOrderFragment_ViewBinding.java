/*
 * Connects OnlineOrderFragment's view fields to the views found by ID under the given root view,
 * and later releases them. The constructor looks up each required view and casts it to the field's
 * type. unbind nulls every field and the stored target, so it can be called only once.
 */
package com.example.yld.ui.My.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OnlineOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private OnlineOrderFragment target;

  @UiThread
  public OnlineOrderFragment_ViewBinding(OnlineOrderFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of the wrong type fails here, and the quoted
    // field name appears in the error.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.onlineorder_rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.onlineorder_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.et_dh = Utils.findRequiredViewAsType(source, R.id.onlineorder_etdh, "field 'et_dh'", EditText.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.onlineorder_top_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.onlineorder_top_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.onlineorder_tvstate, "field 'tv_state'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.onlineorder_tvtype, "field 'tv_type'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.onlineorder_etnum, "field 'et_num'", EditText.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.onlineorder_tvtj, "field 'tv_tj'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.onlineorder_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the fragment keeps no references to the released views.
    target.rcv = null;
    target.refreshLayout = null;
    target.et_dh = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_state = null;
    target.tv_type = null;
    target.et_num = null;
    target.tv_tj = null;
    target.tv_no = null;
  }
}
