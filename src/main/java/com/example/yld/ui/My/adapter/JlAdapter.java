/*
 * Binds point records in one of two row formats, chosen once by the type passed to the
 * constructor. "dh" fills the exchange views, and any other value fills the acquisition views.
 */
package com.example.yld.ui.My.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.ExchangeJfBean;

import java.util.List;

/**
 * 积分兑换/获取记录
 */
public class JlAdapter extends BaseQuickAdapter<ExchangeJfBean.ListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime. The layout passed in must contain the view IDs of the
     * matching branch.
     */
    private String type;

    public JlAdapter(int layoutResId, @Nullable List<ExchangeJfBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeJfBean.ListBean item) {
        if ("dh".equals(type)) {
            helper.setText(R.id.jfdh_item_tvname, item.getState())
                    .setText(R.id.jfdh_item_tvtime, item.getTime())
                    .setText(R.id.jfdh_item_tvmoney, item.getNumber());

        } else {
            // Each field gets a label prefix, and the amount gets a leading "+", so a consumption
            // number of 30 shows as "+30".
            helper.setText(R.id.jfhq_item_tvnum, "订单号：" + item.getOrderNumber())
                    .setText(R.id.jfhq_item_tvbk, "消费板块：" + item.getConsumptionName())
                    .setText(R.id.jfhq_item_tvname, "商家名称：" + item.getFromName())
                    .setText(R.id.jfhq_item_tvfs, "获取方式：" + item.getPlatformType())
                    .setText(R.id.jfhq_item_tvtime, item.getConsumptionTime())
                    .setText(R.id.jfhq_item_tvmoney, "+" + item.getConsumptionNumber());
        }
    }
}
