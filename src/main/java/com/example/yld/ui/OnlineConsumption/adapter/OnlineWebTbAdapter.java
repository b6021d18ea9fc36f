/*
 * Renders one section per TbSpBean: a heading from getTitleA and a nested horizontal RecyclerView
 * listing the bean's getProList through OnlineWebItemAdapter. Tapping a product opens
 * AgentWebActivity with a product-detail url built from RetrofitClient.Apiurl with goodsType=2.
 * The name, title and imgurl extras are added as well.
 */
package com.example.yld.ui.OnlineConsumption.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.TbSpBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.Main.agent.AgentWebActivity;

import java.util.List;

public class OnlineWebTbAdapter extends BaseQuickAdapter<TbSpBean, BaseViewHolder> {
    private Context mContext;

    public OnlineWebTbAdapter(Context context, int layoutResId, List<TbSpBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TbSpBean item) {
        // item is final because the click listener below reads its product list.
        helper.setText(R.id.onlinetop_tvtitle, item.getTitleA());
        //此处添加recyclerview
        RecyclerView rcv = (RecyclerView) helper.getView(R.id.onlinetop_rcv);
        // A new layout manager and inner adapter are built on every bind, so a recycled row shows
        // only the current section's products.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(manager);
        OnlineWebItemAdapter adapter = new OnlineWebItemAdapter(R.layout.onlineweb_item_layout, item.getProList(), mContext);
        rcv.setAdapter(adapter);
        //item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // goodsType=2 is what tells this section's products apart from
                // OnlineWebTopAdapter's goodsType=1.
                mContext.startActivity(new Intent(mContext, AgentWebActivity.class)
                        .putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=2&goodsId=" + item.getProList().get(i).getID())
                        .putExtra("name", "商品详情")
                        .putExtra("title",item.getProList().get(i).getTitleA())
                        .putExtra("imgurl",item.getProList().get(i).getPicurl()));
            }
        });
    }

}
