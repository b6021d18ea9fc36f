/*
 * Renders category entries from HomeTypeBean as rows with a class name and an icon loaded by Glide
 * through the context given at construction.
 */
package com.example.yld.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.HomeTypeBean;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeTypeBean, BaseViewHolder> {
    private Context mcontext;

    public HomeTypeAdapter(int layoutResId, @Nullable List<HomeTypeBean> data,Context mcontext) {
        super(layoutResId, data);
        this.mcontext=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTypeBean item) {
        helper.setText(R.id.type_item_tvname,item.getPhoneClassName());
        // Only an error drawable is set, so the launcher icon appears when the picture fails to
        // load, and no placeholder shows while it is loading.
        Glide.with(mcontext)
                .load(item.getPhonePic())
                .error(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.type_item_icon));

    }
}
