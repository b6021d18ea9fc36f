/*
 * Binds the seven SfLoginActivity view fields to their layout ids, searching the window's decor
 * view unless a root is given, and clears them all in unbind.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class SfLoginActivity_ViewBinding implements Unbinder {
  private SfLoginActivity target;

  public SfLoginActivity_ViewBinding(SfLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup casts to the field's type; the quoted field name identifies which binding failed.
   */
  public SfLoginActivity_ViewBinding(SfLoginActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvname, "field 'tv_title'", TextView.class);
    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.title_ivcancel, "field 'iv_cancel'", ImageView.class);
    target.et_call = Utils.findRequiredViewAsType(source, R.id.sflogin_etcall, "field 'et_call'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.sflogin_etpwd, "field 'et_pwd'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.sflogin_btndl, "field 'btn_login'", Button.class);
    target.iv_ispwd = Utils.findRequiredViewAsType(source, R.id.sflogin_ivpwdy, "field 'iv_ispwd'", ImageView.class);
    target.iv_yld = Utils.findRequiredViewAsType(source, R.id.login_ivyld, "field 'iv_yld'", ImageView.class);
  }

  /**
   * target is cleared before the fields, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SfLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_cancel = null;
    target.et_call = null;
    target.et_pwd = null;
    target.btn_login = null;
    target.iv_ispwd = null;
    target.iv_yld = null;
  }
}
