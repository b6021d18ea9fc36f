/*
 * Puts the views of a BusinessInfoActivity layout into that activity's fields, and clears them
 * again later. The two-argument constructor looks up each view by id under a source view and casts
 * it to the field's declared type. Utils.findRequiredViewAsType fails when an id is missing or has
 * the wrong type, and its message names the field, so layout and fields must match. unbind sets
 * every field and the stored target back to null, and it works only once per binding.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.util.MyEditText;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  private BusinessInfoActivity target;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    // This form searches the window's decor view, so the activity's content view has to be set
    // before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.sjmsg_etname, "field 'et_name'", EditText.class);
    // This id must be declared with the project's MyEditText class or a subclass in the layout; a
    // plain EditText would fail the type check.
    target.et_ms = Utils.findRequiredViewAsType(source, R.id.sjmsg_etms, "field 'et_ms'", MyEditText.class);
    target.tv_msnum = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvmsnum, "field 'tv_msnum'", TextView.class);
    target.tv_logo = Utils.findRequiredViewAsType(source, R.id.businessinfo_tvlogo, "field 'tv_logo'", TextView.class);
    // The logo image and its delete icon use img_ ids rather than sjmsg_ ids, but all of them must
    // still be found under the same source view.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'iv_logo'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.img_ivdel, "field 'iv_del'", ImageView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.businessinfo_tvjs, "field 'tv_js'", TextView.class);
    // The RecyclerView is only looked up here; its adapter and layout manager are set elsewhere.
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.sjmsg_rcv, "field 'rcv_img'", RecyclerView.class);
    target.et_link = Utils.findRequiredViewAsType(source, R.id.sjmsg_etlink, "field 'et_link'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvaddress, "field 'tv_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.sjmsg_etaddress, "field 'et_address'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvtype, "field 'tv_type'", TextView.class);
    target.tv_twotype = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvtwotype, "field 'tv_twotype'", TextView.class);
    target.et_call = Utils.findRequiredViewAsType(source, R.id.sjmsg_etcall, "field 'et_call'", EditText.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvstarttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvendtime, "field 'tv_endtime'", TextView.class);
    target.et_bl = Utils.findRequiredViewAsType(source, R.id.sjmsg_etbl, "field 'et_bl'", EditText.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvtj, "field 'tv_tj'", TextView.class);
    // The image and video containers are RelativeLayouts; if the layout declares another type for
    // these ids, the type check fails.
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.img_rl, "field 'rl_img'", RelativeLayout.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.businessinfo_tvvideo, "field 'tv_video'", TextView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.img_rlvideo, "field 'rl_video'", RelativeLayout.class);
    // The video thumbnail and its delete icon are bound separately from the logo's image and
    // delete icon.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.img_ivvideo, "field 'iv_video'", ImageView.class);
    target.iv_delvideo = Utils.findRequiredViewAsType(source, R.id.img_ivdelvideo, "field 'iv_delvideo'", ImageView.class);
    target.tv_tjno = Utils.findRequiredViewAsType(source, R.id.sjmsg_tvtjno, "field 'tv_tjno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // A repeated call throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means this object stops holding the
    // activity once unbind returns.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.et_name = null;
    target.et_ms = null;
    target.tv_msnum = null;
    target.tv_logo = null;
    target.iv_logo = null;
    target.iv_del = null;
    target.tv_js = null;
    target.rcv_img = null;
    target.et_link = null;
    target.tv_address = null;
    target.et_address = null;
    target.tv_type = null;
    target.tv_twotype = null;
    target.et_call = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.et_bl = null;
    target.tv_tj = null;
    target.rl_img = null;
    target.tv_video = null;
    target.rl_video = null;
    target.iv_video = null;
    target.iv_delvideo = null;
    // This is the last field set in the constructor, so every bound view is now cleared.
    target.tv_tjno = null;
  }
}
