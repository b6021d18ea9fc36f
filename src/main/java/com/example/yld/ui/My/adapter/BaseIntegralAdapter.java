/*
 * Binds point-recharge records into rows that show time, number and state. The rows use the same
 * view IDs as BaseIntegralScAdapter, so this adapter hides the ID, money and ratio parts on every
 * bind.
 */
package com.example.yld.ui.My.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.RechangeJfBean;

import java.util.List;

//基础积分获取
public class BaseIntegralAdapter extends BaseQuickAdapter<RechangeJfBean.ListBean, BaseViewHolder> {
    private String type = "";

    public BaseIntegralAdapter(int layoutResId, @Nullable List<RechangeJfBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechangeJfBean.ListBean item) {
        // Visibility is reset on each bind because recycled rows keep the state left by an earlier
        // bind.
        helper.getView(R.id.baseintegral_item_tvidtitle).setVisibility(View.GONE);
        helper.getView(R.id.baseintegral_item_tvid).setVisibility(View.GONE);
        helper.getView(R.id.baseintegral_item_rlmoney).setVisibility(View.GONE);
        helper.getView(R.id.baseintegral_item_rlbl).setVisibility(View.GONE);

        helper.setText(R.id.baseintegral_item_tvtime, item.getCreateTime())
                .setText(R.id.baseintegral_item_tvjfnum, item.getNumber())
                .setText(R.id.baseintegral_item_tvzt, item.getState());

    }
}
