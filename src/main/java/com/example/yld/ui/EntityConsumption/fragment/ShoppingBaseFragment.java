/*
 * Shows a paged, filterable list of merchants for one category, with data loaded through
 * ShoppingBasePresenter. On lazy load it reads its arguments, wires the adapter and refresh
 * callbacks, and reads GPS coordinates if location permission is granted. It then asks for the
 * city list and the first page. The city picker, the sort picker and pull-to-refresh each reset
 * page to 1, empty mlist and call setData, which posts the current filter fields as JSON. Pages
 * come back through onShoppingSjListSuccess and are appended to mlist. City names come back
 * through onShoppingCityListSuccess and fill clist and nlist, which the city picker needs before
 * it can offer any choice.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.ShoppingBaseContract;
import com.example.yld.presenter.ShoppingBasePresenter;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.EntityConsumption.adapter.ShoppingBaseAdapter;
import com.example.yld.ui.My.activity.BaiduActivity;
import com.example.yld.ui.nearby.NearbyActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.DataUtils;
import com.example.yld.util.GetGPSUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ShoppingBaseFragment extends BaseMvpFragment<ShoppingBasePresenter> implements ShoppingBaseContract.View {

    @BindView(R.id.shopping_item_tvno)
    TextView tv_no;
    @BindView(R.id.shopping_sx_tvpx)
    TextView tv_px;
    @BindView(R.id.shopping_sx_tvdz)
    TextView tv_dz;
    @BindView(R.id.shopping_sx_rladdress)
    RelativeLayout rl_address;
    @BindView(R.id.shopping_sx_rlpx)
    RelativeLayout rl_px;
    @BindView(R.id.shopping_sx_nearby)
    RelativeLayout rlNear;
    @BindView(R.id.shopping_item_rcv)
    RecyclerView rcv;
    @BindView(R.id.shopping_item_srl)
    RefreshLayout refreshLayout;

    /**
     * Holds the "type" argument, which is passed on unchanged to BusinessDeActivity.
     */
    private String tvtitle = "";
    /**
     * Category id sent with every list request; it starts as "0" and is replaced from the "id"
     * argument in onLazyLoad.
     */
    private String Category = "0";
    /**
     * Sort code sent with every request; the sort picker replaces it with the code at the chosen
     * index of DataUtils.ShoppingPxList().
     */
    private String Sort = "0";
    /**
     * City filter; it stays empty until a city is picked, and picking the leading entry sets it
     * back to an empty id.
     */
    private String BdCityCode = "";
    /**
     * px and py stay empty when there is no permission or no fix, and they are still sent that
     * way.
     */
    private String px = "";
    private String py = "";
    private ShoppingBaseAdapter adapter;
    /**
     * Backing list of the adapter; the click handlers index it by adapter position, so it must
     * match what is displayed.
     */
    private List<ShoppingSjBean.ListBean> mlist = new ArrayList<>();
    /**
     * nlist and clist are parallel: nlist[i] is the name of clist[i], so one picker index selects
     * both.
     */
    private List<String> nlist = new ArrayList<>();
    private List<CityBean> clist = new ArrayList<>();
    /**
     * One-based page index; load-more raises it before the request, and a failed response on a
     * later page lowers it again.
     */
    private int page = 1;

    /**
     * The title is stored under "type" and the id under "id"; onLazyLoad reads both keys back.
     */
    public static ShoppingBaseFragment newInstance(String title, String id) {
        ShoppingBaseFragment fragment = new ShoppingBaseFragment();
        Bundle args = new Bundle();
        args.putString("type", title);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_item_layout;
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist and be attached here, because onLazyLoad calls it right away.
        mPresenter = new ShoppingBasePresenter();
        mPresenter.attachView(ShoppingBaseFragment.this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The arguments are read here, not in initView, so the category is known before the first
        // setData call at the end of this method.
        tvtitle = getArguments().getString("type");
        Category = getArguments().getString("id");

        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShoppingBaseAdapter(R.layout.shoppingbase_item_layout, mlist, mContext);
        rcv.setAdapter(adapter);

        // The address view has to be registered as a child click view, or onItemChildClick never
        // fires for it.
        adapter.addChildClickViewIds(R.id.shoppingbase_item_tvaddress);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.shoppingbase_item_tvaddress) {
                    // Opens the map screen with the merchant's point and name; getCityName fills
                    // both the "address" and "cityname" extras.
                    startActivity(new Intent(mContext, BaiduActivity.class)
                            .putExtra("pointx", mlist.get(position).getPointX())
                            .putExtra("pointy", mlist.get(position).getPointY())
                            .putExtra("name", mlist.get(position).getTitleName())
                            .putExtra("address", mlist.get(position).getCityName())
                            .putExtra("cityname", mlist.get(position).getCityName())
                            .putExtra("iset", "no"));
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                startActivity(new Intent(mContext, BusinessDeActivity.class)
                        .putExtra("type", tvtitle)
                        .putExtra("id", mlist.get(position).getMertchatId())
                        .putExtra("issm", "no"));
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and clearing the rows before the request keeps stale rows off
                // screen while page 1 loads.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No rollback happens here; onShoppingSjListSuccess lowers page if the response
                // has no list.
                page++;
                setData();
            }
        });

        if (CheckPermissionUtils.checkLocationPermission(mContext)) {
            String s = GetGPSUtil.getInstance().getLng(mContext);
            if (s != null && !"".equals(s)) {
                String[] gps = s.split(",");
                // The length check skips values without a comma; for "a,b", py becomes "a" and px
                // becomes "b".
                if (gps.length >= 2) {
                    px = gps[1];
                    py = gps[0];
                }
            }
        } else {
            ToastUtil.showShortToast("请打开位置权限");
        }
        // Listeners are set first and coordinates are read earlier, so the first setData request
        // already carries px and py; showLoading is matched by hideLoading in
        // onShoppingSjListSuccess.
        initListener();
        showLoading();
        mlist.clear();
        // The city list request and the first page request are sent together; the city picker
        // stays empty until the city list arrives.
        mPresenter.ShoppingCityList();
        setData();
    }

    @Override
    public void init() {
    }

    private void initListener() {
        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // An empty nlist means the city list has not arrived, so the picker closes
                        // without changing any filter.
                        if (nlist.isEmpty()) {
                            return;
                        }
                        tv_dz.setText(nlist.get(options1));
                        // options1 indexes clist directly because nlist was built from clist in
                        // the same order; index 0 is the added entry with an empty city id.
                        BdCityCode = clist.get(options1).getCityId();
                        mlist.clear();
                        // The shown list is cleared before the new page 1 is requested, so the old
                        // city's rows do not stay visible.
                        adapter.setList(mlist);
                        page = 1;
                        setData();
                    }
                }).setOutSideCancelable(false)
                        .setSelectOptions(0)
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvOptions.show();
                // The options are given to the picker right after show; for the city picker this
                // is the current nlist.
                pvOptions.setPicker(nlist);
            }
        });
        rl_px.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The title list and the code list from DataUtils are used as parallel
                        // lists, both indexed by options1.
                        tv_px.setText(DataUtils.ShoppingPxtitleList().get(options1));
                        Sort = DataUtils.ShoppingPxList().get(options1).getCode();
                        mlist.clear();
                        adapter.setList(mlist);
                        page = 1;
                        setData();
                    }
                }).setOutSideCancelable(false)
                        .setSelectOptions(0)
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvOptions.show();
                pvOptions.setPicker(DataUtils.ShoppingPxtitleList());
            }
        });
        rlNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), NearbyActivity.class));
            }
        });
    }

    /**
     * Sends the current paging and filter state; pageIndex goes in as an int, while pageSize is
     * the string "20". The response comes back later in onShoppingSjListSuccess.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("PointX", px);
        map.put("PointY", py);
        map.put("Category", Category);
        map.put("Sort", Sort);
        map.put("pageIndex", page);
        map.put("BdCityCode", BdCityCode);
        map.put("pageSize", "20");
        String json = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.ShoppingSjList(requestBody);
    }

    @Override
    public void onShoppingSjListSuccess(BaseObjectBean<ShoppingSjBean> bean) {
        hideLoading();
        // Both indicators are stopped on every response, since either a refresh or a load-more may
        // have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
            // The empty-state text shows only when page 1 is empty; for a later page the list
            // stays visible even if that page adds no rows.
            if (page == 1) {
                if (bean.getData().getList().size() > 0) {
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
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onShoppingCityListSuccess(BaseArrayBean<CityBean> bean) {
        // Only a response with code 1 is used; anything else leaves the city picker empty.
        if (bean != null && bean.getCode() == 1) {
            // The added leading entry has an empty city id, so choosing it clears the city filter.
            CityBean b = new CityBean();
            b.setCityId("");
            b.setCityName("全部");
            clist.add(b);
            clist.addAll(bean.getData());
            // nlist is filled by walking all of clist, which keeps the two lists aligned index by
            // index.
            for (int i = 0; i < clist.size(); i++) {
                nlist.add(clist.get(i).getCityName());
            }
        }
    }
}
