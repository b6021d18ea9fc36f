/*
 * Binds order rows from OrderGlBean.ListBean into a BaseQuickAdapter list. convert fills five text
 * views directly from the item's getters, then colors the state label by its exact state string.
 * The Context passed to the constructor is kept only to look up those colors, so it must be
 * non-null by the time rows bind.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.OrderGlBean;

import java.util.List;

public class OrderGlAdapter extends BaseQuickAdapter<OrderGlBean.ListBean, BaseViewHolder> {


    private Context mContext;

    public OrderGlAdapter(int layoutResId, @Nullable List<OrderGlBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGlBean.ListBean item) {
        helper.setText(R.id.ordergl_item_tvorder,item.getOrderNumber())
                .setText(R.id.ordergl_item_tvid,item.getUserName())
                .setText(R.id.ordergl_item_tvmoney,item.getOrderMoney())
                .setText(R.id.ordergl_item_tvtime,item.getOrderCreateTime())
                .setText(R.id.ordergl_item_tvjf,item.getOrderIntgralCount());
        TextView tvtype = helper.getView(R.id.ordergl_item_tvtype);
        tvtype.setText(item.getOrderState());
        // The three pending states share one color. Matching uses exact string equality, so any
        // state not listed in these branches, including null, falls through to the last branch and
        // gets font_3f.
        if(TextUtils.equals("待确认",item.getOrderState())||TextUtils.equals("待付款",item.getOrderState())
        ||TextUtils.equals("待奖励",item.getOrderState())){
            tvtype.setTextColor(mContext.getResources().getColor(R.color.font_4a));
        }else if("全部".equals(item.getOrderState())){
            tvtype.setTextColor(mContext.getResources().getColor(R.color.bg_f3));
        }else if("已奖励".equals(item.getOrderState())){
            tvtype.setTextColor(mContext.getResources().getColor(R.color.font_86));
        }else{
            tvtype.setTextColor(mContext.getResources().getColor(R.color.font_3f));
        }
    }
}
