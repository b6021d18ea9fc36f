/*
 * Butter Knife binding for FlBaseFragment: the constructor finds each view by its id under source,
 * casts it to the field's type and assigns it, and unbind sets those same fields back to null.
 * Each binding can be used once, because unbind clears its target reference and a second call then
 * fails.
 */
package com.example.yld.ui.OnlineConsumption.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FlBaseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses its null value as the sign that
     * the bindings are already cleared.
     */
    private FlBaseFragment target;

    public FlBaseFragment_ViewBinding(FlBaseFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.li_no = Utils.findRequiredViewAsType(source, R.id.fl_linodata, "field 'li_no'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.fl_rcv, "field 'rcv'", RecyclerView.class);
        target.tv_zh = Utils.findRequiredViewAsType(source, R.id.shop_sx_tvzh, "field 'tv_zh'", TextView.class);
        target.li_jf = Utils.findRequiredViewAsType(source, R.id.shop_sx_lijf, "field 'li_jf'", LinearLayout.class);
        target.iv_jf = Utils.findRequiredViewAsType(source, R.id.shop_sx_ivjf, "field 'iv_jf'", ImageView.class);
        target.tv_jf = Utils.findRequiredViewAsType(source, R.id.shop_sx_tvjf, "field 'tv_jf'", TextView.class);
        target.li_xl = Utils.findRequiredViewAsType(source, R.id.shop_sx_lixl, "field 'li_xl'", LinearLayout.class);
        target.iv_xl = Utils.findRequiredViewAsType(source, R.id.shop_sx_ivxl, "field 'iv_xl'", ImageView.class);
        target.tv_xl = Utils.findRequiredViewAsType(source, R.id.shop_sx_tvxl, "field 'tv_xl'", TextView.class);
        target.li_jg = Utils.findRequiredViewAsType(source, R.id.shop_sx_lijg, "field 'li_jg'", LinearLayout.class);
        target.iv_jg = Utils.findRequiredViewAsType(source, R.id.shop_sx_ivjg, "field 'iv_jg'", ImageView.class);
        target.tv_jg = Utils.findRequiredViewAsType(source, R.id.shop_sx_tvjg, "field 'tv_jg'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fl_srl, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        FlBaseFragment target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the bound views.
        target.li_no = null;
        target.rcv = null;
        target.tv_zh = null;
        target.li_jf = null;
        target.iv_jf = null;
        target.tv_jf = null;
        target.li_xl = null;
        target.iv_xl = null;
        target.tv_xl = null;
        target.li_jg = null;
        target.iv_jg = null;
        target.tv_jg = null;
        target.refreshLayout = null;
    }
}
