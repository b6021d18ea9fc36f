/*
 * Shows a two-column, paged grid of products for one category and lets the user re-sort it with
 * three toggleable columns. newInstance stores type and id as arguments, and onLazyLoad reads
 * them, attaches the adapter to mlist and fires the first request. Every sort click or
 * pull-to-refresh resets page to 1, empties mlist and calls setListData, which posts a JSON body
 * to one of two presenter calls chosen by type; load-more only advances page. The presenter
 * answers through PddSpListSuccess or TbSpListSuccess, which append into the shared mlist and
 * switch between the grid and the empty-state view.
 */
package com.example.yld.ui.OnlineConsumption.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlinePddSpBean;
import com.example.yld.bean.OnlineSpBean;
import com.example.yld.bean.OnlineTbSpBean;
import com.example.yld.contract.FlBaseContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.FlBasePresenter;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.OnlineConsumption.adapter.FlBaseAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FlBaseFragment extends BaseMvpFragment<FlBasePresenter> implements FlBaseContract.View {

    @BindView(R.id.fl_linodata)
    LinearLayout li_no;
    @BindView(R.id.fl_rcv)
    RecyclerView rcv;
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
    @BindView(R.id.fl_srl)
    RefreshLayout refreshLayout;

    /**
     * Direction markers for the three sort columns: empty means unselected, "dec" goes with the
     * odd sort code and the up icon, and "desc" goes with the even code and the down icon. A
     * column click keeps only its own marker and clears the other two.
     */
    private String jf = "";
    private String jg = "";
    private String xl = "";

    private FlBaseAdapter adapter;
    /**
     * Same list instance the adapter was built with; callbacks append to it, resets clear it, and
     * item clicks index into it by adapter position.
     */
    private List<OnlineSpBean> mlist = new ArrayList<>();
    private String type = "";
    private String id = "";
    /**
     * Sort code sent with each request: "0" for the default order, "1"/"2" for jf, "3"/"4" for jg,
     * "5"/"6" for xl.
     */
    private String sort = "0";
    /**
     * Page index sent as pageIndex, starting at 1; the success callbacks also use page 1 to decide
     * whether an empty result means there is no data at all.
     */
    private int page = 1;

    /**
     * Puts type and id into the arguments Bundle, and onLazyLoad reads them back from there, so a
     * fragment made without this method has no arguments to read.
     */
    public static FlBaseFragment newInstance(String type, String id) {
        FlBaseFragment fragment = new FlBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fl_layout;
    }

    @Override
    public void init() {

    }

    @Override
    protected void initView(View view) {
        // setListData calls mPresenter, so the presenter has to be created and attached before the
        // first fetch in onLazyLoad.
        mPresenter = new FlBasePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        tv_zh.setText("综合排序");
        // Two items per row; the adapter is given type as well as the shared mlist.
        rcv.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new FlBaseAdapter(R.layout.search_item_layout, mlist, mContext, type);
        rcv.setAdapter(adapter);
        setListData();
        // initListener has to run after the adapter is created, because it registers the
        // item-click listener on it.
        initListener();
    }

    private void initListener() {
        // Default order sends sort "0" and greys all three columns, but it leaves jf, jg and xl
        // unchanged, so a later column click continues from that column's last direction.
        tv_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "0";
                tv_zh.setTextColor(getResources().getColor(R.color.bg_f3));
                tv_jf.setTextColor(getResources().getColor(R.color.font_3));
                tv_jg.setTextColor(getResources().getColor(R.color.font_3));
                tv_xl.setTextColor(getResources().getColor(R.color.font_3));
                iv_jf.setImageResource(R.mipmap.icon_sx_default);
                iv_jg.setImageResource(R.mipmap.icon_sx_default);
                iv_xl.setImageResource(R.mipmap.icon_sx_default);
                // Every reset uses the same order: page back to 1, clear mlist, notify the adapter
                // so old rows disappear before the reply arrives, then fetch.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setListData();
            }
        });
        // Toggles jf: from "" the first click sends "1" and sets "dec", and the second sends "2"
        // and sets "desc". A third click sends "1" again, because "desc" is not "dec".
        li_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zh.setTextColor(getResources().getColor(R.color.font_3));
                tv_jf.setTextColor(getResources().getColor(R.color.bg_f3));
                tv_jg.setTextColor(getResources().getColor(R.color.font_3));
                tv_xl.setTextColor(getResources().getColor(R.color.font_3));
                if ("dec".equals(jf)) {
                    sort = "2";
                    jf = "desc";
                    iv_jf.setImageResource(R.mipmap.icon_sx_dow);
                } else {
                    sort = "1";
                    jf = "dec";
                    iv_jf.setImageResource(R.mipmap.icon_sx_top);
                }
                jg = "";
                xl = "";
                iv_jg.setImageResource(R.mipmap.icon_sx_default);
                iv_xl.setImageResource(R.mipmap.icon_sx_default);
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setListData();
            }
        });
        // Same toggle as li_jf, using codes "3" and "4" on jg and clearing jf and xl.
        li_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zh.setTextColor(getResources().getColor(R.color.font_3));
                tv_jf.setTextColor(getResources().getColor(R.color.font_3));
                tv_jg.setTextColor(getResources().getColor(R.color.bg_f3));
                tv_xl.setTextColor(getResources().getColor(R.color.font_3));
                if ("dec".equals(jg)) {
                    sort = "4";
                    jg = "desc";
                    iv_jg.setImageResource(R.mipmap.icon_sx_dow);
                } else {
                    sort = "3";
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
                setListData();
            }
        });
        // Same toggle, using codes "5" and "6" on xl and clearing jg and jf.
        li_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zh.setTextColor(getResources().getColor(R.color.font_3));
                tv_jf.setTextColor(getResources().getColor(R.color.font_3));
                tv_jg.setTextColor(getResources().getColor(R.color.font_3));
                tv_xl.setTextColor(getResources().getColor(R.color.bg_f3));
                if ("dec".equals(xl)) {
                    sort = "6";
                    xl = "desc";
                    iv_xl.setImageResource(R.mipmap.icon_sx_dow);
                } else {
                    sort = "5";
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
                setListData();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances page before fetching and keeps mlist, so new results are appended. If
                // the reply fails, the success callback steps page back, so the next load-more
                // asks for the same page.
                page++;
                setListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current sort code and restarts from page 1.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setListData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both branches open the same web detail page. The type literal selects goodsType
                // 2 with getID(); any other type uses goodsType 1 with getId().
                if ("淘宝".equals(type)) {
                    startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=2&goodsId=" + mlist.get(position).getID()).putExtra("name", "商品详情").putExtra("title", mlist.get(position).getTitleA()).putExtra("imgurl", mlist.get(position).getPicurl()));
                } else {
                    startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=1&goodsId=" + mlist.get(position).getId()).putExtra("name", "商品详情").putExtra("title", mlist.get(position).getTitleA()).putExtra("imgurl", mlist.get(position).getPicurl()));
                }
            }
        });
    }

    /**
     * Builds the request from the current type, id, sort and page. The reply comes back through
     * the matching success callback.
     */
    private void setListData() {
        Map<String, Object> map = new HashMap<>();
        // The category key depends on type: category_id for the literal, Catid otherwise.
        if ("淘宝".equals(type)) {
            map.put("category_id", id);
        } else {
            map.put("Catid", id);
        }
        map.put("sort", sort);
        // pageIndex is sent as a number, while pageSize is sent as a string.
        map.put("pageIndex", page);
        map.put("pageSize", "20");

        String s = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, s);
        // Uses the same type test as the key choice above, so the key name and the presenter call
        // always match.
        if ("淘宝".equals(type)) {
            mPresenter.TbSpList(requestBody);
        } else {
            mPresenter.PddSpList(requestBody);
        }
    }

    @Override
    public void PddSpListSuccess(BaseObjectBean<OnlinePddSpBean> pddBean) {
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pddBean != null && pddBean.getCode() == 1) {
            // On page 1 an empty list shows li_no and hides the grid. On later pages the grid
            // stays visible even when the list is empty, so loading past the last page changes
            // nothing on screen.
            if (page == 1) {
                if (pddBean.getData().getList().size() > 0) {
                    li_no.setVisibility(View.GONE);
                    rcv.setVisibility(View.VISIBLE);
                    mlist.addAll(pddBean.getData().getList());
                    adapter.setList(mlist);
                } else {
                    li_no.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.GONE);
                }
            } else {
                li_no.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
                mlist.addAll(pddBean.getData().getList());
                adapter.setList(mlist);
            }

        } else if (page > 1) {
            // A failed or null reply on a later page undoes the increment from onLoadMore; on page
            // 1 nothing is shown or changed.
            page--;
        }
    }

    /**
     * Same flow as PddSpListSuccess, for the other backend's reply type.
     */
    @Override
    public void TbSpListSuccess(BaseObjectBean<OnlineTbSpBean> tbBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (tbBean != null && tbBean.getCode() == 1) {
            if (page == 1) {
                if (tbBean.getData().getList().size() > 0) {
                    li_no.setVisibility(View.GONE);
                    rcv.setVisibility(View.VISIBLE);
                    mlist.addAll(tbBean.getData().getList());
                    adapter.setList(mlist);
                } else {
                    li_no.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.GONE);
                }
            } else {
                li_no.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
                mlist.addAll(tbBean.getData().getList());
                adapter.setList(mlist);
            }

        } else if (page > 1) {
            page--;
        }
    }
}
