/*
 * Binds the points-center screen's title, back icon, banner image, price picker text, name,
 * description and link inputs, their length counters, logo image and buy button to the
 * IntegralCenterActivity fields by view id. The one-argument constructor searches the window's
 * decor view. unbind nulls those fields and may run only once.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class IntegralCenterActivity_ViewBinding implements Unbinder {
  private IntegralCenterActivity target;

  public IntegralCenterActivity_ViewBinding(IntegralCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws, and the message names the
   * quoted field.
   */
  public IntegralCenterActivity_ViewBinding(IntegralCenterActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.iv_tu = Utils.findRequiredViewAsType(source, R.id.integralcenter_ivtu, "field 'iv_tu'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.integralcenter_tvprice, "field 'tv_price'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.integralcenter_etname, "field 'et_name'", EditText.class);
    target.et_ms = Utils.findRequiredViewAsType(source, R.id.integralcenter_etms, "field 'et_ms'", EditText.class);
    target.tv_msnum = Utils.findRequiredViewAsType(source, R.id.integralcenter_tvmsnum, "field 'tv_msnum'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.integralcenter_ivlogo, "field 'iv_logo'", ImageView.class);
    target.et_link = Utils.findRequiredViewAsType(source, R.id.integralcenter_etlink, "field 'et_link'", EditText.class);
    target.tv_namenum = Utils.findRequiredViewAsType(source, R.id.integralcenter_tvnamenum, "field 'tv_namenum'", TextView.class);
    target.tv_gm = Utils.findRequiredViewAsType(source, R.id.integralcenter_tvgm, "field 'tv_gm'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralCenterActivity target = this.target;
    // Because target is nulled first, any later unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released in the same order they were bound, so the activity keeps no view
    // references after unbind.
    target.tv_title = null;
    target.iv_back = null;
    target.iv_tu = null;
    target.tv_price = null;
    target.et_name = null;
    target.et_ms = null;
    target.tv_msnum = null;
    target.iv_logo = null;
    target.et_link = null;
    target.tv_namenum = null;
    target.tv_gm = null;
  }
}
