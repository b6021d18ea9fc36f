/*
 * Binds product management rows. convert writes five text fields and uses Glide, bound to the
 * stored Context, to load the picture URL into the row image. It then decides whether the row's
 * action label is shown and with which text. That decision reads two item fields in order: first
 * the state string, then the isshow flag.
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
import com.example.yld.bean.ProductGlBean;

import java.util.List;

public class ProductMagAdapter extends BaseQuickAdapter<ProductGlBean.ListBean, BaseViewHolder> {


    private Context mContext;
    public ProductMagAdapter(int layoutResId, @Nullable List<ProductGlBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGlBean.ListBean item) {
        helper.setText(R.id.productmag_item_tvname,item.getName())
                .setText(R.id.productmag_item_tvfl,item.getCat())
                .setText(R.id.productmag_item_tvtime,item.getCreaterTime())
                .setText(R.id.productmag_item_tvmoney,item.getPrice())
                .setText(R.id.productmag_item_tvtype,item.getState());
        ImageView imageView = helper.getView(R.id.productmag_item_iv);
        Glide.with(mContext).load(item.getPicurl()).into(imageView);
        TextView tvxj = helper.getView(R.id.onlineoder_item_tvxj);
        // An item in the "待审核" state never shows the action label, whatever isshow holds.
        // Otherwise isshow "0" shows "上架", "1" shows "下架", and any other value, including null,
        // hides the label. Every branch sets visibility explicitly because a recycled row may
        // carry the label state of an earlier item.
        if ("待审核".equals(item.getState())) {
            tvxj.setVisibility(View.GONE);
        } else {
            if ("0".equals(item.getIsshow())) {
                tvxj.setVisibility(View.VISIBLE);
                tvxj.setText("上架");
            } else if ("1".equals(item.getIsshow())) {
                tvxj.setVisibility(View.VISIBLE);
                tvxj.setText("下架");
            } else {
                tvxj.setVisibility(View.GONE);
            }
        }
    }
}
