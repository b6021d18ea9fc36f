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
import com.example.yld.bean.PddSpBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.Main.agent.AgentWebActivity;

import java.util.List;

/**
 * Renders one section per PddSpBean.ListBean: a heading from getTitleA and a nested horizontal
 * RecyclerView listing its getProList through OnlineWebItemAdapter. Tapping a product opens
 * AgentWebActivity with a product-detail url built from RetrofitClient.Apiurl with goodsType=1.
 * The name, title and imgurl extras are added as well.
 */
public class OnlineWebTopAdapter extends BaseQuickAdapter<PddSpBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public OnlineWebTopAdapter(Context context, int layoutResId, List<PddSpBean.ListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PddSpBean.ListBean item) {
        // item is final so the click listener can reach its product list after convert returns.
        helper.setText(R.id.onlinetop_tvtitle, item.getTitleA());
        //此处添加recyclerview
        RecyclerView rcv = (RecyclerView) helper.getView(R.id.onlinetop_rcv);
        // Layout manager and inner adapter are recreated on each bind, replacing whatever a
        // recycled row showed before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(manager);
        OnlineWebItemAdapter adapter = new OnlineWebItemAdapter(R.layout.onlineweb_item_layout, item.getProList(), mContext);
        rcv.setAdapter(adapter);
        //item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // goodsType=1 separates these products from OnlineWebTbAdapter's goodsType=2 in
                // the shared detail page.
                mContext.startActivity(new Intent(mContext, AgentWebActivity.class)
                        .putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=1&goodsId=" + item.getProList().get(i).getID())
                        .putExtra("name", "商品详情")
                        .putExtra("title",item.getProList().get(i).getTitleA())
                        .putExtra("imgurl",item.getProList().get(i).getPicurl()));
            }
        });
    }

}
