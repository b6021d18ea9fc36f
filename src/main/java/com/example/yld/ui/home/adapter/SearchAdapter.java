/*
 * Renders search results from HomeSearchBean as product rows: title, merchant name, the getTieleB
 * text, a ￥-prefixed price, a product picture and a merchant logo. It fills the same search_item
 * view IDs as BaseHomeAdapter and differs only in where the third text comes from.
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
import com.example.yld.bean.HomeSearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<HomeSearchBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public SearchAdapter(int layoutResId, @Nullable List<HomeSearchBean.ListBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean.ListBean item) {
        helper.setText(R.id.search_item_tvname,item.getTitleA()).setText(R.id.search_item_tvpp,item.getMerchantName())
                .setText(R.id.search_item_tvjf,item.getTieleB()).setText(R.id.search_item_tvmoney,"￥"+item.getPrice());
        ImageView cjc =helper.getView(R.id.search_item_ivsj);
        // The logo view is made visible on every bind before its image loads, whatever visibility
        // the layout gives it.
        cjc.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(item.getPicurl())
                .into((ImageView)helper.getView(R.id.search_item_iv));

        Glide.with(mContext)
                .load(item.getLogo())
                .into(cjc);
    }
}
