/*
 * Binds the six views that ChangeCallActivity uses to its fields by resource id, and clears them
 * again on unbind. The ids here must match the ones in the activity's @BindView annotations.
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

public class ChangeCallActivity_ViewBinding implements Unbinder {
  private ChangeCallActivity target;

  public ChangeCallActivity_ViewBinding(ChangeCallActivity target) {
    // With no explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCallActivity_ViewBinding(ChangeCallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.changecall_tvnext, "field 'tv_next'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.changecall_tvphone, "field 'tv_phone'", TextView.class);
    target.btn_yzm = Utils.findRequiredViewAsType(source, R.id.changecall_btnyzm, "field 'btn_yzm'", Button.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.changecall_etyzm, "field 'et_yzm'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeCallActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_title = null;
    target.iv_back = null;
    target.tv_next = null;
    target.tv_phone = null;
    target.btn_yzm = null;
    target.et_yzm = null;
  }
}
