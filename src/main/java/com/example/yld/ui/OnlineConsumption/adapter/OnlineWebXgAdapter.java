/*
 * Shows each PddHdBean.ListBean as a row with a title and a picture loaded by Glide. The context
 * passed to the constructor is used only for those Glide loads.
 */
package com.example.yld.ui.OnlineConsumption.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.PddHdBean;

import java.util.List;

public class OnlineWebXgAdapter extends BaseQuickAdapter<PddHdBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public OnlineWebXgAdapter(int layoutResId, List<PddHdBean.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PddHdBean.ListBean item) {
        helper.setText(R.id.onlinewebxg_tvtitle, item.getTitle());
        // Glide ties the load to mContext, the context passed in when the adapter was built.
        Glide.with(mContext).load(item.getPicurl()).into((ImageView) helper.getView(R.id.onlinewebxg_iv));

    }
}
