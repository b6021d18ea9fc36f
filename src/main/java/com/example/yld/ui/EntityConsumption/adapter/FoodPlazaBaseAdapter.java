/*
 * Binds FoodSjBean merchant entries into list rows via BaseQuickAdapter. Each row shows the name,
 * two integral values, the getMertchntMaxFanli value with a percent sign, distance and city text,
 * plus a cover image and a logo loaded by Glide.
 */
package com.example.yld.ui.EntityConsumption.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.FoodSjBean;

import java.util.List;

public class FoodPlazaBaseAdapter extends BaseQuickAdapter<FoodSjBean.ListBean, BaseViewHolder> {

    private Context mContext;
    public FoodPlazaBaseAdapter(int layoutResId, List<FoodSjBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodSjBean.ListBean item) {
        // Values go to the TextViews as returned; only the getMertchntMaxFanli text gets "%"
        // appended, so "5" shows as "5%".
        helper.setText(R.id.shoppingbase_item_tvname,item.getMertchatName())
                .setText(R.id.shoppingbase_item_tvcxjf,item.getMertchntReputationIntegral())
                .setText(R.id.shoppingbase_item_tvxyjf,item.getMertchntResidueIntegral())
                .setText(R.id.shoppingbase_item_tvbljf,item.getMertchntMaxFanli()+"%")
                .setText(R.id.shoppingbase_item_tvjljf,item.getDistance())
                .setText(R.id.shoppingbase_item_tvaddress,item.getCityName());
        Glide.with(mContext).load(item.getMertchatImage()).into(((ImageView) helper.getView(R.id.shoppingbase_item_ivtop)));
        Glide.with(mContext).load(item.getMertchatLogo()).into(((ImageView) helper.getView(R.id.shoppingbase_item_ivicon)));
        TextView tv_dy = helper.getView(R.id.shoppingbase_item_tvdy);
        // tvdy shows only when getMerchantClose() is exactly "1"; null or any other value hides
        // it. The else branch resets rows that were recycled while visible.
        if("1".equals(item.getMerchantClose())){
            tv_dy.setVisibility(View.VISIBLE);
        }else {
            tv_dy.setVisibility(View.GONE);
        }
    }
}
