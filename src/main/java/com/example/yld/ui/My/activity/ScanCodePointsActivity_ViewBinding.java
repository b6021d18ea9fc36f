/*
 * Binds the eight view fields of ScanCodePointsActivity, found by ID under a root view, and nulls
 * them on unbind so the activity no longer holds those views. The one-argument constructor
 * searches the window's decor view, so it works only after the layout is set. A missing ID or a
 * view of the wrong class makes a lookup throw, which surfaces layout mismatches as soon as the
 * screen starts.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class ScanCodePointsActivity_ViewBinding implements Unbinder {
  private ScanCodePointsActivity target;

  public ScanCodePointsActivity_ViewBinding(ScanCodePointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodePointsActivity_ViewBinding(ScanCodePointsActivity target, View source) {
    this.target = target;

    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.title_ivscan, "field 'iv_scan'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.scancodepoints_etnum, "field 'et_num'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.scancodepoints_etmoney, "field 'et_money'", EditText.class);
    target.et_bl = Utils.findRequiredViewAsType(source, R.id.scancodepoints_etbl, "field 'et_bl'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.scancodepoints_tvnumber, "field 'tv_number'", TextView.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.scancodepoints_tvyes, "field 'tv_yes'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanCodePointsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_scan = null;
    target.tv_title = null;
    target.iv_back = null;
    target.et_num = null;
    target.et_money = null;
    target.et_bl = null;
    target.tv_number = null;
    target.tv_yes = null;
  }
}
