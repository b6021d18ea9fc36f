/*
 * Binds ShoppingFragment's tab layout, pager and type icon from its root view, and clears them
 * again. unbind nulls each field and throws if it is called a second time.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.google.android.material.tabs.TabLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is kept until unbind; a null value means the bindings are already cleared.
   */
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.shopping_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.shopping_viewpager, "field 'vp'", ViewPager.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.shopping_iv, "field 'iv_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // This guard makes a second unbind fail instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.iv_type = null;
  }
}
