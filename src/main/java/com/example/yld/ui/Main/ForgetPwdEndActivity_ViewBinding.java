/*
 * Links the five views of ForgetPwdEndActivity to its fields by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails, naming the quoted field, when a view is missing or has another type.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class ForgetPwdEndActivity_ViewBinding implements Unbinder {
  private ForgetPwdEndActivity target;

  public ForgetPwdEndActivity_ViewBinding(ForgetPwdEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdEndActivity_ViewBinding(ForgetPwdEndActivity target, View source) {
    this.target = target;

    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.title_ivcancel, "field 'iv_cancel'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvname, "field 'tv_title'", TextView.class);
    target.btn_go = Utils.findRequiredViewAsType(source, R.id.forgetent_btndl, "field 'btn_go'", Button.class);
    target.tv_cgtitle = Utils.findRequiredViewAsType(source, R.id.forget_tvtitle, "field 'tv_cgtitle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.forget_tvcontent, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdEndActivity target = this.target;
    // unbind may run only once: target is nulled before the fields are, so a second call throws
    // instead of clearing an old activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the activity from reaching its views after unbinding.
    target.iv_cancel = null;
    target.tv_title = null;
    target.btn_go = null;
    target.tv_cgtitle = null;
    target.tv_content = null;
  }
}
