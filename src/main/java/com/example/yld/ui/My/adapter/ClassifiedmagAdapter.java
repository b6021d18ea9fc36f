/*
 * Binds category entries into rows with a name, a rate and a creation time. The rate text comes
 * from NumberUtils.numberdMoney with "%" appended, and the category image is loaded through Glide.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.ClassIfiedBean;
import com.example.yld.util.NumberUtils;

import java.util.List;

public class ClassifiedmagAdapter extends BaseQuickAdapter<ClassIfiedBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public ClassifiedmagAdapter(int layoutResId, @Nullable List<ClassIfiedBean.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassIfiedBean.ListBean item) {
        helper.setText(R.id.classified_item_tvfl, item.getClassName())
                .setText(R.id.classified_item_tvbl, NumberUtils.numberdMoney(item.getRate()) + "%")
                .setText(R.id.classified_item_tvtime, "" + item.getCreatTime());

        // When the image load fails, Glide shows the bg_f3 colour resource in its place. Tying the
        // load to mContext lets Glide follow that context's lifecycle.
        Glide.with(mContext).load(item.getClassPic()).error(R.color.bg_f3).into((ImageView) helper.getView(R.id.classified_item_iv));
    }
}
