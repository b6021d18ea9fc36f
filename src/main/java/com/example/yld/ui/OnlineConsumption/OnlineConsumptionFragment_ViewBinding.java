/*
 * Binds the five views of OnlineConsumptionFragment from its inflated layout into the fragment's
 * fields and clears them again on unbind.
 */
package com.example.yld.ui.OnlineConsumption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.youth.banner.Banner;

public class OnlineConsumptionFragment_ViewBinding implements Unbinder {
    private OnlineConsumptionFragment target;

    /**
     * Each lookup throws if its id is missing or its view has another type; the quoted field name
     * is used in that error message.
     */
    public OnlineConsumptionFragment_ViewBinding(OnlineConsumptionFragment target, View source) {
        this.target = target;

        target.rcv = Utils.findRequiredViewAsType(source, R.id.onlinefg_rcv, "field 'rcv'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.onlinefg_banner, "field 'banner'", Banner.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.online_title_tvsearch, "field 'tv_search'", TextView.class);
        target.iv_sm = Utils.findRequiredViewAsType(source, R.id.online_title_tvsm, "field 'iv_sm'", ImageView.class);
        target.iv_kf = Utils.findRequiredViewAsType(source, R.id.online_ivkf, "field 'iv_kf'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnlineConsumptionFragment target = this.target;
        // A second unbind call throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
        target.banner = null;
        target.tv_search = null;
        target.iv_sm = null;
        target.iv_kf = null;
    }
}
