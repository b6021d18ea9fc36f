/*
 * Binds the activity's eight view fields by resource id and sets them back to null on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.google.android.material.tabs.TabLayout;

public class AllCommodityActivity_ViewBinding implements Unbinder {
  private AllCommodityActivity target;

  public AllCommodityActivity_ViewBinding(AllCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or its view has the wrong type, and names
   * the quoted field in the message.
   */
  public AllCommodityActivity_ViewBinding(AllCommodityActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_alltvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_allivback, "field 'iv_back'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.commoditylist_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.commoditylist_vp, "field 'vp'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.commoditylist_tvnum, "field 'tv_num'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.commoditylist_iv, "field 'iv_type'", ImageView.class);
    target.rl_gwc = Utils.findRequiredViewAsType(source, R.id.title_allrlgwc, "field 'rl_gwc'", RelativeLayout.class);
    target.tv_gwcnum = Utils.findRequiredViewAsType(source, R.id.title_alltvnum, "field 'tv_gwcnum'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCommodityActivity target = this.target;
    // Because target is cleared below, a second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the activity drop its references to the bound views after
    // unbinding.
    target.tv_title = null;
    target.iv_back = null;
    target.tabLayout = null;
    target.vp = null;
    target.tv_num = null;
    target.iv_type = null;
    target.rl_gwc = null;
    target.tv_gwcnum = null;
  }
}
