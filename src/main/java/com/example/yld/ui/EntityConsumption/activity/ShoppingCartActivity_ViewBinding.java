/*
 * Uses ButterKnife to bind ShoppingCartActivity's fields. It looks up each view by resource id in
 * the activity's layout, checks its type, and assigns it to the matching field; unbind later sets
 * every one of those fields to null and drops the target.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type. The quoted field
    // name is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.cart_rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.cart_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.cart_list_tvtj, "field 'tv_tj'", TextView.class);
    target.tv_sjtitle = Utils.findRequiredViewAsType(source, R.id.cart_tvtitle, "field 'tv_sjtitle'", TextView.class);
    target.li_no = Utils.findRequiredViewAsType(source, R.id.cart_no_li, "field 'li_no'", LinearLayout.class);
    target.tv_allnum = Utils.findRequiredViewAsType(source, R.id.cart_allnum, "field 'tv_allnum'", TextView.class);
    target.tv_selectnum = Utils.findRequiredViewAsType(source, R.id.cart_selectnum, "field 'tv_selectnum'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.cart_tvjf, "field 'tv_jf'", TextView.class);
    target.tv_hj = Utils.findRequiredViewAsType(source, R.id.cart_tvhj, "field 'tv_hj'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.cart_allmoney, "field 'tv_money'", TextView.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cart_cb, "field 'cb_all'", CheckBox.class);
    target.tv_nogo = Utils.findRequiredViewAsType(source, R.id.cart_no_tvgo, "field 'tv_nogo'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls see the bindings as already gone.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tv_tj = null;
    target.tv_sjtitle = null;
    target.li_no = null;
    target.tv_allnum = null;
    target.tv_selectnum = null;
    target.tv_jf = null;
    target.tv_hj = null;
    target.tv_money = null;
    target.cb_all = null;
    target.tv_nogo = null;
  }
}
