/*
 * Shows one merchant's goods as a paged two-column grid and lets the user add items to the
 * app-wide cart held in ApplicationUtil.cartBean. newInstance stores five strings as arguments,
 * initView attaches the presenter, and onLazyLoad reads the arguments, wires the adapter and
 * listeners, then requests page 1. setGwData picks GjSpData or GwSpData by type, and the matching
 * success callback or onError finishes the refresh indicators and appends to mlist. The page
 * counter, mlist and the adapter are shared by these callbacks, so paging depends on that counter
 * being rolled back when a load fails.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.FoodSpBean;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.bean.ShoppingSpBean;
import com.example.yld.bean.SpListBean;
import com.example.yld.contract.CommodityListContract;
import com.example.yld.presenter.CommodityListPresenter;
import com.example.yld.ui.EntityConsumption.activity.GroundGoodsDeActivity;
import com.example.yld.ui.EntityConsumption.activity.ShoopSpDeActivity;
import com.example.yld.ui.EntityConsumption.adapter.AllCommodityAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CommodityListFragment extends BaseMvpFragment<CommodityListPresenter> implements CommodityListContract.View {

    @BindView(R.id.basecommodity_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.basecommodity_rcv)
    RecyclerView rcv;
    @BindView(R.id.basecommodity_tvno)
    TextView tv_no;
    private AllCommodityAdapter adapter;
    /**
     * These five values come from the arguments bundle and are filled in onLazyLoad; until then
     * they are empty strings.
     */
    private String type = "";
    private String id = "";
    private String sjid = "";
    private String sjname = "";
    private String issm = "";

    /**
     * Accumulates every loaded page and is the same list the adapter displays, so clearing it
     * empties the grid.
     */
    private List<SpListBean> mlist = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex; load-more raises it before requesting and failures
     * lower it again.
     */
    private int page = 1;
    private ShoppingCartBean bean;
    /**
     * Index of the matching cart line set by setIsGoods; it is only meaningful right after that
     * method returns true.
     */
    private int isposition = -1;

    /**
     * Arguments go into a Bundle so the fragment can be recreated with them; onLazyLoad reads them
     * back by the same keys.
     */
    public static CommodityListFragment newInstance(String type, String id, String sjid, String sjname, String issm) {
        CommodityListFragment fragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("sjid", sjid);
        bundle.putString("sjname", sjname);
        bundle.putString("issm", issm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basecommodity_layout;
    }

    @Override
    protected void initView(View view) {
        // The presenter must be attached here because setGwData, first called from onLazyLoad,
        // uses it and its callbacks land on this view.
        mPresenter = new CommodityListPresenter();
        mPresenter.attachView(this);

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        sjid = getArguments().getString("sjid");
        sjname = getArguments().getString("sjname");
        issm = getArguments().getString("issm");
        rcv.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new AllCommodityAdapter(R.layout.basecommodity_item_layout, mlist, type, mContext, issm);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type "ms" opens GroundGoodsDeActivity with both id and issm; every other type
                // opens ShoopSpDeActivity with id only.
                if ("ms".equals(type)) {
                    startActivity(new Intent(mContext, GroundGoodsDeActivity.class).putExtra("id", mlist.get(position).getGoodsId()).putExtra("issm", issm));
                } else {
                    startActivity(new Intent(mContext, ShoopSpDeActivity.class).putExtra("id", mlist.get(position).getGoodsId()));
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 2, load-more requests page 3; if that fails, onError or the
                // failed-response branch sets it back to 2, so the next load-more retries page 3.
                page++;
                setGwData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request keeps the append in the success callback from
                // duplicating page 1.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setGwData();
            }
        });
        adapter.addChildClickViewIds(R.id.basecommodity_item_tvadd);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Edits made through bean change the shared cart directly, so other screens see
                // them.
                bean = ApplicationUtil.cartBean;
                // The cart holds goods of one merchant at a time: if it has no merchant name yet
                // or its sjid differs, the else branch replaces the merchant and the whole item
                // list with just this item.
                if (bean.getSjname() != null && bean.getSjid().equals(sjid)) {
                    // Items are matched by goods name, not id.
                    if (setIsGoods(bean.getNlist(), mlist.get(position).getGoodsName())) {
                        // Quantity is stored as a string: "2" is parsed, raised to 3 and stored as
                        // "3". The next line then reads that new quantity, so a price "9.5" gives
                        // allprice "28.5".
                        bean.getNlist().get(isposition).setNum(1 + Integer.valueOf(bean.getNlist().get(isposition).getNum()) + "");
                        bean.getNlist().get(isposition).setAllprice(Double.valueOf(bean.getNlist().get(isposition).getPrice()) * Double.valueOf(bean.getNlist().get(isposition).getNum()) + "");
                    } else {
                        ShoppingCartBean.GoodsBean goodsBean = new ShoppingCartBean.GoodsBean();
                        goodsBean.setName(mlist.get(position).getGoodsName());
                        goodsBean.setPrice(mlist.get(position).getGoodsMoneny());
                        goodsBean.setJf(mlist.get(position).getGoodsfanli());
                        goodsBean.setPic(mlist.get(position).getGoodsImg());
                        goodsBean.setNum(1 + "");
                        // A new line starts at quantity 1, so its total equals the unit price.
                        goodsBean.setAllprice(mlist.get(position).getGoodsMoneny());
                        goodsBean.setId(mlist.get(position).getGoodsId());
                        goodsBean.setFb(mlist.get(position).getGoodsfanbi());
                        goodsBean.setClickurl(mlist.get(position).getClikUrl());
                        bean.getNlist().add(goodsBean);
                    }
                } else {
                    bean.setSjname(sjname);
                    bean.setSjid(sjid);
                    ShoppingCartBean.GoodsBean goodsBean = new ShoppingCartBean.GoodsBean();
                    goodsBean.setName(mlist.get(position).getGoodsName());
                    goodsBean.setPrice(mlist.get(position).getGoodsMoneny());
                    goodsBean.setJf(mlist.get(position).getGoodsfanli());
                    goodsBean.setPic(mlist.get(position).getGoodsImg());
                    goodsBean.setNum(1 + "");
                    goodsBean.setId(mlist.get(position).getGoodsId());
                    goodsBean.setAllprice(mlist.get(position).getGoodsMoneny());
                    goodsBean.setId(mlist.get(position).getGoodsId());
                    goodsBean.setFb(mlist.get(position).getGoodsfanbi());
                    goodsBean.setClickurl(mlist.get(position).getClikUrl());
                    List<ShoppingCartBean.GoodsBean> nlist = new ArrayList<>();
                    nlist.add(goodsBean);
                    bean.setNlist(nlist);
                }
                ToastUtil.showShortToast("商品加入成功");
                // Tells subscribers listening for "gwcnum" that the cart count changed.
                EventBus.getDefault().post(new EventBean("gwcnum"));

            }
        });
        setGwData();
    }

    private void setGwData() {
        Map<String, Object> map = new HashMap<>();
        // pageIndex goes in as an int while pageSize is the string "20".
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        // "ms" sends MerchantId plus ProductCategoryId. Other types send MerchanterId plus
        // ProductCategoryId.
        if ("ms".equals(type)) {
            map.put("MerchantId", sjid);
            map.put("ProductCategoryId", id);
        } else {
            map.put("MerchanterId", sjid);
            map.put("ProductCategoryId", id);
        }
        String json = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, json);
        // The request chosen here decides which callback runs: GjSpData leads to onGjSpSuccess,
        // GwSpData to onGwSpSuccess.
        if ("ms".equals(type)) {
            mPresenter.GjSpData(requestBody);
        } else {
            mPresenter.GwSpData(requestBody);
        }
    }

    @Override
    public void onGwSpSuccess(BaseObjectBean<ShoppingSpBean> bean) {
        // Both indicators are finished because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The total count is broadcast as "listnum" only when no category id was given.
        if ("".equals(id) && bean != null && bean.getData() != null) {
            EventBus.getDefault().post(new EventBean("listnum", bean.getData().getCount() + ""));
        }
        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
            // The empty-state text appears only for an empty first page; an empty later page
            // leaves the grid as it is.
            if (page == 1) {
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                } else {
                    rcv.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }
            } else {
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            }
            // New items are appended to the shared list and the full list is handed to the adapter
            // again.
            mlist.addAll(bean.getData().getList());
            adapter.setList(mlist);
        } else {
            // A response with no data or no list counts as a failed page, so the counter is rolled
            // back and the server message is shown.
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast(bean.getMsg() + "");
        }
    }

    /**
     * Handles "ms" results the same way as onGwSpSuccess, but with FoodSpBean data.
     */
    @Override
    public void onGjSpSuccess(BaseObjectBean<FoodSpBean> bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if ("".equals(id) && bean != null && bean.getData() != null) {
            EventBus.getDefault().post(new EventBean("listnum", bean.getData().getCount() + ""));
        }
        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
            if (page == 1) {
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                } else {
                    rcv.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }
            } else {
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            }
            mlist.addAll(bean.getData().getList());
            adapter.setList(mlist);
        } else {
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast(bean.getMsg() + "");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never lowered, so a failed refresh still leaves the next request at page 1.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Returns the first cart line with the same name and records its index in isposition; on no
     * match it returns false and leaves isposition unchanged.
     */
    private Boolean setIsGoods(List<ShoppingCartBean.GoodsBean> list, String name) {                //判断购物车列表里是否有此商品
        Boolean htb = false;
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getName())) {
                isposition = i;
                htb = true;
                break;
            }
        }
        return htb;
    }

    @Override
    public void init() {
    }
}
