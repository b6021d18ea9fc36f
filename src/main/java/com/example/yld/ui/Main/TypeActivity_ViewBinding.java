/*
 * Binds TypeActivity's list, cancel button and title views by resource id and clears them on
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the stated type, so type_layout
   * must provide all three ids.
   */
  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.type_rcv, "field 'rcv'", RecyclerView.class);
    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.title_ivcancel, "field 'iv_cancel'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvname, "field 'tv_title'", TextView.class);
  }

  /**
   * Nulls target first, so a second unbind throws IllegalStateException rather than running again.
   */
  @Override
  public void unbind() {
    TypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.iv_cancel = null;
    target.tv_title = null;
  }
}
