/*
 * Binds the goods of one HomeYhBean section in one of two row layouts, chosen by the type string
 * given at construction. "4" fills the yh_itemone views with two texts and a picture; any other
 * value fills the onlineweb views with four texts, a picture and a logo.
 */
package com.example.yld.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.HomeYhBean;

import java.util.List;

public class YhItemAdapter extends BaseQuickAdapter<HomeYhBean.SysCategorysVoABean.CategorysItemsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The type must match the layout resource passed with it, since each branch of convert looks
     * up view IDs from only one layout; YhAdapter pairs "4" with yh_itemone_layout and "" with
     * onlineweb_item_layout.
     */
    private String type="";
    public YhItemAdapter(int layoutResId, @Nullable List<HomeYhBean.SysCategorysVoABean.CategorysItemsBean> data,Context mContext,String type) {
        super(layoutResId, data);
        this.mContext=mContext;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeYhBean.SysCategorysVoABean.CategorysItemsBean item) {
        // A null type fails this equals check and takes the else branch.
        if ("4".equals(type)){
            helper.setText(R.id.yh_itemone_tvname,item.getTitleA()).setText(R.id.yh_itemone_tvcontent,item.getTitleB());
            Glide.with(mContext)
                    .load(item.getPicurl())
                    .into((ImageView) helper.getView(R.id.yh_itemone_iv));
        }else {
            helper.setText(R.id.onlineweb_item_tvname,item.getTitleA())
                    .setText(R.id.onlineweb_item_tvpp,item.getTitleB())
                    .setText(R.id.onlineweb_item_tvjf,item.getFanli())
                    .setText(R.id.onlineweb_item_tvmoney,"￥"+item.getPrice());
            Glide.with(mContext)
                    .load(item.getPicurl())
                    .into((ImageView) helper.getView(R.id.onlineweb_item_iv));

            Glide.with(mContext)
                    .load(item.getLogo())
                    .into((ImageView) helper.getView(R.id.onlineweb_item_ivlogo));
        }

    }
}
