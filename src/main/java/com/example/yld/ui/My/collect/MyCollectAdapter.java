/*
 * Renders favorite rows for one category inside a swipe-menu layout. The type passed at
 * construction picks between a product layout and a merchant layout in the two-argument convert.
 * The payload-aware convert lets a partial update open the swipe menu without rebinding the row.
 */
package com.example.yld.ui.My.collect;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.CollectMyBean;
import com.example.yld.views.SwipeMenuLayout;

import java.util.List;

/**
 * @描述 侧滑删除 Adapter
 */
public class MyCollectAdapter extends BaseQuickAdapter<CollectMyBean.ListBean, BaseViewHolder> {
    private String type;
    private Context context;

    public MyCollectAdapter(String type,Context context) {
        super(R.layout.my_collect_item);
        this.type=type;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectMyBean.ListBean item, List<?> payloads) {
        // An empty payload list means a full bind. Any payload, such as the 1 the fragment sends
        // when the menu icon is tapped, only calls smoothExpand on the row's SwipeMenuLayout.
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.sml);
            swipeMenuLayout.smoothExpand();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectMyBean.ListBean item) {
        ImageView view = holder.getView(R.id.ivTitle);
        Glide.with(context).load(item.getItemImgURL()).into(view);
        // Types other than "3" show the price group and hide the ratio text. Type "3" does the
        // reverse and writes the ratio as a percentage: a ratio of 5 reads "奖励比例：5%".
        if(!TextUtils.equals("3",type)) {
            holder
                    .setVisible(R.id.group, true)
                    .setGone(R.id.tvScale, true)
                    .setText(R.id.tvTitle, item.getItemName())
                    .setText(R.id.tvPrice, item.getItemPrice())
                    .setText(R.id.tvIntegral, item.getItemFanli());
        }else{
            holder
                    .setVisible(R.id.group, false)
                    .setGone(R.id.tvScale, false)
                    .setText(R.id.tvTitle, item.getItemName())
                    .setText(R.id.tvScale, "奖励比例：" + item.getItemRatio() + "%");
        }

    }

}
