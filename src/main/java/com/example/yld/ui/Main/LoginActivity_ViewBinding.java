/*
 * Looks up thirteen views of the login screen in a root view, assigns them to LoginActivity's
 * fields, and sets those fields back to null on unbind.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is set to null on unbind, which lets a repeated unbind be
   * detected.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The root for every lookup is the window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type fails with an error naming
    // the field from the string, so the layout and the @BindView fields must agree.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvname, "field 'tv_title'", TextView.class);
    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.title_ivcancel, "field 'iv_cancel'", ImageView.class);
    target.tv_wjpwd = Utils.findRequiredViewAsType(source, R.id.login_tvwjpwd, "field 'tv_wjpwd'", TextView.class);
    target.tv_zc = Utils.findRequiredViewAsType(source, R.id.login_tvzc, "field 'tv_zc'", TextView.class);
    target.et_call = Utils.findRequiredViewAsType(source, R.id.login_etcall, "field 'et_call'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.login_etpwd, "field 'et_pwd'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.login_btndl, "field 'btn_login'", Button.class);
    target.iv_ispwd = Utils.findRequiredViewAsType(source, R.id.login_ivpwdy, "field 'iv_ispwd'", ImageView.class);
    target.rl_yzm = Utils.findRequiredViewAsType(source, R.id.login_rlyzm, "field 'rl_yzm'", RelativeLayout.class);
    // v_yzm is declared as a plain View, so it is looked up without a type check.
    target.v_yzm = Utils.findRequiredView(source, R.id.login_vyzm, "field 'v_yzm'");
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.login_etyzm, "field 'et_yzm'", EditText.class);
    target.btn_hq = Utils.findRequiredViewAsType(source, R.id.login_btnhq, "field 'btn_hq'", Button.class);
    target.iv_sf = Utils.findRequiredViewAsType(source, R.id.login_ivsf, "field 'iv_sf'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields. A second call finds null and throws instead of
    // clearing again.
    this.target = null;

    target.tv_title = null;
    target.iv_cancel = null;
    target.tv_wjpwd = null;
    target.tv_zc = null;
    target.et_call = null;
    target.et_pwd = null;
    target.btn_login = null;
    target.iv_ispwd = null;
    target.rl_yzm = null;
    target.v_yzm = null;
    target.et_yzm = null;
    target.btn_hq = null;
    target.iv_sf = null;
  }
}
