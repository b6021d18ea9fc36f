/*
 * Binds online-merchant order summaries into rows with the name, order number, time, money,
 * expected points and order type. The state text is coloured by matching its exact string value,
 * and the order image is loaded through Glide.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.OnlineOrderFgBean;

import java.util.List;

//线上商家
public class OnlineOrderAdapter extends BaseQuickAdapter<OnlineOrderFgBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public OnlineOrderAdapter(int layoutResId, @Nullable List<OnlineOrderFgBean.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineOrderFgBean.ListBean item) {
        // The type title and value are made visible on every bind so that recycled rows always
        // show them.
        helper.getView(R.id.onlineorder_item_tvlxtitle).setVisibility(View.VISIBLE);
        helper.getView(R.id.onlineorder_item_tvlx).setVisibility(View.VISIBLE);
        helper.setText(R.id.onlineorder_item_tvname, item.getName())
                .setText(R.id.onlineorder_item_tvorder, item.getOrderNumber())
                .setText(R.id.onlineorder_item_tvtime, item.getCreateTime())
                .setText(R.id.onlineorder_item_tvmoney, item.getMoney())
                .setText(R.id.onlineorder_item_tvjf, item.getPreReturnIntegral())
                .setText(R.id.onlineorder_item_tvlx, item.getOrderType());

        TextView textView = helper.getView(R.id.onlineorder_item_tvtype);
        textView.setText(item.getState());
        // The colour rule is "全部", "订单关闭" or "已取消申诉" gives bg_f3, "已奖励" or "申诉成功" gives font_86,
        // and "待奖励", "等待订单" or "申诉中" gives font_4a. Any other state, null included, gives font_3f.
        // The checks run in this order and the first match wins.
        if (TextUtils.equals("全部", item.getState()) || TextUtils.equals("订单关闭", item.getState()) || TextUtils.equals("已取消申诉", item.getState())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.bg_f3));

        } else if (TextUtils.equals("已奖励", item.getState()) || TextUtils.equals("申诉成功", item.getState())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_86));

        } else if ("待奖励".equals(item.getState()) || "等待订单".equals(item.getState()) || "申诉中".equals(item.getState())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_4a));

        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_3f));

        }

        // Loads the order image through Glide, which is tied to mContext.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.onlineorder_item_iv));

    }
}
