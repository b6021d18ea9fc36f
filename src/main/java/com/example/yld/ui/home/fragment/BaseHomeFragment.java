/*
 * Shows one home-page category as a two-column product grid. The category type and id travel
 * through the fragment arguments. On lazy load the fragment sets up the grid and its click
 * handlers, then posts the id as JSON through the presenter's splist call. onSpSuccess appends the
 * returned products to the list that backs the adapter. Tapping a product opens its detail page in
 * a web activity, and the "more" label opens the classification list for the same type.
 */
package com.example.yld.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BaseSpBean;
import com.example.yld.contract.BaseHomeContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.BaseHomePresenter;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.OnlineConsumption.activity.ClassificationListActivity;
import com.example.yld.ui.home.adapter.BaseHomeAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.GridDividerItemDecoration;
import com.example.yld.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BaseHomeFragment extends BaseMvpFragment<BaseHomePresenter> implements BaseHomeContract.View {

    @BindView(R.id.basehome_rcv)
    RecyclerView rcv;
    @BindView(R.id.basehome_tvmore)
    TextView tv_more;
    private BaseHomeAdapter adapter;
    /**
     * Backing list shared by the adapter, onSpSuccess and the item click handler. Clicks index
     * into it by adapter position, so it must match what the grid displays.
     */
    private List<BaseSpBean.ModelListBean> mlist = new ArrayList<>();
    /**
     * Empty strings until onLazyLoad copies them from the arguments.
     */
    private String type = "", id = "";

    /**
     * Stores type and id as arguments so they survive the fragment being recreated; onLazyLoad
     * reads them back.
     */
    public static BaseHomeFragment newInstance(String type, String id) {
        BaseHomeFragment fragment = new BaseHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The presenter is attached here, before onLazyLoad can issue the request that needs it.
        mPresenter = new BaseHomePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // getArguments() is null unless the fragment was built through newInstance, so direct
        // construction fails at this line.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        rcv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcv.addItemDecoration(new GridDividerItemDecoration(mContext));
        adapter = new BaseHomeAdapter(R.layout.search_item_layout, mlist, mContext);
        rcv.setAdapter(adapter);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment's type as the "name" extra, with a fixed title.
                startActivity(new Intent(mContext, ClassificationListActivity.class)
                        .putExtra("title", "淘宝")
                        .putExtra("name", type));
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a goodType of exactly "2" selects goodsType=2; any other value, null
                // included, falls back to goodsType=1. For example, goodType "2" with goodsId 15
                // gives a URL ending in goodsType=2&goodsId=15.
                if ("2".equals(mlist.get(position).getGoodType())) {
                    startActivity(new Intent(mContext, AgentWebActivity.class)
                            .putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=2&goodsId=" + mlist.get(position).getGoodsId())
                            .putExtra("name", "商品详情")
                            .putExtra("title", mlist.get(position).getTitleA())
                            .putExtra("imgurl", mlist.get(position).getPicurl()));
                } else {
                    startActivity(new Intent(mContext, AgentWebActivity.class)
                            .putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=1&goodsId=" + mlist.get(position).getGoodsId())
                            .putExtra("name", "商品详情")
                            .putExtra("title", mlist.get(position).getTitleA())
                            .putExtra("imgurl", mlist.get(position).getPicurl()));
                }
            }
        });
        setList();
    }

    private void setList() {
        // Builds the body {"A_Home_ClassId": id} for the category request.
        Map<String, Object> map = new HashMap<>();
        map.put("A_Home_ClassId", id);
        String postbody = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, postbody);
        mPresenter.splist(body);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basehome_layout;
    }

    @Override
    public void onSpSuccess(BaseObjectBean<BaseSpBean> baseobjectbean) {
        // Only a non-null reply with code 1 is used; anything else leaves the grid unchanged.
        // Results are appended rather than replacing the list, so every successful reply adds to
        // what is shown.
        if ((baseobjectbean != null) && (baseobjectbean.getCode() == 1)) {
            mlist.addAll(baseobjectbean.getData().getModelList());
            adapter.setList(mlist);
        }
    }
}
