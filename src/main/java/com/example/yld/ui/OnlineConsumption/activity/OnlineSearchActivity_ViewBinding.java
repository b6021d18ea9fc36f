/*
 * Binds the six annotated view fields of OnlineSearchActivity by looking up their ids under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity's window
 * as the root. A binding can be unbound only once.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.weight.SearchEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OnlineSearchActivity_ViewBinding implements Unbinder {
  private OnlineSearchActivity target;

  @UiThread
  public OnlineSearchActivity_ViewBinding(OnlineSearchActivity target) {
    // The decor view covers the whole window, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineSearchActivity_ViewBinding(OnlineSearchActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an error naming the quoted field if the id
    // is missing or the view has a different type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et_name'", SearchEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tv_qx = Utils.findRequiredViewAsType(source, R.id.search_tvqx, "field 'tv_qx'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.onlinesearch_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.onlinesearch_rcv, "field 'rcv'", RecyclerView.class);
    target.li_nodata = Utils.findRequiredViewAsType(source, R.id.onlinesearch_linodata, "field 'li_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineSearchActivity target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tvSearch = null;
    target.tv_qx = null;
    target.refreshLayout = null;
    target.rcv = null;
    target.li_nodata = null;
  }
}
