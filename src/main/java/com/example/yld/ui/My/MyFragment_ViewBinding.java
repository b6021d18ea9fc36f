/*
 * Copies views out of a fragment's root view into the view fields of MyFragment, and releases them
 * again. The constructor resolves each field by resource id and checks its type through the
 * butterknife Utils helper. unbind() then sets every one of those fields back to null. The two
 * methods must be called in that order. The target reference held between them is the only state.
 * It is what lets unbind() tell a first call from a repeated one.
 */
package com.example.yld.ui.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.weight.PointImageView;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null from construction until the first
   * unbind(), and null afterwards marks the bindings as already cleared.
   */
  private MyFragment target;

  /**
   * Binds the fields eagerly, one lookup per field against the same source view, so every view id
   * listed below must exist in the inflated layout before the fragment uses any of these fields.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // is not of the given class. The quoted field name only serves to build that error message, so
    // a rename of the field should be mirrored in the string.
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.my_ivmsg, "field 'iv_msg'", PointImageView.class);
    target.tv_iphonezc = Utils.findRequiredViewAsType(source, R.id.my_tv_iphonezc, "field 'tv_iphonezc'", TextView.class);
    target.tv_zcxq = Utils.findRequiredViewAsType(source, R.id.my_tv_zcxq, "field 'tv_zcxq'", TextView.class);
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.my_profile_image, "field 'iv_tx'", CircleImageView.class);
    target.tv_qd = Utils.findRequiredViewAsType(source, R.id.my_tvqd, "field 'tv_qd'", TextView.class);
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.my_ivset, "field 'iv_set'", ImageView.class);
    target.rl_sm = Utils.findRequiredViewAsType(source, R.id.my_rl_sm, "field 'rl_sm'", RelativeLayout.class);
    target.rl_aq = Utils.findRequiredViewAsType(source, R.id.my_rl_aq, "field 'rl_aq'", RelativeLayout.class);
    target.rl_myjf = Utils.findRequiredViewAsType(source, R.id.my_rl_jf, "field 'rl_myjf'", RelativeLayout.class);
    target.rl_shear = Utils.findRequiredViewAsType(source, R.id.my_rl_shear, "field 'rl_shear'", RelativeLayout.class);
    target.rl_myorder = Utils.findRequiredViewAsType(source, R.id.my_rl_dd, "field 'rl_myorder'", RelativeLayout.class);
    target.rl_flgl = Utils.findRequiredViewAsType(source, R.id.my_rl_flgl, "field 'rl_flgl'", RelativeLayout.class);
    target.rl_sjmsg = Utils.findRequiredViewAsType(source, R.id.my_rl_sj, "field 'rl_sjmsg'", RelativeLayout.class);
    target.rl_cpgl = Utils.findRequiredViewAsType(source, R.id.my_rl_cp, "field 'rl_cpgl'", RelativeLayout.class);
    target.rl_rwm = Utils.findRequiredViewAsType(source, R.id.my_rl_rwm, "field 'rl_rwm'", RelativeLayout.class);
    target.rl_jfgl = Utils.findRequiredViewAsType(source, R.id.my_rl_jfgl, "field 'rl_jfgl'", RelativeLayout.class);
    target.rl_smjf = Utils.findRequiredViewAsType(source, R.id.my_rl_smjf, "field 'rl_smjf'", RelativeLayout.class);
    target.rl_ordergl = Utils.findRequiredViewAsType(source, R.id.my_rl_order, "field 'rl_ordergl'", RelativeLayout.class);
    target.tv_orderglv = Utils.findRequiredViewAsType(source, R.id.my_tvorder, "field 'tv_orderglv'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.my_tvname, "field 'tv_name'", TextView.class);
    target.tv_iphone = Utils.findRequiredViewAsType(source, R.id.my_tviphone, "field 'tv_iphone'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.my_ivtopbg, "field 'iv_top'", ImageView.class);
    target.li_grjf = Utils.findRequiredViewAsType(source, R.id.my_ligrjf, "field 'li_grjf'", ConstraintLayout.class);
    target.tv_sjvv = Utils.findRequiredViewAsType(source, R.id.my_sjtvv, "field 'tv_sjvv'", TextView.class);
    target.rl_wsmsg = Utils.findRequiredViewAsType(source, R.id.my_rlwsmsg, "field 'rl_wsmsg'", RelativeLayout.class);
    target.tv_hdjfnum = Utils.findRequiredViewAsType(source, R.id.my_tvhejf_num, "field 'tv_hdjfnum'", TextView.class);
    target.tv_myjf = Utils.findRequiredViewAsType(source, R.id.my_tvmyjf_num, "field 'tv_myjf'", TextView.class);
    target.tv_syjf = Utils.findRequiredViewAsType(source, R.id.my_tvsyjf_num, "field 'tv_syjf'", TextView.class);
    target.iv_sm = Utils.findRequiredViewAsType(source, R.id.my_ivsm, "field 'iv_sm'", ImageView.class);
    target.iv_kf = Utils.findRequiredViewAsType(source, R.id.my_ivkf, "field 'iv_kf'", ImageView.class);
    target.rl_onlogin = Utils.findRequiredViewAsType(source, R.id.my_rlonlogin, "field 'rl_onlogin'", RelativeLayout.class);
    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.my_tv_zctx, "field 'tv_tx'", TextView.class);
    target.rl_pdd = Utils.findRequiredViewAsType(source, R.id.my_rl_pdd, "field 'rl_pdd'", RelativeLayout.class);
    target.tv_pdd = Utils.findRequiredViewAsType(source, R.id.my_tv_pddsq, "field 'tv_pdd'", TextView.class);
    target.rl_tb = Utils.findRequiredViewAsType(source, R.id.my_rl_tb, "field 'rl_tb'", RelativeLayout.class);
    // The switch is looked up in the same source view as the other fields, so this id has to be
    // present in the layout this fragment inflates.
    target.sb_tb = Utils.findRequiredViewAsType(source, R.id.addproduct_switchtbsq, "field 'sb_tb'", SwitchButton.class);
    target.myRlCollect = Utils.findRequiredViewAsType(source, R.id.my_rl_collect, "field 'myRlCollect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after the member reference has been
    // set to null below.
    MyFragment target = this.target;
    // A second unbind() on the same instance throws instead of silently doing nothing, because
    // target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding object no longer
    // holds the fragment once unbind() starts clearing it.
    this.target = null;

    // Each view field is nulled so the fragment stops referencing views from a destroyed layout.
    // Any field added to the constructor needs a matching line here.
    target.iv_msg = null;
    target.tv_iphonezc = null;
    target.tv_zcxq = null;
    target.iv_tx = null;
    target.tv_qd = null;
    target.iv_set = null;
    target.rl_sm = null;
    target.rl_aq = null;
    target.rl_myjf = null;
    target.rl_shear = null;
    target.rl_myorder = null;
    target.rl_flgl = null;
    target.rl_sjmsg = null;
    target.rl_cpgl = null;
    target.rl_rwm = null;
    target.rl_jfgl = null;
    target.rl_smjf = null;
    target.rl_ordergl = null;
    target.tv_orderglv = null;
    target.tv_name = null;
    target.tv_iphone = null;
    target.iv_top = null;
    target.li_grjf = null;
    target.tv_sjvv = null;
    target.rl_wsmsg = null;
    target.tv_hdjfnum = null;
    target.tv_myjf = null;
    target.tv_syjf = null;
    target.iv_sm = null;
    target.iv_kf = null;
    target.rl_onlogin = null;
    target.tv_tx = null;
    target.rl_pdd = null;
    target.tv_pdd = null;
    target.rl_tb = null;
    target.sb_tb = null;
    target.myRlCollect = null;
  }
}
