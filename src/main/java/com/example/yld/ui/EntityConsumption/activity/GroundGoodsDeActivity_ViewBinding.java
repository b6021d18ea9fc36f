/*
 * Connects GroundGoodsDeActivity's view fields to the views in its layout and disconnects them
 * again. The one-argument constructor searches the activity's decor view, while the two-argument
 * one takes any root view and assigns each field by id. Binding fails when a view is absent or has
 * the wrong type, and unbind clears every field and may succeed only once.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yld.R;
import com.youth.banner.Banner;

public class GroundGoodsDeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private GroundGoodsDeActivity target;

    public GroundGoodsDeActivity_ViewBinding(GroundGoodsDeActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GroundGoodsDeActivity_ViewBinding(GroundGoodsDeActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another class, makes
        // findRequiredViewAsType throw with the field name in its message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
        target.rl_gwc = Utils.findRequiredViewAsType(source, R.id.title_rlgwc, "field 'rl_gwc'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.groundgoods_banner, "field 'banner'", Banner.class);
        target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.groundgoods_tvreduce, "field 'tv_reduce'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.groundgoods_tvadd, "field 'tv_add'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.groundgoods_tvcount, "field 'tv_count'", TextView.class);
        target.rl_add = Utils.findRequiredViewAsType(source, R.id.groundgoods_rlyadd, "field 'rl_add'", RelativeLayout.class);
        target.rl_nadd = Utils.findRequiredViewAsType(source, R.id.groundgoods_rlnadd, "field 'rl_nadd'", RelativeLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.title_tvnum, "field 'tv_num'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.groundgoods_tvname, "field 'tv_name'", TextView.class);
        target.tv_js = Utils.findRequiredViewAsType(source, R.id.businesstop_js, "field 'tv_js'", ExpandableTextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.groundgoods_tvmoney, "field 'tv_money'", TextView.class);
        target.tv_jf = Utils.findRequiredViewAsType(source, R.id.groundgoods_tvjf, "field 'tv_jf'", TextView.class);
        target.titleIvcollect = Utils.findRequiredViewAsType(source, R.id.title_ivcollect, "field 'titleIvcollect'", ImageView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.title_ivshare, "field 'iv_share'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroundGoodsDeActivity target = this.target;
        // A second call finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field bound in the constructor, so the activity no longer holds its views
        // and later access in it gets null.
        target.tv_title = null;
        target.iv_back = null;
        target.rl_gwc = null;
        target.banner = null;
        target.tv_reduce = null;
        target.tv_add = null;
        target.tv_count = null;
        target.rl_add = null;
        target.rl_nadd = null;
        target.tv_num = null;
        target.tv_name = null;
        target.tv_js = null;
        target.tv_money = null;
        target.tv_jf = null;
        target.titleIvcollect = null;
        target.iv_share = null;
    }
}
