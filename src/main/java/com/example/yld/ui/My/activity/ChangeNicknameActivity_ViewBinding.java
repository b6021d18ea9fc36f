/*
 * Binds the five views that ChangeNicknameActivity uses to its fields by resource id, and clears
 * them on unbind. The ids must match the activity's @BindView annotations.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class ChangeNicknameActivity_ViewBinding implements Unbinder {
  private ChangeNicknameActivity target;

  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
    // With no explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class; the quoted field
    // name appears in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.nikename_etname, "field 'et_name'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.nikname_tvnum, "field 'tv_num'", TextView.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.nikname_tvyes, "field 'tv_yes'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeNicknameActivity target = this.target;
    // unbind may run only once; later calls throw because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_title = null;
    target.iv_back = null;
    target.et_name = null;
    target.tv_num = null;
    target.tv_yes = null;
  }
}
