/*
 * Fills each product row of a merchant's goods list from MerchantInfoBean.ModelBean.GoodsListBean
 * items. It writes name, points, price and image into the same view ids the SpListBean adapter
 * uses, so one row layout serves both lists. The visibility of the two action views depends only
 * on the constructor's type and issm, never on the item.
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
import com.example.yld.bean.MerchantInfoBean;

import java.util.List;

public class BaseCommodityAdapter extends BaseQuickAdapter<MerchantInfoBean.ModelBean.GoodsListBean, BaseViewHolder> {


    private Context mContext;
    private String type="";
    private String issm="";
    public BaseCommodityAdapter(int layoutResId, List<MerchantInfoBean.ModelBean.GoodsListBean> data, String type, Context mContext, String issm) {
        super(layoutResId, data);
        this.type=type;
        this.mContext=mContext;
        this.issm=issm;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantInfoBean.ModelBean.GoodsListBean item) {
        // For example, type "ms" with issm "no" gives tvadd GONE and tvno VISIBLE. A null or ""
        // type hides both, and it cannot throw because equals is called on the literal.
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
        // The price label is the currency sign followed by the item's value as returned, with no
        // number formatting.
        helper.setText(R.id.basecommodity_item_tvname,item.getGoodsName())
                .setText(R.id.basecommodity_item_tvjf,"预估积分："+item.getGoodsfanli())
                .setText(R.id.basecommodity_item_tvmoney,"￥"+item.getGoodsMoneny());
        RequestBuilder<Drawable> load = Glide.with(mContext).load(item.getGoodsImg());
        load.centerCrop().into(((ImageView) helper.getView(R.id.basecommodity_item_iv)));
    }
}
