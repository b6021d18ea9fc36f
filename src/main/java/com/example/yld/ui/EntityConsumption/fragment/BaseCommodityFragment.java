/*
 * Shows one merchant's goods in one category as a two-column grid and lets the user add goods to a
 * cart shared through ApplicationUtil. Arguments from newInstance are read in onLazyLoad, which
 * builds the adapter, wires the click handlers, and then sends the goods request through the
 * presenter. onSjCpSuccess fills the list that is shared with the adapter and records the merchant
 * name that the cart handler later uses. Adding a good either resets the cart for a new merchant,
 * raises the quantity of a good already in the cart, or appends a new good, and then posts an
 * event so the cart count can refresh.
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
import com.example.yld.bean.MerchantInfoBean;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.contract.BaseCommodityContract;
import com.example.yld.presenter.BaseCommodityPresenter;
import com.example.yld.ui.EntityConsumption.activity.GroundGoodsDeActivity;
import com.example.yld.ui.EntityConsumption.activity.ShoopSpDeActivity;
import com.example.yld.ui.EntityConsumption.adapter.BaseCommodityAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class BaseCommodityFragment extends BaseMvpFragment<BaseCommodityPresenter> implements BaseCommodityContract.View {
    /**
     * Passed to the adapter, and also decides which detail screen an item click opens.
     */
    private String type = "";
    private String id = "";
    private String sjid = "";
    /**
     * Empty until a successful response sets it. An add-to-cart tap before then stores an empty
     * merchant name in the cart.
     */
    private String sjname = "";
    private String issm = "";
    @BindView(R.id.basecommodity_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.basecommodity_rcv)
    RecyclerView rcv;
    @BindView(R.id.basecommodity_tvno)
    TextView tv_no;
    private BaseCommodityAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so click handlers index into it with the
     * adapter's positions.
     */
    private List<MerchantInfoBean.ModelBean.GoodsListBean> mlist = new ArrayList<>();
    private ShoppingCartBean bean;//购物车
    /**
     * Written only by setIsGoods as a side effect, and read right after that method returns true.
     */
    private int isposition = -1;//购物车已存在商品下标

    /**
     * The four arguments are read back under the same keys in onLazyLoad, which relies on these
     * keys matching exactly.
     */
    public static BaseCommodityFragment newInstance(String type, String id, String sjid,String issm) {
        BaseCommodityFragment fragment = new BaseCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("sjid", sjid);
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
        // The presenter is attached here, before onLazyLoad sends the first request.
        mPresenter = new BaseCommodityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Arguments are read here rather than in init, so type and the ids are only valid from
        // this point on.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        sjid = getArguments().getString("sjid");
        issm =getArguments().getString("issm");

        rcv.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new BaseCommodityAdapter(R.layout.basecommodity_item_layout, mlist, type, mContext,issm);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the exact type "ms" opens the ground-goods screen and forwards issm; any
                // other type opens the other detail screen with just the goods id.
                if ("ms".equals(type))
                    startActivity(new Intent(mContext, GroundGoodsDeActivity.class).putExtra("id", mlist.get(position).getGoodsId()).putExtra("issm",issm));
                else
                    startActivity(new Intent(mContext, ShoopSpDeActivity.class).putExtra("id", mlist.get(position).getGoodsId()));
            }
        });
        adapter.addChildClickViewIds(R.id.basecommodity_item_tvadd);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //加入购物车
                bean = ApplicationUtil.cartBean;
                // A cart with no merchant name, or one holding another merchant's goods, has its
                // goods list replaced by a new list with just this good. This way the cart only
                // ever holds one merchant's goods.
                if (bean.getSjname() == null || !bean.getSjid().equals(sjid)) {
                    bean.setSjname(sjname);
                    bean.setSjid(sjid);

                    ShoppingCartBean.GoodsBean gb = new ShoppingCartBean.GoodsBean();
                    gb.setName(mlist.get(position).getGoodsName());
                    gb.setPrice(mlist.get(position).getGoodsMoneny());
                    gb.setJf(mlist.get(position).getGoodsfanli());
                    gb.setPic(mlist.get(position).getGoodsImg());
                    gb.setNum("1");
                    gb.setAllprice(mlist.get(position).getGoodsMoneny());
                    gb.setId(mlist.get(position).getGoodsId());
                    gb.setFb(mlist.get(position).getGoodsfanbi());
                    gb.setClickurl(mlist.get(position).getClikUrl());

                    List<ShoppingCartBean.GoodsBean> goodsBeanList = new ArrayList<>();
                    goodsBeanList.add(gb);

                    bean.setNlist(goodsBeanList);
                } else {
                    // Goods are matched by name, not id, so two goods with the same name share one
                    // cart line.
                    if (setIsGoods(bean.getNlist(), mlist.get(position).getGoodsName())) {
                        // The quantity string is incremented and the line total is recomputed from
                        // the new quantity. For example, price "12.5" with quantity "2" becomes
                        // quantity "3" and total "37.5".
                        bean.getNlist().get(isposition).setNum(Integer.valueOf(bean.getNlist().get(isposition).getNum()) + 1 + "");
                        bean.getNlist().get(isposition).setAllprice(Double.valueOf(bean.getNlist().get(isposition).getPrice()) * Double.valueOf(bean.getNlist().get(isposition).getNum()) + "");
                    } else {
                        ShoppingCartBean.GoodsBean gb = new ShoppingCartBean.GoodsBean();
                        gb.setName(mlist.get(position).getGoodsName());
                        gb.setPrice(mlist.get(position).getGoodsMoneny());
                        gb.setJf(mlist.get(position).getGoodsfanli());
                        gb.setPic(mlist.get(position).getGoodsImg());
                        gb.setNum("1");
                        gb.setAllprice(mlist.get(position).getGoodsMoneny());
                        gb.setId(mlist.get(position).getGoodsId());
                        gb.setFb(mlist.get(position).getGoodsfanbi());
                        gb.setClickurl(mlist.get(position).getClikUrl());

                        bean.getNlist().add(gb);
                    }
                }
                ToastUtil.showShortToast("商品加入成功");
                // Posted after every add, whichever of the three branches ran.
                EventBus.getDefault().post(new EventBean("gwcnum"));

            }
        });
        // Pull-to-refresh and load-more are off, so the list is loaded once per lazy load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // The loading indicator is hidden in onSjCpSuccess.
        showLoading();
        setSpfl();
    }

    /**
     * Sends the merchant id and category id as a JSON request body through the presenter.
     */
    private void setSpfl() {
        Map<String, String> map = new HashMap<>();
        map.put("MerchantId", sjid);
        map.put("ProductCategoryId", id);
        String route = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, route);
        mPresenter.SjCpData(body);
    }

    @Override
    public void onSjCpSuccess(BaseObjectBean<MerchantInfoBean> bean) {
        hideLoading();
        // If any level of the response down to the goods list is null, the loading indicator is
        // hidden but the list and the merchant name stay as they were.
        if (bean != null && bean.getData() != null && bean.getData().getModel() != null
                && bean.getData().getModel().getGoodsList() != null) {
            sjname = bean.getData().getModel().getMertchntname();
            mlist.clear();
            // The grid is shown when there is at least one good; otherwise the empty-state text is
            // shown instead.
            if (bean.getData().getModel().getGoodsList() != null && bean.getData().getModel().getGoodsList().size() > 0) {
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            } else {
                rcv.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
            }
            mlist.addAll(bean.getData().getModel().getGoodsList());
            adapter.setList(mlist);

        }
    }

    /**
     * Returns true at the first good whose name equals the given name, and stores that good's
     * index in isposition. The parameter hides the field of the same name, so here it is the
     * cart's goods list.
     */
    private Boolean setIsGoods(List<ShoppingCartBean.GoodsBean> mlist, String name) {
        for (int i = 0; i < mlist.size(); i++) {
            if (name.equals(mlist.get(i).getName())) {
                isposition = i;
                return true;
            }
        }
        return false;
    }
}
