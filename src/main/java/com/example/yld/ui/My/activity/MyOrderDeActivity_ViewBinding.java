/*
 * Binds the eleven view fields of MyOrderDeActivity, which are the title bar, the product image
 * and the order detail texts. Each id is looked up in a source view and cast to the field's type,
 * and a missing view is reported with the field name given in the call. unbind copies the target
 * to a local, clears the stored reference and then sets every bound field to null, so the activity
 * no longer holds those views.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class MyOrderDeActivity_ViewBinding implements Unbinder {
  private MyOrderDeActivity target;

  public MyOrderDeActivity_ViewBinding(MyOrderDeActivity target) {
    // The one-argument form uses the activity window's decor view as the place to search for the
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDeActivity_ViewBinding(MyOrderDeActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.myorder_iv, "field 'iv'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.myorder_tvnonum, "field 'tv_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.myorder_tvtime, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.myorder_tvname, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.myorder_tvmoney, "field 'tv_money'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.myorder_tvstate, "field 'tv_state'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.myorder_tvjf, "field 'tv_jf'", TextView.class);
    target.tv_jftime = Utils.findRequiredViewAsType(source, R.id.myorder_tvjftime, "field 'tv_jftime'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.myorder_tvtype, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDeActivity target = this.target;
    // The target is cleared just below, so any call after the first reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.iv = null;
    target.tv_no = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_state = null;
    target.tv_jf = null;
    target.tv_jftime = null;
    target.tv_type = null;
  }
}
