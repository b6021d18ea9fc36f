/*
 * Connects FoodPlazaBaseFragment's eight view fields to the views in its inflated layout and
 * clears them again on unbind.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FoodPlazaBaseFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private FoodPlazaBaseFragment target;

    /**
     * Each lookup finds the view by id and casts it to the field's type;
     * Utils.findRequiredViewAsType throws if a view is missing or of another type, naming the
     * field in the message.
     */
    public FoodPlazaBaseFragment_ViewBinding(FoodPlazaBaseFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shopping_item_srl, "field 'refreshLayout'", RefreshLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.shopping_item_rcv, "field 'rcv'", RecyclerView.class);
        target.rl_px = Utils.findRequiredViewAsType(source, R.id.shopping_sx_rlpx, "field 'rl_px'", RelativeLayout.class);
        target.rlNear = Utils.findRequiredViewAsType(source, R.id.shopping_sx_nearby, "field 'rlNear'", RelativeLayout.class);
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.shopping_sx_rladdress, "field 'rl_address'", RelativeLayout.class);
        target.tv_dz = Utils.findRequiredViewAsType(source, R.id.shopping_sx_tvdz, "field 'tv_dz'", TextView.class);
        target.tv_px = Utils.findRequiredViewAsType(source, R.id.shopping_sx_tvpx, "field 'tv_px'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.shopping_item_tvno, "field 'tv_no'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the views can still be
        // released through it.
        FoodPlazaBaseFragment target = this.target;
        // A second unbind has no target left and fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases each view so the fragment stops referencing the destroyed view tree.
        target.refreshLayout = null;
        target.rcv = null;
        target.rl_px = null;
        target.rlNear = null;
        target.rl_address = null;
        target.tv_dz = null;
        target.tv_px = null;
        target.tv_no = null;
    }
}
