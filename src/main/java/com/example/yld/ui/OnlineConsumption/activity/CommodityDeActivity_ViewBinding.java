/*
 * Binds and clears CommodityDeActivity's back button and header title, the only two bound views of
 * that screen.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class CommodityDeActivity_ViewBinding implements Unbinder {
    private CommodityDeActivity target;

    /**
     * Resolves views from the activity window's decor view and delegates to the two-argument
     * constructor.
     */
    public CommodityDeActivity_ViewBinding(CommodityDeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityDeActivity_ViewBinding(CommodityDeActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a layout missing either id or holding a view of another
        // type throws at bind time.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        CommodityDeActivity target = this.target;
        // Repeated unbinding throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
    }
}
