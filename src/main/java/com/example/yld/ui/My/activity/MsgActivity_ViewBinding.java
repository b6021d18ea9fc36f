/*
 * Wires the five view fields of MsgActivity to views found by resource id, and clears them again
 * through ButterKnife's Unbinder contract. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails inside the constructor with a message naming the field. unbind may
 * run only once, because a second call throws.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  /**
   * Searches the activity window's decor view, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.li_no = Utils.findRequiredViewAsType(source, R.id.msg_lino, "field 'li_no'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.msg_rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A null target marks bindings that were already released, and a repeated unbind is an error
    // here rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.li_no = null;
    target.rcv = null;
  }
}
