/*
 * Binds each OnlineSpBean into a search-result row: its title, merchant name, price with a ￥
 * prefix, product picture and logo, all loaded with Glide. The type string passed to the
 * constructor decides which getter fills the jf text.
 */
package com.example.yld.ui.OnlineConsumption.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.OnlineSpBean;

import java.util.List;

public class FlBaseAdapter extends BaseQuickAdapter<OnlineSpBean, BaseViewHolder> {
    private Context mContext;
    private String type="";

    public FlBaseAdapter(int layoutResId, List<OnlineSpBean> data, Context context, String type) {
        super(layoutResId, data);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineSpBean item) {
        // The logo view is made visible on every bind, so a recycled row always shows it; e.g. a
        // price of 12.5 displays as "￥12.5".
        helper.setText(R.id.search_item_tvname, item.getTitleA())
                .setText(R.id.search_item_tvpp, item.getMerchantName())
                .setText(R.id.search_item_tvmoney, "￥" + item.getPrice())
                .setVisible(R.id.search_item_ivsj, true);
        Glide.with(mContext).load(item.getPicurl()).into((ImageView) helper.getView(R.id.search_item_iv));
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.search_item_ivsj));
        // Only an exact match with this literal uses getTieleB; any other type, null included,
        // uses getTitleB, and calling equals on the literal never throws for null.
        if ("淘宝".equals(type)){
            helper.setText(R.id.search_item_tvjf, item.getTieleB());
        }else {
            helper.setText(R.id.search_item_tvjf, item.getTitleB());
        }
    }
}
