/*
 * Shows a paged list of notification messages, asking either the user endpoint or the merchant
 * endpoint according to the stored user type. initView builds the list and the refresh listeners,
 * then requests page one; pull-to-refresh starts over at page one, and load-more asks for the next
 * page. Both answer callbacks stop the refresh spinners, switch between the list and the empty
 * view, and append the page to mlist, which the adapter displays. The shared page counter goes
 * back down when a later page brings no list.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MsgBean;
import com.example.yld.contract.MsgContract;
import com.example.yld.presenter.MsgPresenter;
import com.example.yld.ui.My.adapter.MsgAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 消息通知
 */
public class MsgActivity extends BaseMvpActivity<MsgPresenter> implements MsgContract.View  {

    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.msg_rcv)
    RecyclerView rcv;
    @BindView(R.id.msg_lino)
    LinearLayout li_no;
    @BindView(R.id.msg_srl)
    RefreshLayout refreshLayout;
    private MsgAdapter adapter;
    /**
     * Holds every page loaded so far; the adapter is built on this list and is handed it again
     * after each page is appended.
     */
    private List<MsgBean.ListBean> mlist=new ArrayList<>();//消息数据来源
    private  int page=1;
    /**
     * Sent as IsLook, on the user request only; this class never changes it after initialization.
     */
    private  String islook="";//是否已读

    @Override
    public void initView() {
        mPresenter = new MsgPresenter();
        mPresenter.attachView(this);
        //设置标题
        tv_title.setText("消息通知");
        //recyclerview布局
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MsgAdapter(R.layout.msg_item_layout,mlist);
        //设置适配器
        rcv.setAdapter(adapter);
        //点击监听
        initListener();
        // The loading indicator is hidden again in either answer callback.
        showLoading();
        //请求数据
        if(SpManager.getUserType()==0) {
            setData();
        }else{
            setsjData();
        }
    }
    private void initListener() {
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and is lowered again if the answer
                // brings no list.
                page++;
                if(SpManager.getUserType()==0) {
                    setData();
                }else{
                    setsjData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page one and empties mlist before asking, so the answer
                // callback, which always appends, rebuilds the list from nothing.
                page=1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                //刷新事件
                if(SpManager.getUserType()==0) {
                    setData();
                }else{
                    setsjData();
                }
            }
        });
    }
    /**
     * Builds the user request with the read filter, the page number and a page size of 20, then
     * hands it to the presenter, which answers through onMsgListSuccess.
     */
    private  void setData(){
        Map<String,Object> map=new HashMap<>();
        //是否已读
        map.put("IsLook",islook);
        //页码
        map.put("pageIndex",page);
        //数量
        map.put("pageSize","20");
        //转为json
        String json= JsonUtil.parseMapToJson(map);
        //转为RequestBody请求
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.MsgList(requestBody);
    }

    @Override
    public void onMsgListSuccess(BaseObjectBean<MsgBean> mData) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A missing answer, data or list counts as no page, while an empty list still counts as
        // one. On page one the empty view shows only for an empty list; on later pages the list
        // stays visible. Example: if page 3 comes back with no list, page goes back to 2, and the
        // next load-more asks for page 3 again.
        if(mData!=null&&mData.getData()!=null&&mData.getData().getList()!=null) {
            if (page == 1) {
                if (mData.getData().getList().size() > 0) {
                    li_no.setVisibility(View.GONE);
                    rcv.setVisibility(View.VISIBLE);
                } else {
                    li_no.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.GONE);
                }
            } else {
                li_no.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
            }
            mlist.addAll(mData.getData().getList());
            adapter.setList(mlist);
        } else if (page > 1) {
            page--;
        }
    }

    /**
     * Merchant form of setData: the same page fields without IsLook, answered through
     * onSjMsgListSuccess.
     */
    private  void setsjData(){
        Map<String,Object> map=new HashMap<>();
        //页码
        map.put("pageIndex",page);
        //数量
        map.put("pageSize","20");
        //转为json
        String json= JsonUtil.parseMapToJson(map);
        //转为RequestBody请求
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.SjMsgList(requestBody);
    }

    /**
     * Handles the merchant answer with the same steps as onMsgListSuccess and shares page, mlist
     * and the adapter with it.
     */
    @Override
    public void onSjMsgListSuccess(BaseObjectBean<MsgBean> mData) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(mData!=null&&mData.getData()!=null&&mData.getData().getList()!=null) {
            if (page == 1) {
                if (mData.getData().getList().size() > 0) {
                    li_no.setVisibility(View.GONE);
                    rcv.setVisibility(View.VISIBLE);
                } else {
                    li_no.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.GONE);
                }
            } else {
                li_no.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
            }
            mlist.addAll(mData.getData().getList());
            adapter.setList(mlist);
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_layout;
    }
}
