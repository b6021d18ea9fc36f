/*
 * Builds titled sections from HomeYhBean, each row hosting a nested RecyclerView of goods rendered
 * by YhItemAdapter. Every bind resets that list's decorations, picks a layout from catType,
 * creates a fresh YhItemAdapter over the section's items and attaches a click listener that routes
 * by the section's type.
 */
package com.example.yld.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.HomeYhBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.util.IntentUtils;

import java.util.List;

public class YhAdapter extends BaseQuickAdapter<HomeYhBean.SysCategorysVoABean, BaseViewHolder> {

    /**
     * Holds the most recently created nested adapter; each bind replaces it, so it refers only to
     * the last bound row.
     */
    private YhItemAdapter adapter;
    private Context mContext;

    public YhAdapter(int layoutResId, @Nullable List<HomeYhBean.SysCategorysVoABean> data,Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeYhBean.SysCategorysVoABean item) {
        helper.setText(R.id.yh_tvtitle,item.getTitleA());
        RecyclerView rcv = helper.getView(R.id.yh_rcv);
        // Rows are recycled and each bind adds dividers again, so old decorations are removed
        // first; without this, a reused row would stack extra dividers every time it is bound.
        while (rcv.getItemDecorationCount() > 0) {
            rcv.removeItemDecorationAt(0);
        }
        // catType "4" gives a two-column grid with dividers on both axes and the yh_itemone
        // layout, and passes "4" so YhItemAdapter binds that layout's views; any other value,
        // including null, gives a horizontal list.
        if (item.getCatType()!=null&&"4".equals(item.getCatType())){
            rcv.setLayoutManager(new GridLayoutManager(mContext,2));
            rcv.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.HORIZONTAL));
            rcv.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
            adapter=new YhItemAdapter(R.layout.yh_itemone_layout,item.getCategorysItems(),mContext,"4");

        }else {
            LinearLayoutManager layoutManager =new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcv.setLayoutManager(layoutManager);
            rcv.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.HORIZONTAL));
            adapter=new YhItemAdapter(R.layout.onlineweb_item_layout,item.getCategorysItems(),mContext,"");
        }

        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes the same category item list handed to the nested adapter, so it
                // selects the clicked goods entry; types "1" and "2" differ only in the goodsType
                // query value.
                if ("1".equals(item.getType())){
                    mContext.startActivity(new Intent(mContext, AgentWebActivity.class)
                            .putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=1&goodsId=" + item.getCategorysItems().get(position).getGoodID())
                            .putExtra("name", "商品详情").putExtra("title",item.getCategorysItems().get(position).getTitleA())
                    .putExtra("imgurl",item.getCategorysItems().get(position).getPicurl()));
                }else if ("2".equals(item.getType())){
                    mContext.startActivity(new Intent(mContext, AgentWebActivity.class)
                            .putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=2&goodsId=" + item.getCategorysItems().get(position).getGoodID())
                            .putExtra("name", "商品详情").putExtra("title",item.getCategorysItems().get(position).getTitleA())
                            .putExtra("imgurl",item.getCategorysItems().get(position).getPicurl()));
                }else {
                    // Sections of any other type pass the item's cickurl to
                    // IntentUtils.setIeIntent instead.
                    IntentUtils.setIeIntent(mContext,item.getCategorysItems().get(position).getCickurl());
                }

            }
        });
    }
}
