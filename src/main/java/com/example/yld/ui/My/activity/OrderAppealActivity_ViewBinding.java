/*
 * Looks up twelve views of an OrderAppealActivity by resource id, stores each in the matching
 * activity field, and later clears them. Each lookup throws if the id is absent from the searched
 * tree or the view is of another type, and the error names the field. The constructor must run
 * before the activity touches these fields. Calling unbind more than once throws
 * IllegalStateException.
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

public class OrderAppealActivity_ViewBinding implements Unbinder {
  private OrderAppealActivity target;

  public OrderAppealActivity_ViewBinding(OrderAppealActivity target) {
    // Searches the activity's whole window, so the lookups only succeed once the activity's layout
    // is already in that window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAppealActivity_ViewBinding(OrderAppealActivity target, View source) {
    this.target = target;

    // Writes straight into the activity's fields, so those fields must stay non-private and the
    // two classes must share this package.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.orderappeal_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.orderappeal_tvnews, "field 'tv_news'", TextView.class);
    // RefreshLayout is an interface, so the view under this id must implement it or the type check
    // fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.orderappeal_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.et_dh = Utils.findRequiredViewAsType(source, R.id.onlineorder_etdh, "field 'et_dh'", EditText.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.onlineorder_top_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.onlineorder_top_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.onlineorder_tvstate, "field 'tv_state'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.onlineorder_tvtype, "field 'tv_type'", TextView.class);
    target.tv_typetitle = Utils.findRequiredViewAsType(source, R.id.onlineorder_tvtypetitle, "field 'tv_typetitle'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.orderappeal_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAppealActivity target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind fails on this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_news = null;
    target.refreshLayout = null;
    target.et_dh = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_state = null;
    target.tv_type = null;
    target.tv_typetitle = null;
    target.tv_no = null;
  }
}
