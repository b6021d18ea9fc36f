/*
 * Binds order complaints into rows with the order number, complaint time, order type, state,
 * description and handling result. The state text is coloured by matching its exact string value.
 * The description goes into an expandable text view.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yld.R;
import com.example.yld.bean.OrderComplaintBean;

import java.util.List;

//申诉
public class OrderAppealAdapter extends BaseQuickAdapter<OrderComplaintBean.ListBean, BaseViewHolder> {
    private Context mContext;


    public OrderAppealAdapter(int layoutResId, @Nullable List<OrderComplaintBean.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderComplaintBean.ListBean item) {

        // Prefixing "" converts each value to text before it is set.
        helper.setText(R.id.appeal_item_dh, "" + item.getOrderNumber())
                .setText(R.id.appeal_item_tvtime, "" + item.getComplaintTime())
                .setText(R.id.appeal_item_tvtype, "" + item.getOrdertype())
                .setText(R.id.appeal_item_zt, "" + item.getOrderstate());

        TextView zt = helper.findView(R.id.appeal_item_zt);

        // The colour rule is "全部", "订单关闭" or "已取消" gives bg_f3, "已奖励" or "申诉成功" gives font_86, and
        // "待处理", "待付款" or "申诉中" gives font_4a. Anything else gives font_3f, and a null state fails
        // every match and also gives font_3f.
        if (TextUtils.equals("全部", item.getOrderstate()) || TextUtils.equals("订单关闭", item.getOrderstate()) || TextUtils.equals("已取消", item.getOrderstate())) {
            zt.setTextColor(mContext.getResources().getColor(R.color.bg_f3));

        } else if (TextUtils.equals("已奖励", item.getOrderstate()) || TextUtils.equals("申诉成功", item.getOrderstate())) {
            zt.setTextColor(mContext.getResources().getColor(R.color.font_86));

        } else if ("待处理".equals(item.getOrderstate()) || "待付款".equals(item.getOrderstate()) || "申诉中".equals(item.getOrderstate())) {
            zt.setTextColor(mContext.getResources().getColor(R.color.font_4a));

        } else {
            zt.setTextColor(mContext.getResources().getColor(R.color.font_3f));

        }
        ExpandableTextView tvsm = helper.getView(R.id.appeal_item_tvsm);
        // The description goes into an ExpandableTextView through setContent, which handles
        // collapsing long text.
        tvsm.setContent("" + item.getDescription());

        TextView tvjg = helper.getView(R.id.appeal_item_tvjg);
        // A null or empty result shows as "无" rather than leaving the row blank.
        if (item.getResultOfHandling() == null || "".equals(item.getResultOfHandling())) {
            tvjg.setText("无");
        } else {
            tvjg.setText("" + item.getResultOfHandling());
        }
    }
}
