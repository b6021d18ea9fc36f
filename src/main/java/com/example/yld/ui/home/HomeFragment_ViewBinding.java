/*
 * Connects the home fragment's view fields to views in an already inflated layout, and disconnects
 * them later. The constructor looks up each id under the given root view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has the wrong type.
 * unbind() nulls every field it set, plus its own target reference. It can run only once per
 * binding.
 */
package com.example.yld.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.views.PageGridView;
import com.example.yld.weight.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbind(). A null value means the bindings were
     * already cleared.
     */
    private HomeFragment target;

    /**
     * The source must be the root the fragment inflated, since every id is searched under it. The
     * quoted field names only appear in the error raised when a lookup fails.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The generic class argument casts each found view. A layout whose id refers to a
        // different widget type fails here instead of at a later use.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.online_title_tvsearch, "field 'tv_search'", TextView.class);
        target.iv_sm = Utils.findRequiredViewAsType(source, R.id.online_title_tvsm, "field 'iv_sm'", ImageView.class);
        target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.home_tvshape, "field 'tv_scroll'", MarqueeTextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.home_gv, "field 'gv'", PageGridView.class);
        target.rcv_type = Utils.findRequiredViewAsType(source, R.id.home_rcvtype, "field 'rcv_type'", RecyclerView.class);
        target.rcv_gj = Utils.findRequiredViewAsType(source, R.id.home_gjrcv, "field 'rcv_gj'", RecyclerView.class);
        target.rcv_gc = Utils.findRequiredViewAsType(source, R.id.home_sjgc_rcv, "field 'rcv_gc'", RecyclerView.class);
        target.tv_gjdz = Utils.findRequiredViewAsType(source, R.id.home_tvgjdz, "field 'tv_gjdz'", TextView.class);
        target.tv_gcdz = Utils.findRequiredViewAsType(source, R.id.home_tvgwdz, "field 'tv_gcdz'", TextView.class);
        target.rcv_yh = Utils.findRequiredViewAsType(source, R.id.home_yhrcv, "field 'rcv_yh'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'vp'", ViewPager.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'srl'", RefreshLayout.class);
        target.tv_gjtvno = Utils.findRequiredViewAsType(source, R.id.home_gjtvno, "field 'tv_gjtvno'", TextView.class);
        target.tv_gctvno = Utils.findRequiredViewAsType(source, R.id.home_gctvno, "field 'tv_gctvno'", TextView.class);
        target.iv_kf = Utils.findRequiredViewAsType(source, R.id.home_ivkf, "field 'iv_kf'", ImageView.class);
        target.tv_gwall = Utils.findRequiredViewAsType(source, R.id.home_tvgwall, "field 'tv_gwall'", TextView.class);
        target.tv_gjall = Utils.findRequiredViewAsType(source, R.id.home_tvgjall, "field 'tv_gjall'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released.
        // A second unbind() then hits the null check and throws, rather than silently repeating.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the fragment with no references to these views once it is
        // unbound. Any fragment code that runs after this must expect null fields.
        target.banner = null;
        target.tv_search = null;
        target.iv_sm = null;
        target.tv_scroll = null;
        target.gv = null;
        target.rcv_type = null;
        target.rcv_gj = null;
        target.rcv_gc = null;
        target.tv_gjdz = null;
        target.tv_gcdz = null;
        target.rcv_yh = null;
        target.tabLayout = null;
        target.vp = null;
        target.srl = null;
        target.tv_gjtvno = null;
        target.tv_gctvno = null;
        target.iv_kf = null;
        target.tv_gwall = null;
        target.tv_gjall = null;
    }
}
