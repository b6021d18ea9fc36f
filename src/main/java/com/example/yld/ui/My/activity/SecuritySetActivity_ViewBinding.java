/*
 * Binds the eight view fields of SecuritySetActivity by ID under a root view and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. Typed lookups throw when the ID is missing or the view has another class.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class SecuritySetActivity_ViewBinding implements Unbinder {
  private SecuritySetActivity target;

  public SecuritySetActivity_ViewBinding(SecuritySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySetActivity_ViewBinding(SecuritySetActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_pwdxg = Utils.findRequiredViewAsType(source, R.id.security_tvpwdxg, "field 'tv_pwdxg'", TextView.class);
    target.tv_callgh = Utils.findRequiredViewAsType(source, R.id.security_tvcallgh, "field 'tv_callgh'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.security_tvnc, "field 'tv_nickname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.security_tvcalltitle, "field 'tv_phone'", TextView.class);
    target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.securityset_rlpwd, "field 'rl_pwd'", RelativeLayout.class);
    // v_pwd is declared as a plain View, so it needs only an existence check and no cast.
    target.v_pwd = Utils.findRequiredView(source, R.id.securityset_vpwd, "field 'v_pwd'");
  }

  @Override
  public void unbind() {
    SecuritySetActivity target = this.target;
    // Unbinding a second time throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_pwdxg = null;
    target.tv_callgh = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.rl_pwd = null;
    target.v_pwd = null;
  }
}
