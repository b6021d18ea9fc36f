/*
 * Fills a dialog list of SjHbBean entries, each row showing a name and an image fetched by Glide.
 */
package com.example.yld.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.SjHbBean;

import java.util.List;

public class HbDialogAdapter extends BaseQuickAdapter<SjHbBean, BaseViewHolder> {
    private Context mContext;

    public HbDialogAdapter(int layoutResId, @Nullable List<SjHbBean> data, Context mcontext) {
        super(layoutResId, data);
        this.mContext=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SjHbBean item) {
        helper.setText(R.id.hb_tvname,item.getName());
        // The same default icon is both the placeholder while loading and the fallback on failure,
        // so the image slot shows it before and instead of a failed load.
        Glide.with(mContext).load(item.getUrl()).placeholder(R.mipmap.icon_hb_default).error(R.mipmap.icon_hb_default).into((ImageView) helper.getView(R.id.hb_iv));
    }
}
