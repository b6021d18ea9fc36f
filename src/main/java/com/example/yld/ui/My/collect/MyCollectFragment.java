/*
 * Shows one category of the user's favorites and lets the user open or unfavorite an entry. init
 * builds the presenter and adapter from the "type" argument. One child-click listener handles
 * every tap: the row body opens a detail screen, the menu icon expands the swipe menu, and delete
 * sends a removal request. The presenter answers through sendList, which replaces the rows, and
 * sendCollect, which removes the entry recorded for a request key.
 */
package com.example.yld.ui.My.collect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.CollectMyBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.EntityConsumption.activity.GroundGoodsDeActivity;
import com.example.yld.ui.EntityConsumption.activity.ShoopSpDeActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.util.ToastUtil;

public class MyCollectFragment extends BaseMvpFragment<MyCollectPresenter> implements MyCollectContract.View{


    @BindView(R.id.rv)
    RecyclerView rv;
    private String type;
    private MyCollectAdapter adapter;
    /**
     * Maps each pending delete request's key to the item tapped, so the answer finds the row even
     * if rows shifted meanwhile.
     */
    private final SparseArray<Object> pendingRemovals = new SparseArray<>();
    /**
     * Counter that gives each delete request its own key; it is only ever incremented.
     */
    private int nextRemovalKey;

    @Override
    protected int getLayoutId() {
        return R.layout.my_collect_fragment;
    }

    /**
     * The type travels in the arguments Bundle, and init reads it back through getArguments; the
     * activity passes "1", "2" or "3".
     */
    public static MyCollectFragment newInstance(String type) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        mPresenter = new MyCollectPresenter();
        mPresenter.attachView(this);
        type = getArguments().getString("type");
        adapter = new MyCollectAdapter(type,requireContext());
        adapter.setEmptyView(View.inflate(requireContext(), R.layout.my_collect_item1, null));
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ivMenu, R.id.tvDelete,R.id.clItem);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Row taps open a detail page chosen by category and item type. Type "1" opens a web
            // page with goodsType 2 for item type "2" and goodsType 1 otherwise. Type "2" picks
            // between two native screens based on item type "4". Any other type opens the merchant
            // screen, with "ms" for item type "6" and "gw" otherwise.
            if(id==R.id.clItem){
                if(TextUtils.equals("1",type)){
                    if(TextUtils.equals("2",this.adapter.getItem(position).getItemType())){
                        startActivity(new Intent(requireContext(), AgentWebActivity.class) .putExtra("url",RetrofitClient.Apiurl+"youleduiAPP/#/productDetail?goodsType=2&goodsId="+ this.adapter.getItem(position).getItemID()).putExtra("name", "商品详情").putExtra("title",this.adapter.getItem(position).getItemName()).putExtra("imgurl",this.adapter.getItem(position).getItemImgURL()));
                    }else {
                        startActivity(new Intent(requireContext(), AgentWebActivity.class).putExtra("url",RetrofitClient.Apiurl+"youleduiAPP/#/productDetail?goodsType=1&goodsId="+ this.adapter.getItem(position).getItemID()).putExtra("name", "商品详情").putExtra("title",this.adapter.getItem(position).getItemName()).putExtra("imgurl",this.adapter.getItem(position).getItemImgURL()));
                    }
                }else if(TextUtils.equals("2",type)){
                    if(TextUtils.equals("4",this.adapter.getItem(position).getItemType())){
                        startActivity(new Intent(mContext, GroundGoodsDeActivity.class).putExtra("id", this.adapter.getItem(position).getItemID()).putExtra("issm", "no"));

                    }else {
                        startActivity(new Intent(mContext, ShoopSpDeActivity.class).putExtra("id", this.adapter.getItem(position).getItemID()));
                    }

                }else{
                    startActivity(new Intent(requireContext(), BusinessDeActivity.class).putExtra("id", this.adapter.getItem(position).getItemID()).putExtra("type", TextUtils.equals("6", this.adapter.getItem(position).getItemType()) ? "ms" : "gw").putExtra("issm","no"));

                }
            }else
            if (id == R.id.ivMenu) {

                // A non-null payload sends the adapter down its payload branch, which only expands
                // the swipe menu.
                this.adapter.notifyItemChanged(position, 1);
            } else if (id == R.id.tvDelete) {
                // A key for the tapped item travels with the request so sendCollect can remove
                // that item once the server answers.
                int key = nextRemovalKey++;
                pendingRemovals.put(key, this.adapter.getItem(position));
                mPresenter.getToCollect(this.adapter.getItem(position).getItemID(), this.adapter.getItem(position).getItemType(), type, key);
            }
        });
        // Type "1" fetches at once, while the other categories fetch only from onLazyLoad.
        if(TextUtils.equals("1",type)) {
            mPresenter.getCollectList(type);
        }
    }


    @Override
    protected void initView(View v) {

    }

    @Override
    public void onLazyLoad() {
        if(!TextUtils.equals("1",type)) {
            mPresenter.getCollectList(type);
        }
    }

    @Override
    public void sendList(CollectMyBean bean) {
        // setList replaces all rows. A key still pending may then refer to an item no longer in
        // the list, and sendCollect finds nothing to remove.
        adapter.setList(bean.getList());
    }

    /**
     * The int received is the request key, not a row index. The entry is dropped from
     * pendingRemovals before the lookup, and an index of -1 means the item is no longer shown, so
     * it is skipped.
     */
    @Override
    public void sendCollect(int position) {
        ToastUtil.showShortToast("已取消收藏");
        // Removes the item recorded at tap time, wherever it now sits.
        Object item = pendingRemovals.get(position);
        pendingRemovals.remove(position);
        int index = adapter.getData().indexOf(item);
        if (index >= 0) {
            adapter.removeAt(index);
        }
    }
}
