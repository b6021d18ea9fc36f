/*
 * Binds each SchoolDeBean to a row by writing its title into one text view; it shows the list
 * passed to the constructor, which SchoolDeActivity keeps and appends to.
 */
package com.example.yld.ui.BusinessSchool.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.SchoolDeBean;

import java.util.List;

public class SchoolDeAdapter extends BaseQuickAdapter<SchoolDeBean, BaseViewHolder> {
    private Context mContext;

    public SchoolDeAdapter(int layoutResId, List<SchoolDeBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolDeBean item) {
        helper.setText(R.id.schoolde_item_tvname, item.getTitle());
    }
}
