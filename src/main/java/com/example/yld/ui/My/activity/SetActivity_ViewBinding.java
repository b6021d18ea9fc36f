/*
 * Binds SetActivity's annotated view fields: the constructor looks up each id under a root view
 * and assigns it, and unbind clears them all. Utils.findRequiredView and findRequiredViewAsType
 * fail when an id is missing or has the wrong type, naming the field in the message.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.ivtx = Utils.findRequiredViewAsType(source, R.id.set_ivtx, "field 'ivtx'", CircleImageView.class);
    target.tv_tclogin = Utils.findRequiredViewAsType(source, R.id.set_tclogin, "field 'tv_tclogin'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.set_tvname, "field 'tv_name'", TextView.class);
    target.rl_xy = Utils.findRequiredViewAsType(source, R.id.set_rlxy, "field 'rl_xy'", RelativeLayout.class);
    target.tv_txtitle = Utils.findRequiredViewAsType(source, R.id.set_tvtxtitle, "field 'tv_txtitle'", TextView.class);
    target.tv_nametitle = Utils.findRequiredViewAsType(source, R.id.set_tvnametitle, "field 'tv_nametitle'", TextView.class);
    target.iv_go = Utils.findRequiredViewAsType(source, R.id.set_ivgo, "field 'iv_go'", ImageView.class);
    target.iv_namego = Utils.findRequiredViewAsType(source, R.id.set_ivnamego, "field 'iv_namego'", ImageView.class);
    target.tv_hc = Utils.findRequiredViewAsType(source, R.id.set_tvdelhc, "field 'tv_hc'", TextView.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.set_rlshare, "field 'rl_share'", RelativeLayout.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rlVersion, "field 'rlVersion'", RelativeLayout.class);
    // No type argument here, because the field is declared as a plain View.
    target.vNewVersion = Utils.findRequiredView(source, R.id.vNewVersion, "field 'vNewVersion'");
    target.setTvvesion = Utils.findRequiredViewAsType(source, R.id.set_tvvesion, "field 'setTvvesion'", TextView.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target is cleared below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.ivtx = null;
    target.tv_tclogin = null;
    target.tv_name = null;
    target.rl_xy = null;
    target.tv_txtitle = null;
    target.tv_nametitle = null;
    target.iv_go = null;
    target.iv_namego = null;
    target.tv_hc = null;
    target.rl_share = null;
    target.rlVersion = null;
    target.vNewVersion = null;
    target.setTvvesion = null;
  }
}
