/*
 * Binds the points-management screen's title, back icon, title-bar action text, tab layout, view
 * pager and three total labels to the IntegralGlActivity fields by view id. The one-argument
 * constructor looks them up under the window's decor view.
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

public class IntegralGlActivity_ViewBinding implements Unbinder {
  private IntegralGlActivity target;

  public IntegralGlActivity_ViewBinding(IntegralGlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view or a type mismatch throws while binding, and the error names the quoted field.
   */
  public IntegralGlActivity_ViewBinding(IntegralGlActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_addjf = Utils.findRequiredViewAsType(source, R.id.title_tvaddrwm, "field 'tv_addjf'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.integralgl_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.integralgl_vp, "field 'vp'", ViewPager.class);
    target.tv_syjf = Utils.findRequiredViewAsType(source, R.id.integralgl_tvsyjf, "field 'tv_syjf'", TextView.class);
    target.tv_ljjf = Utils.findRequiredViewAsType(source, R.id.integralgl_tvljjf, "field 'tv_ljjf'", TextView.class);
    target.tv_scjf = Utils.findRequiredViewAsType(source, R.id.integralgl_tvscjf, "field 'tv_scjf'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralGlActivity target = this.target;
    // unbind may run once: target is nulled right away, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even if the activity object lives on.
    target.tv_title = null;
    target.iv_back = null;
    target.tv_addjf = null;
    target.tabLayout = null;
    target.vp = null;
    target.tv_syjf = null;
    target.tv_ljjf = null;
    target.tv_scjf = null;
  }
}
