/*
 * Lists invited users from UserYqBean, one row per ListBean showing nickname, user name and
 * creation time.
 */
package com.example.yld.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.UserYqBean;

public class InvitetoShareAdapter extends BaseQuickAdapter<UserYqBean.ListBean, BaseViewHolder> {

    /**
     * The layout is fixed and no list is passed, so rows come only from data supplied after
     * construction.
     */
    public InvitetoShareAdapter() {
        super(R.layout.share_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserYqBean.ListBean item) {
        helper.setText(R.id.share_item_tvtitle,item.getNickNamep())
                .setText(R.id.share_item_tvcall,item.getUserName())
                .setText(R.id.share_item_tvtime,item.getCreateTime());
    }
}
