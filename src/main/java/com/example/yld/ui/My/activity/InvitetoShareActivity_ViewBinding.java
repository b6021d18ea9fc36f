/*
 * Connects eleven views of the invite-and-share layout to the matching fields of
 * InvitetoShareActivity, and sets them all back to null on unbind. Every lookup runs in the
 * constructor, so a missing id or a wrong view type fails as soon as the binding is made, not
 * later when the activity first uses the field.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitetoShareActivity_ViewBinding implements Unbinder {
  private InvitetoShareActivity target;

  public InvitetoShareActivity_ViewBinding(InvitetoShareActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public InvitetoShareActivity_ViewBinding(InvitetoShareActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used only in the exception message when the view is missing.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.share_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.share_tvtitle, "field 'tv_title'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.share_tvyqlink, "field 'tv_link'", TextView.class);
    target.iv_ewm = Utils.findRequiredViewAsType(source, R.id.invitetoshare_iv, "field 'iv_ewm'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.invitetoshare_rcv, "field 'rcv'", RecyclerView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.invitetoshare_tvxz, "field 'tv_xz'", TextView.class);
    target.tv_copylink = Utils.findRequiredViewAsType(source, R.id.share_tvlink, "field 'tv_copylink'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.share_tvshareapp, "field 'tv_share'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvitetoShareActivity target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_link = null;
    target.iv_ewm = null;
    target.rcv = null;
    target.tv_xz = null;
    target.tv_copylink = null;
    target.tv_share = null;
    target.tvMenu = null;
    target.llMenu = null;
    target.refresh = null;
  }
}
