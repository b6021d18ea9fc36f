/*
 * Fills each merchant row from a ShoppingSjBean.ListBean. The logo URL is loaded into ivTitle with
 * Glide, and the title, getFanli value and distance are set as text.
 */
package com.example.yld.ui.nearby;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.ShoppingSjBean;

/**
 * One row per shopping merchant, using the nearby_item layout.
 */
public class NearbyShopAdapter extends BaseQuickAdapter<ShoppingSjBean.ListBean, BaseViewHolder> {

    private Context context;

    public NearbyShopAdapter(Context context) {
        // No data list is given here, so rows appear only after the caller supplies data.
        super(R.layout.nearby_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingSjBean.ListBean bean) {
        Glide.with(context).load(bean.getMertchatLogo()).into((ImageView) helper.getView(R.id.ivTitle));
        // The setText calls are chained on the same holder; the distance is appended exactly as
        // returned, with no unit or formatting added.
        helper.setText(R.id.tvTitle, bean.getTitleName())
                .setText(R.id.tvScale, bean.getFanli())
                .setText(R.id.tvDistance, "距离：" + bean.getDistance());
    }
}
