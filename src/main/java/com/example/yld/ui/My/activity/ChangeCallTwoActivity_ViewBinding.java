/*
 * Binds the six views that ChangeCallTwoActivity uses, including both input fields, to its fields
 * by resource id, and clears them on unbind. The ids must match the activity's @BindView
 * annotations.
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

public class ChangeCallTwoActivity_ViewBinding implements Unbinder {
  private ChangeCallTwoActivity target;

  public ChangeCallTwoActivity_ViewBinding(ChangeCallTwoActivity target) {
    // With no explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCallTwoActivity_ViewBinding(ChangeCallTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, naming the quoted
    // field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.changecall_tvyes, "field 'tv_yes'", TextView.class);
    target.btn_yzm = Utils.findRequiredViewAsType(source, R.id.changecalltwo_btnyzm, "field 'btn_yzm'", Button.class);
    target.et_call = Utils.findRequiredViewAsType(source, R.id.changecall_twoet_call, "field 'et_call'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.changecall_twoet_yzm, "field 'et_yzm'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeCallTwoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.tv_title = null;
    target.iv_back = null;
    target.tv_yes = null;
    target.btn_yzm = null;
    target.et_call = null;
    target.et_yzm = null;
  }
}
