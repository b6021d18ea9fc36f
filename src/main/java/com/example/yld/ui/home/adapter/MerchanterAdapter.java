/*
 * Shows merchant entries from HomeMerchanterBean, each row holding two text lines and a picture
 * loaded through Glide with the constructor's context.
 */
package com.example.yld.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.HomeMerchanterBean;

import java.util.List;

public class MerchanterAdapter extends BaseQuickAdapter<HomeMerchanterBean.MerchantsBean,BaseViewHolder> {
    private Context mContext;
    public MerchanterAdapter(int layoutResId, @Nullable List<HomeMerchanterBean.MerchantsBean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMerchanterBean.MerchantsBean item) {
        // Title1 fills the name view and title2 the tvbl view; the layout passed to the
        // constructor must define both IDs as well as merchanter_item_iv.
        helper.setText(R.id.merchanter_item_tvname,item.getTitle1())
                .setText(R.id.merchanter_item_tvbl,item.getTitle2());
        Glide.with(mContext)
                .load(item.getPicurl())
                .into((ImageView) helper.getView(R.id.merchanter_item_iv));
    }
}
