/*
 * Binds shopping-cart rows, showing each good's name, price, points and quantity together with a
 * subtotal computed from price times quantity.
 */
package com.example.yld.ui.EntityConsumption.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.ShoppingCartBean;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean.GoodsBean, BaseViewHolder> {
    public ShoppingCartAdapter(int layoutResId, @Nullable List<ShoppingCartBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.GoodsBean item) {
        // The subtotal parses both strings as doubles, so price "12.5" and quantity "2" give
        // "25.0". A price or quantity that is not numeric throws NumberFormatException here.
        helper.setText(R.id.cart_item_tvname, item.getName())
                .setText(R.id.cart_item_tvmoney, item.getPrice())
                .setText(R.id.cart_item_tvjf, item.getJf())
                .setText(R.id.groundgoods_tvcount, item.getNum())
                .setText(R.id.cart_item_tvxj, Double.valueOf(item.getPrice()) * Double.valueOf(item.getNum()) +"");
    }
}
