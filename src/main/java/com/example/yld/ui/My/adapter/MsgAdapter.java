/*
 * Binds messages into rows with a title, send time and content.
 */
package com.example.yld.ui.My.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> {

    public MsgAdapter(int layoutResId, @Nullable List<MsgBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.ListBean item) {

        // Turns each literal two-character backslash-n sequence in the content into a real line
        // break so the message shows on several lines.
        helper.setText(R.id.msg_item_tvtitle, item.getTitle())
                .setText(R.id.msg_item_tvtime, item.getSendTime())
                .setText(R.id.msg_item_tvcontent, item.getValue().replace("\\n", "\n"));
    }
}
