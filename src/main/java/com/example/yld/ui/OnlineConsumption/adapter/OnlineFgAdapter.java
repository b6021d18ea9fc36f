/*
 * Fills one row per OnlineFgBean.ListBean with its title, its fanli text and a picture loaded by
 * Glide. The context passed in is used only for Glide.
 */
package com.example.yld.ui.OnlineConsumption.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.OnlineFgBean;

import java.util.List;

public class OnlineFgAdapter extends BaseQuickAdapter<OnlineFgBean.ListBean, BaseViewHolder> {
    public OnlineFgAdapter(int layoutResId, List<OnlineFgBean.ListBean> data, Context context) {
        super(layoutResId, data);
        // The field is declared below without an initializer, so it keeps this assigned value.
        mContext = context;
    }

    private Context mContext;

    @Override
    protected void convert(final BaseViewHolder helper, OnlineFgBean.ListBean item) {
        helper.setText(R.id.school_tv_name, item.getTitle())
                .setText(R.id.school_tvcontent, item.getFanli());
        Glide.with(mContext).load(item.getPicurl()).into((ImageView) helper.getView(R.id.school_iv_tu));
    }
}
