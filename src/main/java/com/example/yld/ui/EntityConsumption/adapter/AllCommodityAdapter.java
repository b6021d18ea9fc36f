/*
 * Binds SpListBean items into product list rows through BaseQuickAdapter: name, estimated points,
 * price with a currency sign, and an image that Glide loads centre-cropped. The type and issm
 * strings fixed at construction decide, the same way for every row, which of two action views is
 * shown.
 */
package com.example.yld.ui.EntityConsumption.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.SpListBean;

import java.util.List;

public class AllCommodityAdapter extends BaseQuickAdapter<SpListBean, BaseViewHolder> {

    private String type="";
    private String issm="";
    private Context mContext;
    public AllCommodityAdapter(int layoutResId, List<SpListBean> data, String type, Context mContext, String issm) {
        super(layoutResId, data);
        this.type=type;
        this.issm=issm;
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpListBean item) {
        // Both visibilities are set on every branch because rows are recycled. Type "ms" with issm
        // "yes" shows tvadd, "ms" with anything else shows tvno, and any other type hides both.
        if("ms".equals(type)){
            if("yes".equals(issm)){
                helper.getView(R.id.basecommodity_item_tvadd).setVisibility(View.VISIBLE);
                helper.getView(R.id.basecommodity_item_tvno).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.basecommodity_item_tvadd).setVisibility(View.GONE);
                helper.getView(R.id.basecommodity_item_tvno).setVisibility(View.VISIBLE);
            }
        }else {
            helper.getView(R.id.basecommodity_item_tvadd).setVisibility(View.GONE);
            helper.getView(R.id.basecommodity_item_tvno).setVisibility(View.GONE);
        }
        helper.setText(R.id.basecommodity_item_tvname,item.getGoodsName())
                .setText(R.id.basecommodity_item_tvjf,"预估积分："+item.getGoodsfanli())
                .setText(R.id.basecommodity_item_tvmoney,"￥"+item.getGoodsMoneny());
        // Glide is bound to the Context passed in rather than the row view, so the load follows
        // that Context's lifecycle.
        RequestBuilder<Drawable> load = Glide.with(mContext).load(item.getGoodsImg());
        load.centerCrop().into(((ImageView) helper.getView(R.id.basecommodity_item_iv)));
    }
}
