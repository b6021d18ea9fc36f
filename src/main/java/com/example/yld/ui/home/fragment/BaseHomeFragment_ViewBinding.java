/*
 * ButterKnife binder that finds the fragment's grid and "more" label in the inflated layout and
 * assigns them to its fields. Unbind clears those fields again.
 */
package com.example.yld.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class BaseHomeFragment_ViewBinding implements Unbinder {
  private BaseHomeFragment target;

  public BaseHomeFragment_ViewBinding(BaseHomeFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, citing the description string, if the id is missing or the
    // view has a different type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.basehome_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.basehome_tvmore, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseHomeFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tv_more = null;
  }
}
