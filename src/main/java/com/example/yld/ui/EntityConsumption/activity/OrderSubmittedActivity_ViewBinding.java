/*
 * Binds OrderSubmittedActivity's six view fields to its layout by id and clears them again in
 * unbind. A missing or mistyped view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;

public class OrderSubmittedActivity_ViewBinding implements Unbinder {
    private OrderSubmittedActivity target;

    public OrderSubmittedActivity_ViewBinding(OrderSubmittedActivity target) {
        // Defaults the root to the activity's decor view, so the content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSubmittedActivity_ViewBinding(OrderSubmittedActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view is of
        // another type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivcancel, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvname, "field 'tv_title'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.order_tvmoney, "field 'tv_money'", TextView.class);
        target.tv_sj = Utils.findRequiredViewAsType(source, R.id.order_tvsj, "field 'tv_sj'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.order_tvorder, "field 'tv_order'", TextView.class);
        target.tv_jf = Utils.findRequiredViewAsType(source, R.id.order_tvjf, "field 'tv_jf'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderSubmittedActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_money = null;
        target.tv_sj = null;
        target.tv_order = null;
        target.tv_jf = null;
    }
}
