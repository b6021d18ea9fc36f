/*
 * Binds MyIntegralActivity's nine view fields to its layout by resource id, and clears them on
 * unbind. Each lookup is required, so a missing or mistyped view fails in the constructor. The
 * one-argument constructor searches the activity window, so the content view must already be set,
 * and unbind may run only once.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // Back and title views here use ids with the myintegral prefix, not the shared title ids that
    // the order detail screen binds.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.myintegral_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.myintegral_tvtitle, "field 'tv_title'", TextView.class);
    target.rl_dhjl = Utils.findRequiredViewAsType(source, R.id.myintegral_rldhjl, "field 'rl_dhjl'", RelativeLayout.class);
    target.rl_hdjl = Utils.findRequiredViewAsType(source, R.id.myintegral_rlhdjl, "field 'rl_hdjl'", RelativeLayout.class);
    target.tv_dh = Utils.findRequiredViewAsType(source, R.id.myintegral_tvjfdh, "field 'tv_dh'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.myintegral_tvjfnum, "field 'tv_jf'", TextView.class);
    target.tv_hdjf = Utils.findRequiredViewAsType(source, R.id.myintegral_tvhejf_num, "field 'tv_hdjf'", TextView.class);
    target.tv_dhjf = Utils.findRequiredViewAsType(source, R.id.myintegral_tvsyjf_num, "field 'tv_dhjf'", TextView.class);
    target.iv_tu = Utils.findRequiredViewAsType(source, R.id.myintegral_ivtu, "field 'iv_tu'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Clearing the target before nulling the fields makes any later unbind call hit this check and
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_dhjl = null;
    target.rl_hdjl = null;
    target.tv_dh = null;
    target.tv_jf = null;
    target.tv_hdjf = null;
    target.tv_dhjf = null;
    target.iv_tu = null;
  }
}
