/*
 * Lets the user search stores by name and pages through the results in a pull-to-refresh list.
 * initView reads the store type from the intent, wires the search key, search button, cancel,
 * refresh, load-more and item taps, and reads a stored location once. Every search path resets or
 * advances the shared page counter and then calls setFoodData, which posts the keyword,
 * coordinates and page to one of two presenter calls chosen by the type. The matching success
 * callback appends results to mlist, toggles the empty view and rolls the page back after a failed
 * load-more; tapping a result opens the business detail screen.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntityBean;
import com.example.yld.contract.EntitySearchContract;
import com.example.yld.presenter.EntitySearchPresenter;
import com.example.yld.ui.EntityConsumption.adapter.SearchBaseAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.GetGPSUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.SearchEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EntitySearchActivity extends BaseMvpActivity<EntitySearchPresenter> implements EntitySearchContract.View {
    @BindView(R.id.search_et)
    SearchEditText et_name;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.search_tvqx)
    TextView tv_qx;
    @BindView(R.id.onlinesearch_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.onlinesearch_rcv)
    RecyclerView rcv;
    @BindView(R.id.onlinesearch_linodata)
    LinearLayout li_nodata;
    @BindView(R.id.onlinesearch_tvno)
    TextView tv_no;
    private SearchBaseAdapter adapter;
    /**
     * Type extra from the launching intent; when it equals the food-court label the food branch is
     * used, and any other value, including null from a missing extra, falls to the shopping
     * branch.
     */
    private String istype = "";
    /**
     * Keyword captured when a search starts, so later load-more pages reuse it even if the box
     * text has changed since.
     */
    private String keyvalue = "";
    /**
     * Coordinates sent with every request; they stay empty when location permission is missing or
     * no usable location string is stored.
     */
    private String px = "";
    private String py = "";
    private int page = 1;
    /**
     * Backing list shared with the adapter; results are appended here and it is cleared before
     * each new search or refresh.
     */
    private List<EntityBean.BaseSjBean> mlist = new ArrayList<>();

    @Override
    public void initView() {
        istype = getIntent().getStringExtra("type");
        mPresenter = new EntitySearchPresenter();
        mPresenter.attachView(this);

        et_name.setHint("输入店铺名称");
        tv_no.setText("对不起，没有搜索到您要找的店铺");

        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchBaseAdapter(R.layout.shoppingbase_item_layout, mlist, this, istype);
        rcv.setAdapter(adapter);

        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search; returning false for other actions
                // leaves their default handling in place.
                if (actionId == 3) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入法键盘
                    keyvalue = et_name.getText().toString();
                    // A new search starts from page 1 with an emptied list, so results from the
                    // previous keyword are not mixed in.
                    page = 1;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setFoodData();
                    return true;
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入法键盘
                keyvalue = et_name.getText().toString();
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setFoodData();

            }
        });

        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; if the server reports a failure the callback steps
                // it back, so the next load-more asks for the same page again.
                page++;
                setFoodData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setFoodData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ("美食广场".equals(istype)) {
                    // Food results pass their id from getMertchntID with type ms, shopping results
                    // use getMertchatId with type gw; issm is always no from this screen.
                    startActivity(new Intent(EntitySearchActivity.this, BusinessDeActivity.class).putExtra("type", "ms").putExtra("id", mlist.get(position).getMertchntID()).putExtra("issm", "no"));
                } else {
                    startActivity(new Intent(EntitySearchActivity.this, BusinessDeActivity.class).putExtra("type", "gw").putExtra("id", mlist.get(position).getMertchatId()).putExtra("issm", "no"));
                }
            }
        });

        if (CheckPermissionUtils.checkLocationPermission(this)) {
            String lng = GetGPSUtil.getInstance().getLng(this);
            if (lng != null && !"".equals(lng)) {
                // The stored string is split on commas and needs at least two parts: for a value
                // a,b PointY gets a and PointX gets b; fewer parts leave both empty.
                String str[] = lng.split(",");
                if (str.length >= 2) {
                    px = str[1];
                    py = str[0];
                }
            }
        } else {
            ToastUtil.showShortToast("请打开位置权限");
        }
    }

    /**
     * Builds the request from current state, so callers must set keyvalue and page first; pageSize
     * is fixed at 20 and sent as a string, while pageIndex is sent as a number.
     */
    private void setFoodData() {
        Map<String, Object> map = new HashMap<>();
        map.put("KeyValue", keyvalue);
        map.put("PointX", px);
        map.put("PointY", py);
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        String json = JsonUtil.parseMapToJson(map);
        RequestBody rskbody = RequestBody.create(ApplicationUtil.JSON, json);
        if ("美食广场".equals(istype)) {
            mPresenter.FoodSearchList(rskbody);
        } else {
            mPresenter.ShoppingSearchList(rskbody);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.onlinesearch_layout;
    }

    @Override
    public void onFoodSearchListSuccess(BaseObjectBean<EntityBean> bean) {
        // Both spinners are stopped whatever the outcome, including a null bean, since this
        // callback cannot tell whether a refresh or a load-more started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (bean != null && bean.getCode() == 1) {
            // On page 1 an empty result shows the no-data view; on later pages the list stays
            // visible even when nothing more comes back.
            if (page == 1) {
                if (bean.getData().getList().size() > 0) {
                    rcv.setVisibility(View.VISIBLE);
                    li_nodata.setVisibility(View.GONE);
                } else {
                    rcv.setVisibility(View.GONE);
                    li_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                rcv.setVisibility(View.VISIBLE);
                li_nodata.setVisibility(View.GONE);
            }
            mlist.addAll(bean.getData().getList());
            adapter.setList(mlist);
        } else if (bean != null) {
            // A failed load-more undoes its page increment; a failed first page keeps page at 1
            // and only shows the server message.
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast(bean.getMsg());
        }
    }

    @Override
    public void onShoppingSearchListSuccess(BaseObjectBean<EntityBean> bean) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (bean != null && bean.getCode() == 1) {
            if (page == 1) {
                if (bean.getData().getList().size() > 0) {
                    rcv.setVisibility(View.VISIBLE);
                    li_nodata.setVisibility(View.GONE);
                } else {
                    rcv.setVisibility(View.GONE);
                    li_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                rcv.setVisibility(View.VISIBLE);
                li_nodata.setVisibility(View.GONE);
            }
            mlist.addAll(bean.getData().getList());
            adapter.setList(mlist);
        } else if (bean != null) {
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast(bean.getMsg());
        }
    }
}
