/*
 * Finds the fragment's grid, banner and service icon by ID in the given root view and assigns them
 * to its fields, and unbind clears those fields again.
 */
package com.example.yld.ui.BusinessSchool;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.youth.banner.Banner;

public class BusinessSchoolFragment_ViewBinding implements Unbinder {
  private BusinessSchoolFragment target;

  public BusinessSchoolFragment_ViewBinding(BusinessSchoolFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, and the field name is passed for use in the error
    // message.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.school_rcv, "field 'rcv'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.school_banner, "field 'banner'", Banner.class);
    target.iv_kf = Utils.findRequiredViewAsType(source, R.id.business_ivkf, "field 'iv_kf'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolFragment target = this.target;
    // A second unbind call throws, because the first call set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.banner = null;
    target.iv_kf = null;
  }
}
