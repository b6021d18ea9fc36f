/*
 * Binds in-store order summaries into rows with the merchant, order number, time, money, points
 * and image. The state text is coloured by matching its exact string value.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.EmtotyOrderFgBean;

import java.util.List;

public class EntotyOrderAdapter extends BaseQuickAdapter<EmtotyOrderFgBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public EntotyOrderAdapter(int layoutResId, @Nullable List<EmtotyOrderFgBean.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmtotyOrderFgBean.ListBean item) {
        // These fields are bound as strings exactly as the bean returns them, with no formatting
        // applied.
        helper.setText(R.id.onlineorder_item_tvname, item.getMerchantName())
                .setText(R.id.onlineorder_item_tvorder, item.getOrderNumber())
                .setText(R.id.onlineorder_item_tvtime, item.getCreationTime())
                .setText(R.id.onlineorder_item_tvmoney, item.getMoney())
                .setText(R.id.onlineorder_item_tvjf, item.getIntegralCount());


        // Loads the order photo into the row image through Glide, which is tied to mContext.
        Glide.with(mContext).load(item.getPhtoto()).into((ImageView) helper.getView(R.id.onlineorder_item_iv));

        TextView textView = helper.getView(R.id.onlineorder_item_tvtype);
        textView.setText(item.getState());
        // The colour rule is "全部" or "未查看" gives bg_f3, "待奖励" gives font_4a, "已奖励" gives font_86,
        // and anything else gives font_3f. TextUtils.equals and the literal-first equals both
        // return false for a null state, so null falls to font_3f. Every branch sets a colour, so
        // a recycled row never keeps the previous row's colour.
        if (TextUtils.equals("全部", item.getState()) || TextUtils.equals("未查看", item.getState())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.bg_f3));

        } else if ("待奖励".equals(item.getState())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_4a));
        } else if ("已奖励".equals(item.getState())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_86));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_3f));
        }
    }
}
