/*
 * Binds YsXyActivity's back button, title and content views by resource id and clears them on
 * unbind. The one-argument constructor uses the activity's decor view as the lookup root.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class YsXyActivity_ViewBinding implements Unbinder {
  private YsXyActivity target;

  @UiThread
  public YsXyActivity_ViewBinding(YsXyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if ysxy_layout lacks the id or the view is of another
   * type.
   */
  @UiThread
  public YsXyActivity_ViewBinding(YsXyActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivcancel, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvname, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.ysxy_tvcontent, "field 'tv_content'", TextView.class);
  }

  /**
   * The first call clears target and the three fields; any later call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    YsXyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
