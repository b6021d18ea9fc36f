/*
 * Connects FoodPlazaFragment's tab layout, pager and type icon to its layout's views and clears
 * them on unbind.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.google.android.material.tabs.TabLayout;

public class FoodPlazaFragment_ViewBinding implements Unbinder {
    private FoodPlazaFragment target;

    /**
     * Each lookup fails through Utils.findRequiredViewAsType if the id is absent or the view has
     * another type.
     */
    public FoodPlazaFragment_ViewBinding(FoodPlazaFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.shopping_tablayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.shopping_viewpager, "field 'vp'", ViewPager.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.shopping_iv, "field 'iv_type'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes any second unbind throw instead of running twice.
        FoodPlazaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the fragment no longer holds views after unbind.
        target.tabLayout = null;
        target.vp = null;
        target.iv_type = null;
    }
}
