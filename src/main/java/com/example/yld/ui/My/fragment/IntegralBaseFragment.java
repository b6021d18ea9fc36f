/*
 * Lists point records in one of two modes, chosen by the "type" argument set in newInstance. The
 * value "获得积分" selects the RechangeJfList request, mlist and BaseIntegralAdapter, and any other
 * value selects RecordJfList, nlist and BaseIntegralScAdapter. Only the adapter for the chosen
 * mode is created, so every method branches on type the same way. onLazyLoad builds the list,
 * registers for EventBus events and sends the first request, and onDestroyView unregisters.
 * Paging, refresh and a "czjf" event all go through setData.
 */
package com.example.yld.ui.My.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.RechangeJfBean;
import com.example.yld.bean.RecordJfBean;
import com.example.yld.contract.IntegralBaseContract;
import com.example.yld.presenter.IntegralBasePresenter;
import com.example.yld.ui.My.adapter.BaseIntegralAdapter;
import com.example.yld.ui.My.adapter.BaseIntegralScAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralBaseFragment extends BaseMvpFragment<IntegralBasePresenter> implements IntegralBaseContract.View {

    @BindView(R.id.basecommodity_rcv)
    RecyclerView rcv;
    @BindView(R.id.basecommodity_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.basecommodity_tvno)
    TextView tv_no;
    /**
     * Read from the arguments in onLazyLoad and never changed afterwards, so each instance stays
     * in one mode.
     */
    private String type="";
    /**
     * Only one of these two adapters is non-null, depending on type; using the other one would
     * throw a NullPointerException.
     */
    private BaseIntegralAdapter adapter;
    private BaseIntegralScAdapter scAdapter;
    private List<RechangeJfBean.ListBean> mlist=new ArrayList<>();
    private List<RecordJfBean.ListBean> nlist=new ArrayList<>();
    /**
     * One-based page index shared by both modes; a failed later page is stepped back by one.
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.basecommodity_layout;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created here, before onLazyLoad sends the first request through it.
        mPresenter=new IntegralBasePresenter();
        mPresenter.attachView(this);
    }
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Registration happens here and is undone in onDestroyView, so events such as "czjf" reach
        // onMessageEvent only while the view exists.
        EventBus.getDefault().register(this);
        // Requires arguments from newInstance; a fragment built any other way has no arguments to
        // read.
        type=getArguments().getString("type");
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        if ("获得积分".equals(type)){
           adapter=new BaseIntegralAdapter(R.layout.baseintegral_item_layout,mlist,type);
           rcv.setAdapter(adapter);
        }else {
            scAdapter=new BaseIntegralScAdapter(R.layout.baseintegral_item_layout,nlist,type,mContext);
            rcv.setAdapter(scAdapter);
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                setData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if ("获得积分".equals(type)){
                    page=1;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setData();
                }else {
                    page=1;
                    nlist.clear();
                    scAdapter.notifyDataSetChanged();
                    setData();
                }
            }
        });
        setData();
    }

    /**
     * 获取数据列表
     */
    private void setData(){
        Map<String,Object> map=new HashMap<>();
        map.put("pageIndex",page);
        map.put("pageSize","20");
        String s= JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,s);
        if ("获得积分".equals(type)){
            mPresenter.RechangeJfList(body);
        }else {
            mPresenter.RecordJfList(body);
        }
    }
    @Override
    public void onRechangeJfListSuccess(BaseObjectBean<RechangeJfBean> bean) {
       refreshLayout.finishRefresh();
       refreshLayout.finishLoadMore();
       // On success a missing list counts as empty: page 1 then shows the "no data" text and
       // nothing is appended. On failure page 1 shows the empty state, a later page steps page
       // back, and the server message is shown as a toast.
       if (bean!=null&&bean.getCode()==1){
          if (page==1){
             if (bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                 rcv.setVisibility(View.VISIBLE);
                 tv_no.setVisibility(View.GONE);
             }else {
                 rcv.setVisibility(View.GONE);
                 tv_no.setVisibility(View.VISIBLE);
             }
          }else {
              rcv.setVisibility(View.VISIBLE);
              tv_no.setVisibility(View.GONE);
          }

          if (bean.getData().getList()!=null){
              mlist.addAll(bean.getData().getList());
          }
          adapter.setList(mlist);
       }else {
           if (page==1){
               rcv.setVisibility(View.GONE);
               tv_no.setVisibility(View.VISIBLE);
           }else {
               rcv.setVisibility(View.VISIBLE);
               tv_no.setVisibility(View.GONE);
               page--;
           }
           ToastUtil.showShortToast(""+bean.getMsg());
       }
    }

    @Override
    public void onRecordJfListSuccess(BaseObjectBean<RecordJfBean> bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean!=null&&bean.getCode()==1){
            if (page==1){
                if (bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                }else {
                    rcv.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }
            }else {
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            }
            if (bean.getData().getList()!=null){
                nlist.addAll(bean.getData().getList());
            }
            scAdapter.setList(nlist);
        }else {
            if (page==1){
                rcv.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
            }else {
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
                page--;
            }
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }
    @Override
    public void init() {

    }
    /**
     * Runs on the main thread because it touches the adapter. A "czjf" event reloads from page 1
     * in whichever mode this instance is in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        if ("czjf".equals(bean.getTitle())) {//充值积分
            if ("获得积分".equals(type)){
                page=1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setData();
            }else {
                page=1;
                nlist.clear();
                scAdapter.notifyDataSetChanged();
                setData();
            }
        }
    }
    /**
     * The type string given here decides which data source and adapter onLazyLoad will use.
     */
    public static IntegralBaseFragment newInstance(String message) {
        IntegralBaseFragment fragment = new IntegralBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", message);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
