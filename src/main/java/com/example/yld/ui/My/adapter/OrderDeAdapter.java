/*
 * Binds the goods lines of an order with the name, unit price prefixed with "￥", quantity,
 * subtotal, remark and photo. It has no points section.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.OrderGlDeBean;

import java.util.List;

public class OrderDeAdapter extends BaseQuickAdapter<OrderGlDeBean.OrderGoodsListBean, BaseViewHolder> {
    private Context mContext;

    public OrderDeAdapter(int layoutResId, @Nullable List<OrderGlDeBean.OrderGoodsListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGlDeBean.OrderGoodsListBean item) {
        helper.setText(R.id.entotyorder_item_tvname, item.getGoodsName())
                .setText(R.id.entotyorder_item_tvdj, "￥" + item.getGoodsPrice())
                .setText(R.id.entotyorder_item_tvsl, item.getGoodsNumber())
                .setText(R.id.entotyorder_item_yfdj, item.getSubtotal());
        TextView textView = helper.getView(R.id.entotyorder_item_tvmsg);
        // A null or empty remark shows as "备注：无". Otherwise the remark follows the same label.
        if (item.getRemarks() == null || "".equals(item.getRemarks())) {
            textView.setText("备注：无");
        } else {
            textView.setText("备注：" + item.getRemarks());
        }
        // Loads the goods photo through Glide, which is tied to mContext.
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.entotyorder_item_iv));

    }
}
