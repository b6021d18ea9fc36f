/*
 * Binds the activity's annotated view fields to views found in its layout and clears them again on
 * unbind. The constructor looks up each id under a root view and assigns it to the matching field;
 * unbind nulls the same fields and can run only once.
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

public class OrderGlActivity_ViewBinding implements Unbinder {
  private OrderGlActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before binding.
   */
  public OrderGlActivity_ViewBinding(OrderGlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderGlActivity_ViewBinding(OrderGlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.entotyorder_rcv, "field 'rcv'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.entoryorder_etname, "field 'et_name'", EditText.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvstarttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvendtime, "field 'tv_endtime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvstate, "field 'tv_state'", TextView.class);
    target.tv_syjf = Utils.findRequiredViewAsType(source, R.id.integralgl_tvsyjf, "field 'tv_syjf'", TextView.class);
    target.tv_ljjf = Utils.findRequiredViewAsType(source, R.id.integralgl_tvljjf, "field 'tv_ljjf'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.entotyorder_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.entotyorder_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderGlActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the activity's fields from holding views after unbinding.
    target.tv_title = null;
    target.iv_back = null;
    target.rcv = null;
    target.et_name = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_state = null;
    target.tv_syjf = null;
    target.tv_ljjf = null;
    target.refreshLayout = null;
    target.tv_no = null;
  }
}
