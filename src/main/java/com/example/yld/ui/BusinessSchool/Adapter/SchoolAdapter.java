/*
 * Binds each BusinessSchoolBean.ClassBean to a list row: the name and title go into two text
 * views, and Glide loads the image at getHtIpIco into the row's image view, using the Context
 * passed at construction.
 */
package com.example.yld.ui.BusinessSchool.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.BusinessSchoolBean;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<BusinessSchoolBean.ClassBean, BaseViewHolder> {
    /**
     * Context given to Glide.with in convert; it comes from the caller rather than from the row's
     * own view.
     */
    private Context mContext;

    public SchoolAdapter(int layoutResId, List<BusinessSchoolBean.ClassBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSchoolBean.ClassBean item) {
        helper.setText(R.id.school_tv_name, item.getName());
        helper.setText(R.id.school_tvcontent, item.getTitle());
        Glide.with(mContext).load(item.getHtIpIco()).into((ImageView) helper.getView(R.id.school_iv_tu));
    }
}
