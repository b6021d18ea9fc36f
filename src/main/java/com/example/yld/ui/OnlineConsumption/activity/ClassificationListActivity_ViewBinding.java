/*
 * Binds the back button, header title, tab layout, view pager and category icon of
 * ClassificationListActivity, and clears them on unbind.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.google.android.material.tabs.TabLayout;

public class ClassificationListActivity_ViewBinding implements Unbinder {
    private ClassificationListActivity target;

    /**
     * Uses the window's decor view as the root, so views anywhere in the activity's content can be
     * found.
     */
    public ClassificationListActivity_ViewBinding(ClassificationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view is of a different type.
     */
    public ClassificationListActivity_ViewBinding(ClassificationListActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.classfication_tablayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.classfication_viewpager, "field 'vp'", ViewPager.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.classfication_iv, "field 'iv_type'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClassificationListActivity target = this.target;
        // Calling unbind a second time throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tabLayout = null;
        target.vp = null;
        target.iv_type = null;
    }
}
