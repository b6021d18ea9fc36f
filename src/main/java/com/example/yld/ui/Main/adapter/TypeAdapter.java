/*
 * Binds each TypeBean to a row: the name goes into the text view and the icon is loaded with
 * Glide, using a bundled icon for the entry named "全部" and the bean's image URL for all others.
 */
package com.example.yld.ui.Main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.TypeBean;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    private Context mContext;

    public TypeAdapter(int layoutResId, List<TypeBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.alltype_item_tvname, item.getName());
        // Matched by exact name; any other name, null included, takes the URL branch.
        if ("全部".equals(item.getName())){
            Glide.with(mContext).load(R.mipmap.icon_type_all).into((ImageView) helper.getView(R.id.alltype_item_iv));
        }else {
            // If loading the image URL fails, the bg_f3 color resource is shown in its place.
            Glide.with(mContext).load(item.getImg()).error(R.color.bg_f3).into((ImageView) helper.getView(R.id.alltype_item_iv));
        }
    }
}
