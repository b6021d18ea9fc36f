/*
 * Puts the views of an AddProductActivity layout into that activity's fields, and clears them
 * again later. The two-argument constructor looks up each view by id under a source view and casts
 * it to the field's type. Utils.findRequiredViewAsType fails when an id is missing or has the
 * wrong type, and its message names the field. unbind sets the same fields and the stored target
 * back to null, so each binding can be undone only once.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.util.MyEditText;
import com.kyleduo.switchbutton.SwitchButton;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // This form searches the whole window's decor view, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_fl = Utils.findRequiredViewAsType(source, R.id.addproduct_tvfl, "field 'tv_fl'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.addproduct_etname, "field 'et_name'", EditText.class);
    target.tv_namenum = Utils.findRequiredViewAsType(source, R.id.addproduct_tvnamenum, "field 'tv_namenum'", TextView.class);
    // The element with this id must be the project's MyEditText or a subclass of it, not a plain
    // EditText.
    target.et_ms = Utils.findRequiredViewAsType(source, R.id.addproduct_tvms, "field 'et_ms'", MyEditText.class);
    target.tv_msnum = Utils.findRequiredViewAsType(source, R.id.addproduct_tvmsnum, "field 'tv_msnum'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.addproduct_tvmoney, "field 'et_money'", EditText.class);
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.addproduct_tvimg, "field 'tv_img'", TextView.class);
    // The RecyclerView is only looked up here; its layout manager and adapter are set elsewhere.
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.addproduct_rcvimg, "field 'rcv_img'", RecyclerView.class);
    target.et_bl = Utils.findRequiredViewAsType(source, R.id.addproduct_etbl, "field 'et_bl'", EditText.class);
    // SwitchButton is a third-party toggle widget, so the layout must declare this exact class.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.addproduct_switch, "field 'switchButton'", SwitchButton.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.addproduct_tvadd, "field 'tv_add'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.addproduct_tvjf, "field 'tv_jf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity target = this.target;
    // A second call throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the field loop means this object no longer holds the activity
    // once unbind returns.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_fl = null;
    target.et_name = null;
    target.tv_namenum = null;
    target.et_ms = null;
    target.tv_msnum = null;
    target.et_money = null;
    target.tv_img = null;
    target.rcv_img = null;
    target.et_bl = null;
    target.switchButton = null;
    target.tv_add = null;
    target.tv_jf = null;
  }
}
