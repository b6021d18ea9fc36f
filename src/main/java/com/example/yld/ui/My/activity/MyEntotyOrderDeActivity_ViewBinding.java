/*
 * Binds the nineteen view fields of MyEntotyOrderDeActivity to views in its layout by resource id,
 * and nulls all of them on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class fails in the constructor with a message naming the field. The activity reads these
 * fields in initView and in the presenter callbacks. Those would find null views if they ran after
 * unbind.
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

public class MyEntotyOrderDeActivity_ViewBinding implements Unbinder {
  private MyEntotyOrderDeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MyEntotyOrderDeActivity_ViewBinding(MyEntotyOrderDeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every id below; target is kept so unbind clears the same object
   * it bound.
   */
  public MyEntotyOrderDeActivity_ViewBinding(MyEntotyOrderDeActivity target, View source) {
    this.target = target;

    // Back and title views use the shared title ids, the same ones MsgActivity binds.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.rcv_timeline = Utils.findRequiredViewAsType(source, R.id.entotyorderde_rcvtimeline, "field 'rcv_timeline'", RecyclerView.class);
    target.iv_tu = Utils.findRequiredViewAsType(source, R.id.entotyorderde_iv, "field 'iv_tu'", ImageView.class);
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.entotyorderde_rcvorder, "field 'rcv_order'", RecyclerView.class);
    target.rl_ts = Utils.findRequiredViewAsType(source, R.id.entotyorderde_rlts, "field 'rl_ts'", RelativeLayout.class);
    target.tv_qx = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvqxorder, "field 'tv_qx'", TextView.class);
    target.tv_bh2 = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvbh2, "field 'tv_bh2'", TextView.class);
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvbh, "field 'tv_bh'", TextView.class);
    // tv_zh is bound to the id ending in tvnum, so search by the id rather than the field name
    // when tracing this view.
    target.tv_zh = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvnum, "field 'tv_zh'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvjf, "field 'tv_jf'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvtime, "field 'tv_time'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvtime2, "field 'tv_time2'", TextView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvjs, "field 'tv_js'", TextView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvzj, "field 'tv_zj'", TextView.class);
    target.tv_ze = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvze, "field 'tv_ze'", TextView.class);
    // tv_zttitle maps to entotyorderde_tvtitle, while tv_title maps to the shared title_tvbackname
    // id; the two are different views.
    target.tv_zttitle = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvtitle, "field 'tv_zttitle'", TextView.class);
    target.tv_ygjf = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvygjf, "field 'tv_ygjf'", TextView.class);
    target.tv_zetitle = Utils.findRequiredViewAsType(source, R.id.entotyorderde_tvzetitle, "field 'tv_zetitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEntotyOrderDeActivity target = this.target;
    // Clearing this.target on the next line means a second unbind hits this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the layout's views; each field must
    // be cleared here if it is added above.
    target.iv_back = null;
    target.tv_title = null;
    target.rcv_timeline = null;
    target.iv_tu = null;
    target.rcv_order = null;
    target.rl_ts = null;
    target.tv_qx = null;
    target.tv_bh2 = null;
    target.tv_bh = null;
    target.tv_zh = null;
    target.tv_jf = null;
    target.tv_time = null;
    target.tv_time2 = null;
    target.tv_js = null;
    target.tv_zj = null;
    target.tv_ze = null;
    target.tv_zttitle = null;
    target.tv_ygjf = null;
    target.tv_zetitle = null;
  }
}
