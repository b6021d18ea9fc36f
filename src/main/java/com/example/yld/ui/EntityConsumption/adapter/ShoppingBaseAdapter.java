/*
 * Binds shop-list rows in the same row layout that the search adapter uses, always from the title,
 * integral and fanli getters of the list item. Text fields are filled first, then Glide loads the
 * top image and the logo through the stored context, and finally the closed label is shown or
 * hidden.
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
import com.example.yld.bean.ShoppingSjBean;

import java.util.List;

public class ShoppingBaseAdapter extends BaseQuickAdapter<ShoppingSjBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public ShoppingBaseAdapter(int layoutResId, @Nullable List<ShoppingSjBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingSjBean.ListBean item) {
        // The fanli value gets a percent sign, so "5" is shown as "5%". The distance is shown
        // without any unit.
        helper.setText(R.id.shoppingbase_item_tvname, item.getTitleName())
                .setText(R.id.shoppingbase_item_tvcxjf, item.getReputationIntegral())
                .setText(R.id.shoppingbase_item_tvxyjf, item.getResidueIntegral())
                .setText(R.id.shoppingbase_item_tvbljf, item.getFanli() + "%")
                .setText(R.id.shoppingbase_item_tvjljf, item.getDistance())
                .setText(R.id.shoppingbase_item_tvaddress, item.getCityName());
        // Only the first image loads. A null or empty list shows the layout's default.
        if (item.getImage() != null && item.getImage().size() > 0)
            Glide.with(mContext).load(item.getImage().get(0)).into((ImageView) helper.getView(R.id.shoppingbase_item_ivtop));
        else
            Glide.with(mContext).load(R.mipmap.icon_banner_d).into((ImageView) helper.getView(R.id.shoppingbase_item_ivtop));
        // The logo URL goes to Glide with no fallback resource.
        Glide.with(mContext).load(item.getMertchatLogo()).into((ImageView) helper.getView(R.id.shoppingbase_item_ivicon));

        TextView tv_dy = (TextView) helper.getView(R.id.shoppingbase_item_tvdy);
        // Only the exact string "1" makes the label visible; every other value hides it. Both
        // branches are needed because recycled rows keep the visibility set for the previous item.
        if ("1".equals(item.getMerchantClose())) {
            tv_dy.setVisibility(View.VISIBLE);
        } else {
            tv_dy.setVisibility(View.GONE);
        }

    }
}
