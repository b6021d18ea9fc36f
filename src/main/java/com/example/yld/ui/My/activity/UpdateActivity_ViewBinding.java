/*
 * Binds UpdateActivity's views and routes clicks on the finish, update and know buttons to its
 * onViewClicked. The three clickable views are also kept in their own fields, so unbind can detach
 * their listeners after the activity's fields are cleared. Clicks pass through
 * DebouncingOnClickListener, which ignores further clicks until it re-enables itself on the main
 * thread, so a fast double tap is delivered once.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yld.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View tvBtnFinishView;

  private View tvBtnUpdateView;

  private View tvBtnKnowView;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.ivUpdate, "field 'ivUpdate'", ImageView.class);
    target.tvUpdateHint = Utils.findRequiredViewAsType(source, R.id.tvUpdateHint, "field 'tvUpdateHint'", TextView.class);
    // findRequiredView followed by castView is used here because the raw View is also needed to
    // attach the listener. The message names both the field and the method for the error if the ID
    // is missing.
    view = Utils.findRequiredView(source, R.id.tvBtnFinish, "field 'tvBtnFinish' and method 'onViewClicked'");
    target.tvBtnFinish = Utils.castView(view, R.id.tvBtnFinish, "field 'tvBtnFinish'", TextView.class);
    tvBtnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sUpdate = Utils.findRequiredViewAsType(source, R.id.sUpdate, "field 'sUpdate'", Space.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBtnUpdate, "field 'tvBtnUpdate' and method 'onViewClicked'");
    target.tvBtnUpdate = Utils.castView(view, R.id.tvBtnUpdate, "field 'tvBtnUpdate'", TextView.class);
    tvBtnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnKnow, "field 'tvBtnKnow' and method 'onViewClicked'");
    target.tvBtnKnow = Utils.castView(view, R.id.tvBtnKnow, "field 'tvBtnKnow'", TextView.class);
    tvBtnKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A second call finds target already null and throws, so the listener fields below are never
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpdate = null;
    target.tvUpdateHint = null;
    target.tvBtnFinish = null;
    target.sUpdate = null;
    target.pbProgress = null;
    target.rlProgress = null;
    target.tvBtnUpdate = null;
    target.tvBtnKnow = null;

    // Removing the listeners drops each view's reference back to the activity through the captured
    // target.
    tvBtnFinishView.setOnClickListener(null);
    tvBtnFinishView = null;
    tvBtnUpdateView.setOnClickListener(null);
    tvBtnUpdateView = null;
    tvBtnKnowView.setOnClickListener(null);
    tvBtnKnowView = null;
  }
}
