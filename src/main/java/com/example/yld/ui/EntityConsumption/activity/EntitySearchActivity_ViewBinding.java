/*
 * Assigns the search screen's seven view fields by looking each id up in a root view, and clears
 * them again in unbind. Every lookup is required, so the activity's layout must be set before the
 * constructor runs; unbind can run only once and throws when the bindings are already cleared.
 */
package com.example.yld.ui.EntityConsumption.activity;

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

public class EntitySearchActivity_ViewBinding implements Unbinder {
  private EntitySearchActivity target;

  @UiThread
  public EntitySearchActivity_ViewBinding(EntitySearchActivity target) {
    // Searches the window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntitySearchActivity_ViewBinding(EntitySearchActivity target, View source) {
    this.target = target;

    // The search box is bound as the app's SearchEditText type, so the view in the layout must be
    // that class or the type check fails.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et_name'", SearchEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tv_qx = Utils.findRequiredViewAsType(source, R.id.search_tvqx, "field 'tv_qx'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.onlinesearch_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.onlinesearch_rcv, "field 'rcv'", RecyclerView.class);
    target.li_nodata = Utils.findRequiredViewAsType(source, R.id.onlinesearch_linodata, "field 'li_nodata'", LinearLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.onlinesearch_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntitySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.et_name = null;
    target.tvSearch = null;
    target.tv_qx = null;
    target.refreshLayout = null;
    target.rcv = null;
    target.li_nodata = null;
    target.tv_no = null;
  }
}
