/*
 * Binds the goods lines of an order with the name, unit price, quantity, subtotal, remark and
 * photo. The points section depends on the order state passed to the constructor. With "已完成", the
 * row shows the points ratio and the estimated points in separate views. In any other state, only
 * one relabelled pair shows the estimated points.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.EntoryOrderFgDeBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<EntoryOrderFgDeBean.OrderGoodsListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Fixed per adapter, so every row takes the same points branch. That is why the title
     * relabelled in the else branch never carries over into the "已完成" branch.
     */
    private String type = "";

    public OrderAdapter(int layoutResId, @Nullable List<EntoryOrderFgDeBean.OrderGoodsListBean> data, Context context, String type) {
        super(layoutResId, data);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntoryOrderFgDeBean.OrderGoodsListBean item) {
        helper.setText(R.id.entotyorder_item_tvname, item.getGoodsName())
                .setText(R.id.entotyorder_item_tvdj, "￥" + item.getGoodsPrice())
                .setText(R.id.entotyorder_item_tvsl, item.getGoodsNumber())
                .setText(R.id.entotyorder_item_yfdj, item.getSubtotal());
        TextView textView = helper.getView(R.id.entotyorder_item_tvmsg);
        // A null or empty remark shows as "备注：无".
        if (item.getRemarks() == null || "".equals(item.getRemarks())) {
            textView.setText("备注：无");
        } else {
            textView.setText("备注：" + item.getRemarks());
        }
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.entotyorder_item_iv));


        TextView tvjfbltitle = helper.getView(R.id.entotyorder_item_tvjfbltitle);
        TextView tvjfbl = helper.getView(R.id.entotyorder_item_tvjfbl);
        TextView tvygjftitle = helper.getView(R.id.entotyorder_item_tvygjftitle);
        TextView tvygjf = helper.getView(R.id.entotyorder_item_tvygjf);

        // For example, with a ratio of 10 and 50 points, a completed order shows "10%" and "50".
        // Any other state shows "50" under the "预估积分：" title, and the second pair is hidden.
        if ("已完成".equals(type)) {
            tvjfbl.setVisibility(View.VISIBLE);
            tvjfbltitle.setVisibility(View.VISIBLE);
            tvygjf.setVisibility(View.VISIBLE);
            tvygjftitle.setVisibility(View.VISIBLE);
            tvjfbl.setText(item.getGoodsFanbi() + "%");
            tvygjf.setText("" + item.getGoodsIntegralCount());

        } else {
            tvjfbl.setVisibility(View.VISIBLE);
            tvjfbltitle.setVisibility(View.VISIBLE);
            tvygjf.setVisibility(View.GONE);
            tvygjftitle.setVisibility(View.GONE);
            tvjfbltitle.setText("预估积分：");
            tvjfbl.setText("" + item.getGoodsIntegralCount());
        }
    }
}
