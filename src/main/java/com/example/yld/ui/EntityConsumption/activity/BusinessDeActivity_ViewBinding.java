/*
 * Connects a business-detail activity to its layout: each bound field of the activity is looked up
 * by resource id in a root view and assigned, and the collect and share icons get click listeners
 * that forward to the activity's onViewClicked. The constructor must run after the activity's
 * content view is set, because every lookup is required and fails when an id is missing or its
 * view has the wrong type. unbind reverses the work once, nulling the activity's view fields and
 * detaching the two listeners.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yld.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class BusinessDeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BusinessDeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the collect icon; the typed field on
   * the activity is cleared separately.
   */
  private View titleIvcollectView;

  private View titleIvshareView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated when this runs.
   */
  @UiThread
  public BusinessDeActivity_ViewBinding(BusinessDeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDeActivity_ViewBinding(final BusinessDeActivity target, View source) {
    this.target = target;

    // Reused for the two views that get both a field and a listener: each is found once as a plain
    // View and then cast, so the listener attaches to the same instance the field holds.
    View view;
    // Each lookup names its field in the message, so a missing or mistyped view reports which
    // field failed.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.businesstop_call, "field 'tv_call'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.businesstop_link, "field 'tv_link'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.businesstop_address, "field 'tv_address'", TextView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.businesstop_js, "field 'tv_js'", ExpandableTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.businessde_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.businessde_vp, "field 'vp'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.businesstop_banner, "field 'banner'", Banner.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.businesstop_ivvideo, "field 'iv_video'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.businessde_tvall, "field 'tv_all'", TextView.class);
    target.rl_gwc = Utils.findRequiredViewAsType(source, R.id.title_rlgwc, "field 'rl_gwc'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.title_tvnum, "field 'tv_num'", TextView.class);
    target.tv_alltitle = Utils.findRequiredViewAsType(source, R.id.businessde_tvalltitle, "field 'tv_alltitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.businesstop_tvname, "field 'tv_name'", TextView.class);
    target.iv_sj = Utils.findRequiredViewAsType(source, R.id.businesstop_ivsj, "field 'iv_sj'", ImageView.class);
    target.tv_bl = Utils.findRequiredViewAsType(source, R.id.businesstop_bl, "field 'tv_bl'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.businesstop_time, "field 'tv_time'", TextView.class);
    target.tv_cxjf = Utils.findRequiredViewAsType(source, R.id.businesstop_cxjf, "field 'tv_cxjf'", TextView.class);
    target.tv_syjf = Utils.findRequiredViewAsType(source, R.id.businesstop_syjf, "field 'tv_syjf'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.businessde_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.businessde_iv, "field 'iv_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_ivcollect, "field 'titleIvcollect' and method 'onViewClicked'");
    target.titleIvcollect = Utils.castView(view, R.id.title_ivcollect, "field 'titleIvcollect'", ImageView.class);
    titleIvcollectView = view;
    // The debouncing listener drops rapid repeat taps; collect and share both call the same
    // onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ivshare, "field 'titleIvshare' and method 'onViewClicked'");
    target.titleIvshare = Utils.castView(view, R.id.title_ivshare, "field 'titleIvshare'", ImageView.class);
    titleIvshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusinessTop = Utils.findRequiredViewAsType(source, R.id.llBusinessTop, "field 'llBusinessTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDeActivity target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_call = null;
    target.tv_link = null;
    target.tv_address = null;
    target.tv_js = null;
    target.tabLayout = null;
    target.vp = null;
    target.banner = null;
    target.iv_video = null;
    target.tv_all = null;
    target.rl_gwc = null;
    target.tv_num = null;
    target.tv_alltitle = null;
    target.tv_name = null;
    target.iv_sj = null;
    target.tv_bl = null;
    target.tv_time = null;
    target.tv_cxjf = null;
    target.tv_syjf = null;
    target.refreshLayout = null;
    target.iv_type = null;
    target.titleIvcollect = null;
    target.titleIvshare = null;
    target.llBusinessTop = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable through them.
    titleIvcollectView.setOnClickListener(null);
    titleIvcollectView = null;
    titleIvshareView.setOnClickListener(null);
    titleIvshareView = null;
  }
}
