/*
 * Connects the three views of the introduction screen's layout to fields of IntroductionActivity,
 * and sets them back to null on unbind. All lookups happen once, when the binding is constructed.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  /**
   * With no source view given, the lookup searches the window's decor view, so the activity's
   * content view must already be set or the required lookups fail.
   */
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(IntroductionActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.introduction_tvgo, "field 'tv_go'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_go = null;
  }
}
