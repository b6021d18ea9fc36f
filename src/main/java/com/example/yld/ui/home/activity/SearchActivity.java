/*
 * Product search screen: the user types a keyword, picks a sort column and pages through server
 * results in a two-column grid; tapping an item opens its detail page in AgentWebActivity. The
 * listeners share the fields KeyValue, SortId, SortName, page and mlist. Each new query sets page
 * to 1, clears mlist and then calls setHomeSearch(). setHomeSearch() turns that state into a JSON
 * body and calls one of two presenter methods, chosen by the "type" intent extra. The matching
 * success callback appends the returned items to mlist and switches between the list and the
 * no-data view. A failure rolls the page number back.
 */
package com.example.yld.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.HomeSearchBean;
import com.example.yld.contract.SearchContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.SearchPresenter;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.home.adapter.SearchAdapter;
import com.example.yld.util.ApplicationUtil;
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

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.search_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_rcv)
    RecyclerView rcv;
    @BindView(R.id.search_linodata)
    LinearLayout li_nodata;
    @BindView(R.id.shop_sx_li)
    LinearLayout li_sx;
    @BindView(R.id.shop_sx_tvzh)
    TextView tv_zh;
    @BindView(R.id.shop_sx_lijf)
    LinearLayout li_jf;
    @BindView(R.id.shop_sx_ivjf)
    ImageView iv_jf;
    @BindView(R.id.shop_sx_tvjf)
    TextView tv_jf;
    @BindView(R.id.shop_sx_lixl)
    LinearLayout li_xl;
    @BindView(R.id.shop_sx_ivxl)
    ImageView iv_xl;
    @BindView(R.id.shop_sx_tvxl)
    TextView tv_xl;
    @BindView(R.id.shop_sx_lijg)
    LinearLayout li_jg;
    @BindView(R.id.shop_sx_ivjg)
    ImageView iv_jg;
    @BindView(R.id.shop_sx_tvjg)
    TextView tv_jg;
    @BindView(R.id.search_et)
    SearchEditText et_name;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.search_tvqx)
    TextView tv_qx;
    private SearchAdapter adapter;
    /**
     * This list is the adapter's backing data and collects every page loaded for the current
     * query. Item clicks index into it by position, so it must stay in step with what the adapter
     * shows.
     */
    private List<HomeSearchBean.ListBean> mlist = new ArrayList<>();
    /**
     * One-based page number, sent as pageIndex. Load-more raises it before the request, and a
     * failed response lowers it again.
     */
    private int page = 1;
    /**
     * jf, jg and xl hold the toggle state of the three sort columns. "" or "desc" means the next
     * click sorts ascending, and "dec" means the next click sorts descending.
     */
    private String jf = "";
    private String jg = "";
    private String xl = "";
    /**
     * When the extra equals "pdd", the screen uses PddSearchList and goodsType=1. Any other value,
     * including a missing extra (null), uses HomeSearchList and goodsType=2.
     */
    private String type = "";
    /**
     * Changes only when a search is submitted, not while typing. Sort clicks and paging therefore
     * reuse the last submitted keyword, which starts as "".
     */
    private String KeyValue = "";
    /**
     * Both SortId and SortName stay "" until a sort column is clicked, so a first search sends
     * empty sort values.
     */
    private String SortId = "";
    private String SortName = "";

    @Override
    public int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public void initView() {
        // The presenter is created and attached before any listener exists, because every request
        // path goes through mPresenter.
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);
        type = getIntent().getStringExtra("type");
        // The adapter receives the same mlist instance the activity later clears and appends to.
        // Each change is followed by notifyDataSetChanged or setList.
        rcv.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
        adapter = new SearchAdapter(R.layout.search_item_layout, mlist, this);
        rcv.setAdapter(adapter);
        // The focus request and showSoftInput run 200 ms after initView, once the field is in
        // place, so the keyboard opens on entry.
        et_name.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            et_name.requestFocus();
            inputMethodManager.showSoftInput(et_name, 0);
        }, 200);
        initListener();
    }

    private void initListener() {
        // Comprehensive sort sends SortId "0" and resets all three arrow icons. It leaves jf, jg
        // and xl as they were, so clicking a column again afterwards continues that column's
        // toggle.
        tv_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zh.setTextColor(getResources().getColor(R.color.bg_f3));
                tv_jf.setTextColor(getResources().getColor(R.color.font_3));
                tv_jg.setTextColor(getResources().getColor(R.color.font_3));
                tv_xl.setTextColor(getResources().getColor(R.color.font_3));
                iv_jf.setImageResource(R.mipmap.icon_sx_default);
                iv_jg.setImageResource(R.mipmap.icon_sx_default);
                iv_xl.setImageResource(R.mipmap.icon_sx_default);
                SortId = "0";
                SortName = "comprehensive";
                // Every sort change restarts from page 1 with an empty list. The old rows
                // disappear before the new request is sent.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setHomeSearch();
            }
        });
        li_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zh.setTextColor(getResources().getColor(R.color.font_3));
                tv_jf.setTextColor(getResources().getColor(R.color.bg_f3));
                tv_jg.setTextColor(getResources().getColor(R.color.font_3));
                tv_xl.setTextColor(getResources().getColor(R.color.font_3));
                // Worked trace from jf = "": the first click sends SortId "1" (ascending) and sets
                // jf to "dec". The second click sees "dec", sends SortId "2" (descending) and sets
                // jf to "desc". The third click is ascending again.
                if (jf.equals("dec")) {
                    SortId = "2";
                    SortName = "tk_rate_des";//降序
                    jf = "desc";
                    iv_jf.setImageResource(R.mipmap.icon_sx_dow);
                } else {
                    SortId = "1";
                    SortName = "tk_rate_asc";//升序
                    jf = "dec";
                    iv_jf.setImageResource(R.mipmap.icon_sx_top);
                }
                // The other two columns are reset to "", so switching to one of them always starts
                // with ascending order.
                jg = "";
                xl = "";
                iv_jg.setImageResource(R.mipmap.icon_sx_default);
                iv_xl.setImageResource(R.mipmap.icon_sx_default);
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setHomeSearch();
            }
        });
        li_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zh.setTextColor(getResources().getColor(R.color.font_3));
                tv_jf.setTextColor(getResources().getColor(R.color.font_3));
                tv_jg.setTextColor(getResources().getColor(R.color.bg_f3));
                tv_xl.setTextColor(getResources().getColor(R.color.font_3));
                // Price uses the same two-step toggle as the column above: SortId "3" ascending,
                // then "4" descending.
                if (jg.equals("dec")) {
                    SortId = "4";
                    SortName = "price_des";//降序
                    jg = "desc";
                    iv_jg.setImageResource(R.mipmap.icon_sx_dow);
                } else {
                    SortId = "3";
                    SortName = "price_asc";//升序
                    jg = "dec";
                    iv_jg.setImageResource(R.mipmap.icon_sx_top);
                }
                jf = "";
                xl = "";
                iv_jf.setImageResource(R.mipmap.icon_sx_default);
                iv_xl.setImageResource(R.mipmap.icon_sx_default);
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setHomeSearch();
            }
        });
        li_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zh.setTextColor(getResources().getColor(R.color.font_3));
                tv_jf.setTextColor(getResources().getColor(R.color.font_3));
                tv_jg.setTextColor(getResources().getColor(R.color.font_3));
                tv_xl.setTextColor(getResources().getColor(R.color.bg_f3));
                // Sales volume toggles between SortId "5" ascending and "6" descending, following
                // the same pattern.
                if (xl.equals("dec")) {
                    SortId = "6";
                    SortName = "total_sales_des";//降序
                    xl = "desc";
                    iv_xl.setImageResource(R.mipmap.icon_sx_dow);
                } else {
                    SortId = "5";
                    SortName = "total_sales_asc";//升序
                    xl = "dec";
                    iv_xl.setImageResource(R.mipmap.icon_sx_top);
                }
                jg = "";
                jf = "";
                iv_jg.setImageResource(R.mipmap.icon_sx_default);
                iv_jf.setImageResource(R.mipmap.icon_sx_default);
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setHomeSearch();
            }
        });
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query and returns true to consume the
                // event. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is captured only here and in the search button handler. An empty
                    // field is sent as an empty KeyValue.
                    KeyValue = et_name.getText().toString();
                    page = 1;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setHomeSearch();
                    return true;
                }
                return false;
            }
        });
        // The search button repeats the keyboard action path: it hides the keyboard, captures the
        // keyword and starts a fresh first page.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                KeyValue = et_name.getText().toString();
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setHomeSearch();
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the server reports failure, the
                // success callback decrements it, so the next load-more asks for the same page
                // again.
                page++;
                setHomeSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current keyword and sort, and reloads from page 1 into
                // an emptied list.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setHomeSearch();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail URL is built from RetrofitClient.Apiurl plus the item's ID. goodsType
                // is 1 for the "pdd" source and 2 otherwise, the same split setHomeSearch uses to
                // pick the endpoint.
                if ("pdd".equals(type)) {
                    startActivity(new Intent(SearchActivity.this, AgentWebActivity.class).putExtra("url", RetrofitClient.Apiurl + "shopAPP/#/productDetail?goodsType=1&goodsId=" + mlist.get(position).getID())
                            .putExtra("name", "商品详情")
                            .putExtra("title", mlist.get(position).getTitleA())
                            .putExtra("imgurl", mlist.get(position).getPicurl())
                    );
                } else {
                    startActivity(new Intent(SearchActivity.this, AgentWebActivity.class).putExtra("url", RetrofitClient.Apiurl + "shopAPP/#/productDetail?goodsType=2&goodsId=" + mlist.get(position).getID())
                            .putExtra("name", "商品详情")
                            .putExtra("title", mlist.get(position).getTitleA())
                            .putExtra("imgurl", mlist.get(position).getPicurl())
                    );
                }
            }
        });
    }

    /**
     * Builds the request from the shared state. For example, keyword "x", price ascending and page
     * 3 give KeyValue "x", SortId "3", SortName "price_asc", pageIndex 3 (a number) and pageSize
     * "20" (a string).
     */
    private void setHomeSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("KeyValue", KeyValue);
        map.put("SortId", SortId);
        map.put("SortName", SortName);
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        String json = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, json);
        // The same branch on type picks which presenter call runs, and so which of the two success
        // callbacks below receives the result.
        if ("pdd".equals(type)) {
            mPresenter.PddSearchList(body);
        } else {
            mPresenter.HomeSearchList(body);
        }
    }

    @Override
    public void onHomeSearchListSuccess(BaseObjectBean<HomeSearchBean> par) {
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A code of 1 counts as success. Any other code goes to the rollback branch below.
        if (par != null && par.getCode() == 1) {
            // Only the first page decides the empty state. With no items, the sort bar and list
            // are hidden and the no-data view is shown. A later page always keeps the list
            // visible, even if it returns no items.
            if (page == 1) {
                if (par.getData().getList().size() > 0) {
                    li_sx.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.VISIBLE);
                    li_nodata.setVisibility(View.GONE);
                } else {
                    li_sx.setVisibility(View.GONE);
                    rcv.setVisibility(View.GONE);
                    li_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                li_sx.setVisibility(View.VISIBLE);
                rcv.setVisibility(View.VISIBLE);
                li_nodata.setVisibility(View.GONE);
            }
            // The new items are appended to the items already shown, so pages build up one after
            // another until the next reset clears mlist.
            mlist.addAll(par.getData().getList());
            adapter.setList(mlist);
        } else {
            // The guard keeps page at 1 or above. For example, a failed load-more from 1 to 2
            // drops it back to 1, while a failed first page stays at 1.
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast("" + par.getMsg());
        }
    }

    /**
     * Handles responses from the "pdd" endpoint with the same rules as onHomeSearchListSuccess:
     * first-page empty check, appending and page rollback on failure.
     */
    @Override
    public void onPddSearchListSuccess(BaseObjectBean<HomeSearchBean> par) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (par != null && par.getCode() == 1) {
            if (page == 1) {
                if (par.getData().getList().size() > 0) {
                    li_sx.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.VISIBLE);
                    li_nodata.setVisibility(View.GONE);
                } else {
                    li_sx.setVisibility(View.GONE);
                    rcv.setVisibility(View.GONE);
                    li_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                li_sx.setVisibility(View.VISIBLE);
                rcv.setVisibility(View.VISIBLE);
                li_nodata.setVisibility(View.GONE);
            }
            mlist.addAll(par.getData().getList());
            adapter.setList(mlist);
        } else {
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast("" + par.getMsg());
        }
    }
}
