/*
 * Binds a list of image URL strings to rows, loading each one into the row's imgzs_iv view with
 * Glide; this adapter itself attaches no click handling.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;

import java.util.List;

/**
 * 产品展示图片，每行一张图和一个删除按钮（imgzs_ivdel，由调用方注册点击）
 */
public class ImgZsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Context passed to Glide.with on every bind; it is held for as long as the adapter lives.
     */
    private Context mContext;

    public ImgZsAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imgzs_iv);
        Glide.with(mContext).load(item).into(imageView);
    }
}
