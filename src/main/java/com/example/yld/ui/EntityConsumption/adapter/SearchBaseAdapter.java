/*
 * Binds search-result rows for a RecyclerView, filling one shared row layout from one of two sets
 * of getters on the item. The type string given at construction decides, for every row, which set
 * is used. The image, logo and closed-label steps load with Glide through the stored context.
 */
package com.example.yld.ui.EntityConsumption.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.EntityBean;

import java.util.List;

public class SearchBaseAdapter extends BaseQuickAdapter<EntityBean.BaseSjBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Set once in the constructor and never changed, so every row of one adapter uses the same
     * branch of convert.
     */
    private String type = "";

    public SearchBaseAdapter(int layoutResId, @Nullable List<EntityBean.BaseSjBean> data, Context mContext, String type) {
        super(layoutResId, data);
        this.type = type;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityBean.BaseSjBean item) {
        // Only an exact match with this type string uses the title, integral and fanli getters and
        // adds a metre suffix to the distance; any other value, null included, falls to the
        // merchant getters.
        if ("逛街购物".equals(type)) {
            helper.setText(R.id.shoppingbase_item_tvname, item.getTitleName())
                    .setText(R.id.shoppingbase_item_tvcxjf, item.getReputationIntegral())
                    .setText(R.id.shoppingbase_item_tvxyjf, item.getResidueIntegral())
                    .setText(R.id.shoppingbase_item_tvbljf, item.getFanli() + "%")
                    .setText(R.id.shoppingbase_item_tvjljf, item.getDistance()+"米")
                    .setText(R.id.shoppingbase_item_tvaddress, item.getCityName());
            // Only the first image is shown. A null or empty image list shows the layout's default.
            if (item.getImage() != null && item.getImage().size() > 0)
                Glide.with(mContext).load(item.getImage().get(0)).into((ImageView) helper.getView(R.id.shoppingbase_item_ivtop));
            else
                Glide.with(mContext).load(R.mipmap.icon_banner_d).into((ImageView) helper.getView(R.id.shoppingbase_item_ivtop));
        } else {
            // In this branch the distance is shown exactly as the item returns it, with no unit
            // appended.
            helper.setText(R.id.shoppingbase_item_tvname, item.getMertchatName())
                    .setText(R.id.shoppingbase_item_tvcxjf, item.getMertchntReputationIntegral())
                    .setText(R.id.shoppingbase_item_tvxyjf, item.getMertchntResidueIntegral())
                    .setText(R.id.shoppingbase_item_tvbljf, item.getMertchntMaxFanli() + "%")
                    .setText(R.id.shoppingbase_item_tvjljf, item.getDistance())
                    .setText(R.id.shoppingbase_item_tvaddress, item.getCityName());
            // Unlike the other branch there is no fallback image here: whatever getMertchatImage
            // returns is passed straight to Glide.
            Glide.with(mContext).load(item.getMertchatImage()).into((ImageView) helper.getView(R.id.shoppingbase_item_ivtop));
        }

        // The logo loads the same way in both branches.
        Glide.with(mContext).load(item.getMertchatLogo()).into((ImageView) helper.getView(R.id.shoppingbase_item_ivicon));

        TextView tv_dy = (TextView) helper.getView(R.id.shoppingbase_item_tvdy);
        // Only the exact string "1" shows the label; any other value, null included, hides it.
        // Both cases set visibility because a recycled row may still carry the previous item's
        // state.
        if ("1".equals(item.getMerchantClose())) {
            tv_dy.setVisibility(View.VISIBLE);
        } else {
            tv_dy.setVisibility(View.GONE);
        }

    }
}
