/*
 * Connects SfPhoneActivity's view fields to its layout. The one-argument constructor looks views
 * up under the activity window's decor view, and the two-argument one under any given root. Each
 * lookup requires the ID to exist with the stated type, and its string names the field for the
 * error raised otherwise.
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

public class SfPhoneActivity_ViewBinding implements Unbinder {
  private SfPhoneActivity target;

  public SfPhoneActivity_ViewBinding(SfPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SfPhoneActivity_ViewBinding(SfPhoneActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.et_call = Utils.findRequiredViewAsType(source, R.id.sfphone_etcall, "field 'et_call'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.sfphone_etpwd, "field 'et_pwd'", EditText.class);
    target.et_qrpwd = Utils.findRequiredViewAsType(source, R.id.sfphone_etqrpwd, "field 'et_qrpwd'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.sfphone_etyzm, "field 'et_yzm'", EditText.class);
    target.btn_yzm = Utils.findRequiredViewAsType(source, R.id.sfphone_btnyzm, "field 'btn_yzm'", Button.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.sfphone_tvyes, "field 'tv_yes'", TextView.class);
  }

  @Override
  public void unbind() {
    SfPhoneActivity target = this.target;
    // target is cleared just after this check, so a second unbind call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.et_call = null;
    target.et_pwd = null;
    target.et_qrpwd = null;
    target.et_yzm = null;
    target.btn_yzm = null;
    target.tv_yes = null;
  }
}
