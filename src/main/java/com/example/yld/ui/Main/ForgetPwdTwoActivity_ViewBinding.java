/*
 * Finds eleven views in a root view, stores them in the matching fields of a ForgetPwdTwoActivity,
 * and sets those same fields back to null on unbind.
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

public class ForgetPwdTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Once it is set to null, a second unbind call is
   * detected and rejected.
   */
  private ForgetPwdTwoActivity target;

  public ForgetPwdTwoActivity_ViewBinding(ForgetPwdTwoActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdTwoActivity_ViewBinding(ForgetPwdTwoActivity target, View source) {
    this.target = target;

    // Every lookup is required. If an id is missing from the layout, or points to a view of
    // another type, the call fails with an error that names the field given in the string.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.forget_twobtnnext, "field 'btn_next'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.forget_two_tvname, "field 'tv_name'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.forget_two_tvcall, "field 'tv_call'", TextView.class);
    target.btn_yzm = Utils.findRequiredViewAsType(source, R.id.forgettwo_btnyzm, "field 'btn_yzm'", Button.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.forget_twoet_yzm, "field 'et_yzm'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.forget_two_etpwd, "field 'et_pwd'", EditText.class);
    target.et_qrpwd = Utils.findRequiredViewAsType(source, R.id.forget_two_etqrpwd, "field 'et_qrpwd'", EditText.class);
    target.iv_qrpwd = Utils.findRequiredViewAsType(source, R.id.forget_two_ivqrpwdy, "field 'iv_qrpwd'", ImageView.class);
    target.iv_pwd = Utils.findRequiredViewAsType(source, R.id.forget_two_ivpwdy, "field 'iv_pwd'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields. A repeated call then reaches the null check
    // above and throws.
    this.target = null;

    target.btn_next = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_name = null;
    target.tv_call = null;
    target.btn_yzm = null;
    target.et_yzm = null;
    target.et_pwd = null;
    target.et_qrpwd = null;
    target.iv_qrpwd = null;
    target.iv_pwd = null;
  }
}
