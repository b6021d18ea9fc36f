/*
 * Fills the five @BindView fields of EntityConsumptionFragment from the given root view and sets
 * them back to null in unbind.
 */
package com.example.yld.ui.EntityConsumption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.google.android.material.tabs.TabLayout;

public class EntityConsumptionFragment_ViewBinding implements Unbinder {
  private EntityConsumptionFragment target;

  /**
   * The caller supplies the fragment's root view; each lookup throws if its id is missing or the
   * view has another type.
   */
  public EntityConsumptionFragment_ViewBinding(EntityConsumptionFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.online_title_tvsearch, "field 'tv_search'", TextView.class);
    target.iv_sm = Utils.findRequiredViewAsType(source, R.id.online_title_tvsm, "field 'iv_sm'", ImageView.class);
    target.iv_kf = Utils.findRequiredViewAsType(source, R.id.entity_ivkf, "field 'iv_kf'", ImageView.class);
  }

  @Override
  public void unbind() {
    EntityConsumptionFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.tv_search = null;
    target.iv_sm = null;
    target.iv_kf = null;
  }
}
