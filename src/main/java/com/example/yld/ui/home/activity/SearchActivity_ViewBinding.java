/*
 * Connects the search activity's view fields to views found under a root view, and releases them
 * on unbind. The one-argument constructor uses the activity's window decor view as that root and
 * hands over to the two-argument constructor. That constructor resolves each id with
 * Utils.findRequiredViewAsType, which fails at once on a missing view or a wrong type. unbind()
 * nulls every field it set and can run only once.
 */
package com.example.yld.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.example.yld.weight.SearchEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). Null afterwards marks the bindings as cleared.
     */
    private SearchActivity target;

    /**
     * Searches the whole window. The activity's content view must already be set, or the required
     * lookups below fail.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field is filled from the given root. The quoted names only appear in the error message
     * when a lookup fails.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_srl, "field 'refreshLayout'", RefreshLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.search_rcv, "field 'rcv'", RecyclerView.class);
        target.li_nodata = Utils.findRequiredViewAsType(source, R.id.search_linodata, "field 'li_nodata'", LinearLayout.class);
        target.li_sx = Utils.findRequiredViewAsType(source, R.id.shop_sx_li, "field 'li_sx'", LinearLayout.class);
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
        target.et_name = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et_name'", SearchEditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.tv_qx = Utils.findRequiredViewAsType(source, R.id.search_tvqx, "field 'tv_qx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target before releasing the views means a repeated unbind() throws at the
        // null check instead of running twice.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to these views. Any listener or callback
        // that still runs would see null fields.
        target.refreshLayout = null;
        target.rcv = null;
        target.li_nodata = null;
        target.li_sx = null;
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
        target.et_name = null;
        target.tvSearch = null;
        target.tv_qx = null;
    }
}
