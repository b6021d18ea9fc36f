/*
 * Binds ShoppingGoActivity's six @BindView fields in the ButterKnife style. The constructor looks
 * each id up in a source view and assigns it to the matching package-visible field on the
 * activity. unbind nulls those fields and the stored target, so it can run only once.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class ShoppingGoActivity_ViewBinding implements Unbinder {
  private ShoppingGoActivity target;

  public ShoppingGoActivity_ViewBinding(ShoppingGoActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingGoActivity_ViewBinding(ShoppingGoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name goes into that message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.shoppinggo_tvgo, "field 'tv_go'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.shoppinggo_tvnum, "field 'tv_num'", TextView.class);
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.shoppinggo_ivsc, "field 'iv_sc'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.shoppinggo_tvmsg, "field 'tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingGoActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_go = null;
    target.tv_num = null;
    target.iv_sc = null;
    target.tv_msg = null;
  }
}
