/*
 * Binds MyOrderActivity's five view fields by looking up each id in a source view and casting it
 * to the field's type. unbind clears those fields and the stored target; a second unbind call
 * throws because the target is already null.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Without an explicit source view, the views are looked up in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.myorder_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.myorder_viewpager, "field 'vp'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.title_tvorder, "field 'tv_order'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Because the target is cleared just below, calling unbind a second time ends up here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_order = null;
  }
}
