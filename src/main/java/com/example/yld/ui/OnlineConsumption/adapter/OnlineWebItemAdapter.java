/*
 * Binds one OnlineBaseBean into a product card: title, merchant name, the getTieleB text, a
 * ￥-prefixed price, and a picture and logo loaded by Glide. OnlineWebTbAdapter and
 * OnlineWebTopAdapter each create one of these for the nested list in every section row.
 */
package com.example.yld.ui.OnlineConsumption.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.OnlineBaseBean;

import java.util.List;

public class OnlineWebItemAdapter extends BaseQuickAdapter<OnlineBaseBean, BaseViewHolder> {
    private Context mContext;

    public OnlineWebItemAdapter(int layoutResId, List<OnlineBaseBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBaseBean item) {
        // Price goes through string concatenation, so 9.9 shows as "￥9.9" and a null price as
        // "￥null".
        helper.setText(R.id.onlineweb_item_tvname,item.getTitleA())
        .setText(R.id.onlineweb_item_tvpp,item.getMerchantName())
        .setText(R.id.onlineweb_item_tvjf,item.getTieleB())
        .setText(R.id.onlineweb_item_tvmoney,"￥"+item.getPrice());
        Glide.with(mContext).load(item.getPicurl()).into((ImageView) helper.getView(R.id.onlineweb_item_iv));
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.onlineweb_item_ivlogo));
    }
}
