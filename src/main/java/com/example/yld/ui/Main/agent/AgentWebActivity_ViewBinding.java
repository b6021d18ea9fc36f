/*
 * Binds the five @BindView fields of AgentWebActivity by view id and clears them again on unbind.
 */
package com.example.yld.ui.Main.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class AgentWebActivity_ViewBinding implements Unbinder {
  private AgentWebActivity target;

  public AgentWebActivity_ViewBinding(AgentWebActivity target) {
    // Looks the views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AgentWebActivity_ViewBinding(AgentWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.li_web = Utils.findRequiredViewAsType(source, R.id.agentweb_li, "field 'li_web'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.title_ivshare, "field 'iv_share'", ImageView.class);
    target.titleIvcollect = Utils.findRequiredViewAsType(source, R.id.title_ivcollect, "field 'titleIvcollect'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgentWebActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_web = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_share = null;
    target.titleIvcollect = null;
  }
}
