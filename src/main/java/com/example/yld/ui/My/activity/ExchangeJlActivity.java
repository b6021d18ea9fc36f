/*
 * Shows one of two paged point-record lists, chosen once by the "type" intent extra. The value
 * "dh" lists exchange records through ExchangeJl with the jfdh row layout; any other value,
 * including a missing extra, lists acquisition records through HdJfJl with the jfhq layout. Both
 * requests send the same 20-per-page JSON body, and both callbacks share page, mlist and the same
 * empty-state logic. Refresh clears the rows and restarts at page 1; load-more appends the next
 * page.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ExchangeJfBean;
import com.example.yld.contract.ExchangeJlContract;
import com.example.yld.presenter.ExchangeJlPresenter;
import com.example.yld.ui.My.adapter.JlAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 兑换记录
 */
public class ExchangeJlActivity extends BaseMvpActivity<ExchangeJlPresenter> implements ExchangeJlContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.exchangejl_rcv)
    RecyclerView rcv;

    @BindView(R.id.exchangejl_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.exchangejl_tvno)
    TextView tv_no;
    /**
     * 1-based page sent as pageIndex; a failed later page steps it back by one so load-more asks
     * for it again.
     */
    private int page = 1;
    private JlAdapter jlAdapter;
    private List<ExchangeJfBean.ListBean> mlist = new ArrayList<>();
    /**
     * Read once in initView; refresh and load-more test it again so they repeat whichever request
     * the screen started with.
     */
    private String type = "";
    @Override
    public int getLayoutId() {
        return R.layout.exchangejl_layout;
    }

    @Override
    public void initView() {
        mPresenter = new ExchangeJlPresenter();
        mPresenter.attachView(this);
        // getStringExtra gives null when the extra is absent, and "dh".equals(null) is false, so
        // that case takes the acquisition branch.
        type = getIntent().getStringExtra("type");
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        if ("dh".equals(type)) {
            tv_title.setText("兑换记录");
            tv_no.setText("暂无兑换记录");
            // Each branch builds its adapter and sends the first request before rcv receives the
            // adapter.
            jlAdapter = new JlAdapter(R.layout.jfdh_item_layout, mlist,type);
            setData();
        } else {
            tv_title.setText("获取记录");
            tv_no.setText("暂无获取记录");
            jlAdapter = new JlAdapter(R.layout.jfhq_item_layout, mlist,type);
            setHdData();
        }
        rcv.setAdapter(jlAdapter);
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                if ("dh".equals(type)) {
                    setData();
                } else {
                    setHdData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mlist.clear();
                // Rows are cleared and the adapter notified before the request, so the callback's
                // append starts from an empty list.
                jlAdapter.notifyDataSetChanged();
                if ("dh".equals(type)) {
                    setData();
                } else {
                    setHdData();
                }
            }
        });
    }

    /***************************兑换记录**************************/
    private void setData() {
        // Sends pageIndex as a number and pageSize as the string 20; setHdData builds the same
        // body for the other endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        String mtoken = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mtoken);
        mPresenter.ExchangeJl(body);
    }

    @Override
    public void onExchangeJlSuccess(BaseObjectBean<ExchangeJfBean> exchangeJfBeanBaseObjectBean) {
        // Both indicators stop first, whatever the reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (exchangeJfBeanBaseObjectBean!=null){
            if (exchangeJfBeanBaseObjectBean.getCode()==1){
                // Only page 1 can show the empty text. For example, page 1 with 0 rows shows
                // tv_no, while page 2 with 0 rows keeps the earlier rows visible.
                if (page==1){
                    if (exchangeJfBeanBaseObjectBean.getData().getList()!=null&&exchangeJfBeanBaseObjectBean.getData().getList().size()>0){
                        rcv.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    }else{
                        rcv.setVisibility(View.GONE);
                        tv_no.setVisibility(View.VISIBLE);
                    }
                }else{
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                }
                if (exchangeJfBeanBaseObjectBean.getData().getList()!=null){
                    mlist.addAll(exchangeJfBeanBaseObjectBean.getData().getList());
                }
                jlAdapter.setList(mlist);
            }else if (page>1){
                page--;
            }
        }
    }

    /*************************************获取记录***************************/
    private void setHdData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        String mtoken = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mtoken);
        mPresenter.HdJfJl(body);
    }

    @Override
    public void onHdJfJlSuccess(BaseObjectBean<ExchangeJfBean> exchangeJfBeanBaseObjectBean) {
        // Same handling as onExchangeJlSuccess, applied to the acquisition records.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (exchangeJfBeanBaseObjectBean!=null){
            if (exchangeJfBeanBaseObjectBean.getCode()==1){
                if (page==1){
                    if (exchangeJfBeanBaseObjectBean.getData().getList()!=null&&exchangeJfBeanBaseObjectBean.getData().getList().size()>0){
                        rcv.setVisibility(View.VISIBLE);
                        tv_no.setVisibility(View.GONE);
                    }else{
                        rcv.setVisibility(View.GONE);
                        tv_no.setVisibility(View.VISIBLE);
                    }
                }else{
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                }
                if (exchangeJfBeanBaseObjectBean.getData().getList()!=null){
                    mlist.addAll(exchangeJfBeanBaseObjectBean.getData().getList());
                }
                jlAdapter.setList(mlist);
            }else if (page>1){
                page--;
            }
        }
    }
}
