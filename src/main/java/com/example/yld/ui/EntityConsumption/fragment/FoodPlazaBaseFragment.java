/*
 * Shows one category's page of food merchants and lets the user filter it by city and sort order
 * and page through it with pull-to-refresh and load-more. On lazy load it reads its category from
 * the arguments, wires the list and filter controls, and reads the device position when location
 * permission is granted. It then asks the presenter for the city list and for page 1. Every change
 * of filter, sort or page funnels through setData, which sends the current filters, position and
 * page as JSON. The success and error callbacks stop the refresh indicators, append results to
 * mlist and keep page in step with what actually loaded.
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
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.FoodPlazaBaseContract;
import com.example.yld.presenter.FoodPlazaBasePresenter;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.EntityConsumption.adapter.FoodPlazaBaseAdapter;
import com.example.yld.ui.My.activity.BaiduActivity;
import com.example.yld.ui.nearby.NearbyActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.DataUtils;
import com.example.yld.util.GetGPSUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FoodPlazaBaseFragment extends BaseMvpFragment<FoodPlazaBasePresenter> implements FoodPlazaBaseContract.View {

    @BindView(R.id.shopping_item_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.shopping_item_rcv)
    RecyclerView rcv;
    @BindView(R.id.shopping_sx_rlpx)
    RelativeLayout rl_px;
    @BindView(R.id.shopping_sx_nearby)
    RelativeLayout rlNear;
    @BindView(R.id.shopping_sx_rladdress)
    RelativeLayout rl_address;
    @BindView(R.id.shopping_sx_tvdz)
    TextView tv_dz;
    @BindView(R.id.shopping_sx_tvpx)
    TextView tv_px;
    @BindView(R.id.shopping_item_tvno)
    TextView tv_no;

    private FoodPlazaBaseAdapter adapter;
    /**
     * Backing list shared with the adapter; results are appended here, and refresh or a filter
     * change clears it before page 1 is requested.
     */
    private List<FoodSjBean.ListBean> mlist = new ArrayList<>();
    /**
     * Category id sent as "Category"; replaced in onLazyLoad by the "id" argument.
     */
    private String Category = "";
    /**
     * Sort code sent as "Sort"; replaced by the code of the option picked in the sort picker.
     */
    private String Sort = "0";
    /**
     * City filter sent as "BdCityCode"; empty until a city is picked, and picking the '全部' entry
     * sets it back to empty.
     */
    private String BdCityCode = "";
    private String tvtitle;
    /**
     * Device coordinates sent as PointX and PointY; they stay empty if permission is missing or no
     * position is returned.
     */
    private String px = "";
    private String py = "";
    /**
     * One-based page index sent as pageIndex; load-more raises it, and refresh or a filter change
     * resets it to 1.
     */
    private int page = 1;

    /**
     * Parallel lists: nlist.get(i) is the picker label for clist.get(i), so a picker index selects
     * the matching city id.
     */
    private List<String> nlist = new ArrayList<>();
    private List<CityBean> clist = new ArrayList<>();

    /**
     * Stores the title and category id in the arguments; onLazyLoad reads them back, so the
     * fragment must be created here or getArguments() returns null there.
     */
    public static FoodPlazaBaseFragment newInstance(String type, String id) {
        FoodPlazaBaseFragment fragment = new FoodPlazaBaseFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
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
        mPresenter = new FoodPlazaBasePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // The "type" value is only passed on to the detail screen; the "id" value becomes the
        // category filter.
        tvtitle = getArguments().getString("type");
        Category = getArguments().getString("id");


        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FoodPlazaBaseAdapter(R.layout.shoppingbase_item_layout, mlist, mContext);
        rcv.setAdapter(adapter);
        // Only the registered address view raises child clicks; it opens the map screen with that
        // row's coordinates, merchant name and city name.
        adapter.addChildClickViewIds(R.id.shoppingbase_item_tvaddress);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.shoppingbase_item_tvaddress) {
                    startActivity(new Intent(mContext, BaiduActivity.class)
                            .putExtra("pointx", mlist.get(i).getPointX())
                            .putExtra("pointy", mlist.get(i).getPointY())
                            .putExtra("name", mlist.get(i).getMertchatName())
                            .putExtra("address", mlist.get(i).getCityName())
                            .putExtra("cityname", mlist.get(i).getCityName())
                            .putExtra("iset", "no")
                    );
                }
            }
        });
        // A tap elsewhere on a row opens the merchant detail, passing this fragment's title and
        // the row's merchant id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                startActivity(new Intent(mContext, BusinessDeActivity.class)
                        .putExtra("type", tvtitle)
                        .putExtra("id", mlist.get(i).getMertchntID())
                        .putExtra("issm", "no"));
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; if it brings nothing, the success or error callback
                // lowers page again.
                page++;
                setData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the shown list first, so the appended results
                // replace the old ones instead of following them.
                page = 1;
                mlist.clear();
                adapter.setList(mlist);
                setData();
            }
        });

        // Without permission the coordinates stay empty, and the request is still sent.
        if (CheckPermissionUtils.checkLocationPermission(mContext)) {
            String mGps = GetGPSUtil.getInstance().getLng(mContext);
            Logger.e("============" + mGps);
            if (mGps != null && !"".equals(mGps)) {
                // The second comma-separated value becomes PointX and the first PointY; for "a,b",
                // px is "b" and py is "a". A string with no comma leaves both empty.
                String[] gps = mGps.split(",");
                if (gps.length >= 2) {
                    px = gps[1];
                    py = gps[0];
                }
            }
        } else {
            ToastUtil.showShortToast("请打开位置权限");
        }

        initListener();

        // The city list and page 1 are requested together; the city picker stays empty until
        // onFoodCityListSuccess fills nlist.
        showLoading();
        mlist.clear();
        mPresenter.FoodCityList();
        setData();
    }

    private void initListener() {
        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Guards against a tap on confirm before the city list has arrived, when
                        // index 0 would be out of range.
                        if (nlist.isEmpty()) {
                            return;
                        }
                        tv_dz.setText(nlist.get(options1));
                        // Shares its index with nlist, so the label shown and the city id sent
                        // always match.
                        BdCityCode = clist.get(options1).getCityId();

                        // A new city means a new result set, so the list is emptied and paging
                        // restarts at 1 before requesting.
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
                pickerView.show();
                // The items are set after show; nlist holds whatever cities have loaded by the
                // time of the tap.
                pickerView.setPicker(nlist);
            }
        });

        rl_px.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The title list and the StateBean list are indexed in parallel, so
                        // options1 picks both the label and its code.
                        tv_px.setText(DataUtils.ShoppingPxtitleList().get(options1));
                        Sort = ((StateBean) DataUtils.ShoppingPxList().get(options1)).getCode();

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
                pickerView.show();
                pickerView.setPicker(DataUtils.ShoppingPxtitleList());
            }
        });

        rlNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the nearby screen with a flag marking it as the food variant; no filter
                // here changes.
                startActivity(new Intent(requireContext(), NearbyActivity.class)
                        .putExtra("isfood", true));
            }
        });

    }


    /**
     * Builds the request from the current field values, so callers update page and the filters
     * first and then call this. pageSize is always "20".
     */
    private void setData() {
        Map map = new HashMap<String, Object>();
        map.put("PointX", px);
        map.put("PointY", py);
        map.put("Category", Category);
        map.put("Sort", Sort);
        // pageIndex is put as a number while pageSize is a string; after two load-mores from a
        // fresh start it is 3.
        map.put("pageIndex", page);
        map.put("BdCityCode", BdCityCode);
        map.put("pageSize", "20");

        String mjson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mjson);
        mPresenter.FoodSjList(body);
    }

    @Override
    public void onFoodSjListSuccess(BaseObjectBean<FoodSjBean> data) {
        // Both indicators are stopped whichever action started the request.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null && data.getData() != null && data.getData().getList() != null) {

            // Only the first page decides between the list and the empty notice; a later page,
            // even an empty one, keeps the list visible.
            if (page == 1) {
                if (data.getData().getList().size() > 0) {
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

            // Appends rather than replaces, which is why every reset path clears mlist before
            // asking for page 1.
            mlist.addAll(data.getData().getList());
            adapter.setList(mlist);

        } else if (page > 1) {
            // A null response on a later page steps back one, so the next load-more asks for the
            // same page again.
            page--;
        }
    }

    @Override
    public void onFoodCityListSuccess(BaseArrayBean<CityBean> data) {
        // Only code 1 counts as success; any other response leaves the picker lists as they were.
        if (data != null && data.getCode() == 1) {
            // A leading entry with an empty city id, so choosing the first option removes the city
            // filter.
            CityBean bean = new CityBean();
            bean.setCityId("");
            bean.setCityName("全部");
            clist.add(bean);

            clist.addAll(data.getData());

            // Rebuilds the labels from clist so both lists line up index by index.
            for (int i = 0; i < clist.size(); i++) {
                nlist.add(clist.get(i).getCityName());
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        // Stops both spinners so a failed request does not leave the refresh or load-more
        // indicator running. A failed load-more steps back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void init() {

    }
}
