/*
 * Binds each product entry of a BaseSpBean model list into one row: four text fields, a product
 * picture and a merchant logo, both loaded through Glide. The row layout comes from the caller and
 * must contain all six view IDs that convert uses.
 */
package com.example.yld.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.BaseSpBean;

import java.util.List;

public class BaseHomeAdapter extends BaseQuickAdapter<BaseSpBean.ModelListBean, BaseViewHolder> {
    /**
     * Context for every Glide request, so image loads follow that context's lifecycle.
     */
    private Context mContext;

    public BaseHomeAdapter(int layoutResId, @Nullable List<BaseSpBean.ModelListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseSpBean.ModelListBean item) {
        // The price gets a ￥ prefix by string concatenation, so 12.5 shows as ￥12.5.
        helper.setText(R.id.search_item_tvname,item.getTitleA()).setText(R.id.search_item_tvpp,item.getMerchantName())
                .setText(R.id.search_item_tvjf,item.getFanli()).setText(R.id.search_item_tvmoney,"￥"+item.getPrice());
        ImageView cjc =helper.getView(R.id.search_item_ivsj);
        cjc.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(item.getPicurl())
                .into((ImageView)helper.getView(R.id.search_item_iv));

        Glide.with(mContext)
                .load(item.getLogo())
                .into(cjc);

    }
}
