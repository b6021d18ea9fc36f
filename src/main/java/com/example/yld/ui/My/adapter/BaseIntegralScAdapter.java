/*
 * Binds generated-points records into the shared baseintegral_item rows. It shows the user, amount
 * and time, and relabels the status slot to display the record type in font_86. The ratio section
 * stays hidden.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.RecordJfBean;

import java.util.List;

//基础积分生成积分
public class BaseIntegralScAdapter extends BaseQuickAdapter<RecordJfBean.ListBean, BaseViewHolder> {
    private String type = "";
    private Context mContext;

    public BaseIntegralScAdapter(int layoutResId, @Nullable List<RecordJfBean.ListBean> data, String type, Context context) {
        super(layoutResId, data);
        this.type = type;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordJfBean.ListBean item) {
        // Each bind sets visibility explicitly so a recycled row never keeps settings from another
        // adapter or an earlier row.
        helper.getView(R.id.baseintegral_item_tvidtitle).setVisibility(View.VISIBLE);
        helper.getView(R.id.baseintegral_item_tvid).setVisibility(View.VISIBLE);
        helper.getView(R.id.baseintegral_item_rlmoney).setVisibility(View.VISIBLE);
        helper.getView(R.id.baseintegral_item_rlbl).setVisibility(View.GONE);

        // The rebate ratio gets a percent sign, so a ratio of 5 shows as "5%". The status title is
        // replaced with the type label.
        helper.setText(R.id.baseintegral_item_tvtime, item.getTime())
                .setText(R.id.baseintegral_item_tvjfnum, item.getNumber())
                .setText(R.id.baseintegral_item_tvid, item.getUserName())
                .setText(R.id.baseintegral_item_tvmoney, item.getAmount())
                .setText(R.id.baseintegral_item_tvbl, item.getRebateRatio() + "%")
                .setText(R.id.baseintegral_item_tvzttitle, "类型：");
        TextView textView = helper.getView(R.id.baseintegral_item_tvzt);
        // The colour is set on every bind, keeping recycled rows consistent.
        textView.setTextColor(mContext.getResources().getColor(R.color.font_86));
        textView.setText("" + item.getType());


    }
}
