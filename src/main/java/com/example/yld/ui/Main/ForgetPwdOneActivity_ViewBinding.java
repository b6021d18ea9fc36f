/*
 * Looks up the six views of ForgetPwdOneActivity by id and stores them in the activity's fields;
 * unbind nulls them again. The views come from the given source view, or from the window's decor
 * view by default. findRequiredViewAsType fails, naming the field, when a view is absent or has
 * another type.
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

public class ForgetPwdOneActivity_ViewBinding implements Unbinder {
  private ForgetPwdOneActivity target;

  public ForgetPwdOneActivity_ViewBinding(ForgetPwdOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdOneActivity_ViewBinding(ForgetPwdOneActivity target, View source) {
    this.target = target;

    target.btn_next = Utils.findRequiredViewAsType(source, R.id.forgetone_btnnext, "field 'btn_next'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_yzm = Utils.findRequiredViewAsType(source, R.id.forget_ivyzm, "field 'iv_yzm'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.forget_one_etname, "field 'et_name'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.forget_et_yzm, "field 'et_yzm'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdOneActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference is dropped so the activity no longer reaches its views after unbinding; the
    // order of these lines does not matter.
    target.btn_next = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_yzm = null;
    target.et_name = null;
    target.et_yzm = null;
  }
}
