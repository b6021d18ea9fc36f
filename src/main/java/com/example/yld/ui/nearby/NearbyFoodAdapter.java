/*
 * Binds food merchants to rows of the nearby list, one nearby_item row per merchant.
 */
package com.example.yld.ui.nearby;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.FoodSjBean;

public class NearbyFoodAdapter extends BaseQuickAdapter<FoodSjBean.ListBean, BaseViewHolder> {

    private Context context;

    public NearbyFoodAdapter(Context context) {
        super(R.layout.nearby_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodSjBean.ListBean bean) {
        // Loads the merchant logo into the row image with Glide. It then sets the name, the
        // getMertchntMaxFanli value, and the distance after a fixed label.
        Glide.with(context).load(bean.getMertchatLogo()).into((ImageView) helper.getView(R.id.ivTitle));
        helper.setText(R.id.tvTitle, bean.getMertchatName())
                .setText(R.id.tvScale, bean.getMertchntMaxFanli())
                .setText(R.id.tvDistance, "距离：" + bean.getDistance());
    }
}
