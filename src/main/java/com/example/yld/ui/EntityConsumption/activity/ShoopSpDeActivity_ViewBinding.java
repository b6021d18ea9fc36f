/*
 * Binds ShoopSpDeActivity's annotated view fields to the views with matching ids and clears them
 * again. The one-argument constructor searches the activity's decor view; unbind nulls every field
 * and works only once per binding.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.youth.banner.Banner;

public class ShoopSpDeActivity_ViewBinding implements Unbinder {
  private ShoopSpDeActivity target;

  public ShoopSpDeActivity_ViewBinding(ShoopSpDeActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShoopSpDeActivity_ViewBinding(ShoopSpDeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.shoopsp_banner, "field 'banner'", Banner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.shoopsp_tvname, "field 'tv_name'", TextView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.shoopsp_js, "field 'tv_js'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.shoopsp_tvmoney, "field 'tv_money'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.shoopsp_tvjf, "field 'tv_jf'", TextView.class);
    target.titleIvcollect = Utils.findRequiredViewAsType(source, R.id.title_ivcollect, "field 'titleIvcollect'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.title_ivshare, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoopSpDeActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_title = null;
    target.iv_back = null;
    target.banner = null;
    target.tv_name = null;
    target.tv_js = null;
    target.tv_money = null;
    target.tv_jf = null;
    target.titleIvcollect = null;
    target.iv_share = null;
  }
}
