/*
 * ButterKnife binder for the nearby screen. It finds the back button, title, map and list in the
 * activity's views and wires the back button to onViewClicked. On unbind it clears those fields
 * and removes the click listener.
 */
package com.example.yld.ui.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.yld.R;

public class NearbyActivity_ViewBinding implements Unbinder {
  private NearbyActivity target;

  private View titleIvbackView;

  public NearbyActivity_ViewBinding(NearbyActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyActivity_ViewBinding(NearbyActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so its view is kept in titleIvbackView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.title_ivback, "field 'titleIvback' and method 'onViewClicked'");
    target.titleIvback = Utils.castView(view, R.id.title_ivback, "field 'titleIvback'", ImageView.class);
    titleIvbackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.titleTvbackname = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'titleTvbackname'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIvback = null;
    target.titleTvbackname = null;
    target.mapView = null;
    target.rv = null;

    // Detaching the listener stops the button from referring back to the activity after unbind.
    titleIvbackView.setOnClickListener(null);
    titleIvbackView = null;
  }
}
