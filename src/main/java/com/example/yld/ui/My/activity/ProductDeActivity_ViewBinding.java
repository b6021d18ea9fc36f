/*
 * Binds the form's sixteen views into ProductDeActivity's fields and clears them again on unbind.
 * The single-argument constructor binds against the activity window's decor view, and the
 * two-argument one looks up each id within the given view. Each lookup requires the view to exist
 * and to have the expected type. unbind drops the target first, so a second call throws
 * IllegalStateException.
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
import com.kyleduo.switchbutton.SwitchButton;

public class ProductDeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ProductDeActivity target;

  public ProductDeActivity_ViewBinding(ProductDeActivity target) {
    // Uses the whole window's decor view as the search root, so the views must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDeActivity_ViewBinding(ProductDeActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the id is missing or the view has a
    // different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.productde_etname, "field 'et_name'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.productde_etnamenum, "field 'tv_num'", TextView.class);
    target.et_ms = Utils.findRequiredViewAsType(source, R.id.productde_etms, "field 'et_ms'", EditText.class);
    target.tv_msum = Utils.findRequiredViewAsType(source, R.id.productde_etmsnum, "field 'tv_msum'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.productde_etmoney, "field 'et_money'", EditText.class);
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.productde_tvimg, "field 'tv_img'", TextView.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.productde_rcvimg, "field 'rcv_img'", RecyclerView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.productde_switch, "field 'switchButton'", SwitchButton.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.productde_tvstarttime, "field 'tv_time'", TextView.class);
    target.et_bl = Utils.findRequiredViewAsType(source, R.id.productde_etbl, "field 'et_bl'", EditText.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.productde_tvjf, "field 'tv_jf'", TextView.class);
    target.tv_fl = Utils.findRequiredViewAsType(source, R.id.productde_tvfl, "field 'tv_fl'", TextView.class);
    target.tv_statte = Utils.findRequiredViewAsType(source, R.id.productde_tvstate, "field 'tv_statte'", TextView.class);
    target.tv_xg = Utils.findRequiredViewAsType(source, R.id.productde_tvxg, "field 'tv_xg'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDeActivity target = this.target;
    // Guards against unbinding twice; the second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds its view references.
    target.tv_title = null;
    target.iv_back = null;
    target.et_name = null;
    target.tv_num = null;
    target.et_ms = null;
    target.tv_msum = null;
    target.et_money = null;
    target.tv_img = null;
    target.rcv_img = null;
    target.switchButton = null;
    target.tv_time = null;
    target.et_bl = null;
    target.tv_jf = null;
    target.tv_fl = null;
    target.tv_statte = null;
    target.tv_xg = null;
  }
}
