/*
 * Connects MyCollectActivity's annotated fields to views found in a source view, and routes taps
 * on the back button to onViewClicked. The one-argument constructor uses the window's decor view,
 * so it must run after the activity has set its content layout. A missing or wrongly typed view
 * makes construction fail, with the given field description in the error. unbind clears each bound
 * field and the click listener, and a second call throws IllegalStateException.
 */
package com.example.yld.ui.My.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View titleIvbackView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_ivback, "field 'titleIvback' and method 'onViewClicked'");
    target.titleIvback = Utils.castView(view, R.id.title_ivback, "field 'titleIvback'", ImageView.class);
    // The back view is kept so unbind can detach its listener after the target fields are nulled.
    titleIvbackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTvbackname = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'titleTvbackname'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIvback = null;
    target.titleTvbackname = null;
    target.tl = null;
    target.vp = null;

    titleIvbackView.setOnClickListener(null);
    titleIvbackView = null;
  }
}
