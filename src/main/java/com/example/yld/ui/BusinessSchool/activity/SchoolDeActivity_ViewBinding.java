/*
 * Fills the three @BindView fields of SchoolDeActivity by looking up their view ids, and sets them
 * back to null in unbind.
 */
package com.example.yld.ui.BusinessSchool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class SchoolDeActivity_ViewBinding implements Unbinder {
  private SchoolDeActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SchoolDeActivity_ViewBinding(SchoolDeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolDeActivity_ViewBinding(SchoolDeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.schoolde_rcv, "field 'rcv'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolDeActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
