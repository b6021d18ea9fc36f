/*
 * Connects ProductMagActivity's view fields to its layout. The constructor looks up each required
 * view by its ID under the given root, which is the window's decor view by default, and assigns it
 * to the matching field with that field's type. unbind sets all of those fields back to null and
 * can run only once.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductMagActivity_ViewBinding implements Unbinder {
  private ProductMagActivity target;

  public ProductMagActivity_ViewBinding(ProductMagActivity target) {
    // Uses the whole window as the search root, so this form works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductMagActivity_ViewBinding(ProductMagActivity target, View source) {
    this.target = target;

    // A view that is missing or has another type makes the lookup throw, and the message names the
    // field given here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_addcp = Utils.findRequiredViewAsType(source, R.id.title_tvaddcp, "field 'tv_addcp'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.productmag_rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.productmag_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.productmag_tvno, "field 'tv_no'", TextView.class);
    target.tv_fl = Utils.findRequiredViewAsType(source, R.id.productmag_tvfl, "field 'tv_fl'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.productmag_etname, "field 'et_name'", EditText.class);
    target.tv_zt = Utils.findRequiredViewAsType(source, R.id.productmag_tvzt, "field 'tv_zt'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.productmag_tvstarttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.productmag_tvendtime, "field 'tv_endtime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductMagActivity target = this.target;
    // A second call throws because target is already null; target is cleared before the fields so
    // the binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_addcp = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tv_no = null;
    target.tv_fl = null;
    target.et_name = null;
    target.tv_zt = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
  }
}
