/*
 * Binds the password change screen's views to its fields with ButterKnife and clears them again.
 * Each field is looked up by id in the given root view and cast to its declared type, and unbind
 * sets all twelve fields to null. unbind may be called only once per binding.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // With only the activity given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, and the quoted field name appears in the
    // resulting error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.changepwd_tvyes, "field 'tv_yes'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.changepwd_tvphone, "field 'tv_phone'", TextView.class);
    target.btn_yzm = Utils.findRequiredViewAsType(source, R.id.changepwd_btnyzm, "field 'btn_yzm'", Button.class);
    target.et_oldpwd = Utils.findRequiredViewAsType(source, R.id.changepwd_etoldpwd, "field 'et_oldpwd'", EditText.class);
    target.et_newpwd = Utils.findRequiredViewAsType(source, R.id.changepwd_etnewpwd, "field 'et_newpwd'", EditText.class);
    target.et_orpwd = Utils.findRequiredViewAsType(source, R.id.changepwd_etorpwd, "field 'et_orpwd'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.changepwd_etyzm, "field 'et_yzm'", EditText.class);
    target.iv_pwdqr = Utils.findRequiredViewAsType(source, R.id.changepwd_ivpwdqr, "field 'iv_pwdqr'", ImageView.class);
    target.iv_pwdy = Utils.findRequiredViewAsType(source, R.id.changepwd_ivpwdy, "field 'iv_pwdy'", ImageView.class);
    target.iv_pwdold = Utils.findRequiredViewAsType(source, R.id.changepwd_ivoldpwdy, "field 'iv_pwdold'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second call finds the target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds on to the activity.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_yes = null;
    target.tv_phone = null;
    target.btn_yzm = null;
    target.et_oldpwd = null;
    target.et_newpwd = null;
    target.et_orpwd = null;
    target.et_yzm = null;
    target.iv_pwdqr = null;
    target.iv_pwdy = null;
    target.iv_pwdold = null;
  }
}
