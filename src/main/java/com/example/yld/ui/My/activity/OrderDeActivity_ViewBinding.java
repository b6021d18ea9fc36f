/*
 * Looks up the seventeen views OrderDeActivity annotates with @BindView, checks each one's type,
 * and assigns it to the matching field. unbind later nulls every field. The ids and types here
 * must match the annotations and the orderde_layout resource. A missing id or a wrong type throws
 * during construction, and the message names the field. The stored target makes unbind a one-shot
 * call.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class OrderDeActivity_ViewBinding implements Unbinder {
  private OrderDeActivity target;

  public OrderDeActivity_ViewBinding(OrderDeActivity target) {
    // Uses the window's decor view as root, which holds the content set from getLayoutId, so
    // title_ivback and title_tvbackname are found there with the order views.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Another root view may be passed in; every id must then exist inside that root or construction
   * fails.
   */
  public OrderDeActivity_ViewBinding(OrderDeActivity target, View source) {
    this.target = target;

    // Direct field writes require those OrderDeActivity fields to stay non-private and in this
    // package.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.orderde_rcvorder, "field 'rcv'", RecyclerView.class);
    target.tv_qx = Utils.findRequiredViewAsType(source, R.id.orderde_tvqxorder, "field 'tv_qx'", TextView.class);
    target.tv_sk = Utils.findRequiredViewAsType(source, R.id.orderde_tvqrsk, "field 'tv_sk'", TextView.class);
    target.tv_zh = Utils.findRequiredViewAsType(source, R.id.orderde_tvnum, "field 'tv_zh'", TextView.class);
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.orderde_tvbh, "field 'tv_bh'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.orderde_tvtime, "field 'tv_time'", TextView.class);
    target.tv_bh2 = Utils.findRequiredViewAsType(source, R.id.orderde_tvbh2, "field 'tv_bh2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.orderde_tvtime2, "field 'tv_time2'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.orderde_tvjf, "field 'tv_jf'", TextView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.orderde_tvjs, "field 'tv_js'", TextView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.orderde_tvzj, "field 'tv_zj'", TextView.class);
    target.tv_ze = Utils.findRequiredViewAsType(source, R.id.orderde_tvze, "field 'tv_ze'", TextView.class);
    // RelativeLayout here must match the declared field type of rl_tx, or the typed lookup throws.
    target.rl_tx = Utils.findRequiredViewAsType(source, R.id.orderde_rltx, "field 'rl_tx'", RelativeLayout.class);
    target.tv_ordertype = Utils.findRequiredViewAsType(source, R.id.orderde_tvtitle, "field 'tv_ordertype'", TextView.class);
    target.iv_tu = Utils.findRequiredViewAsType(source, R.id.orderde_iv, "field 'iv_tu'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDeActivity target = this.target;
    // A second unbind reaches this throw, because the line after it nulls the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any listener or callback that touches these fields gets null, so unbind must
    // follow the last use of the views.
    target.tv_title = null;
    target.iv_back = null;
    target.rcv = null;
    target.tv_qx = null;
    target.tv_sk = null;
    target.tv_zh = null;
    target.tv_bh = null;
    target.tv_time = null;
    target.tv_bh2 = null;
    target.tv_time2 = null;
    target.tv_jf = null;
    target.tv_js = null;
    target.tv_zj = null;
    target.tv_ze = null;
    target.rl_tx = null;
    target.tv_ordertype = null;
    target.iv_tu = null;
  }
}
