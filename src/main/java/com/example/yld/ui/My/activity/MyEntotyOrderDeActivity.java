/*
 * Shows one order's details. initView reads the order id from the intent extra "num", posts it as
 * JSON to the presenter, and the success callback fills the labels, a five-step timeline and the
 * goods list. The response state picks one of three layouts: "已奖励", "订单取消", or any other value,
 * which shows the cancel button. Cancelling posts the order number saved from the last detail
 * response. On success it reloads the details through the same setDate path, so one callback
 * redraws every state.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntoryOrderFgDeBean;
import com.example.yld.bean.TimeLineBean;
import com.example.yld.contract.EmtotyOrderFgDeContract;
import com.example.yld.presenter.EmtotyOrderFgDePresenter;
import com.example.yld.ui.My.adapter.OrderAdapter;
import com.example.yld.ui.My.adapter.TimeLineAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.DateUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyEntotyOrderDeActivity extends BaseMvpActivity<EmtotyOrderFgDePresenter> implements EmtotyOrderFgDeContract.View{
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.entotyorderde_iv)
    ImageView iv_tu;
    @BindView(R.id.entotyorderde_rcvtimeline)
    RecyclerView rcv_timeline;
    @BindView(R.id.entotyorderde_rcvorder)
    RecyclerView rcv_order;
    @BindView(R.id.entotyorderde_rlts)
    RelativeLayout rl_ts;
    @BindView(R.id.entotyorderde_tvqxorder)
    TextView tv_qx;
    @BindView(R.id.entotyorderde_tvbh2)
    TextView tv_bh2;
    @BindView(R.id.entotyorderde_tvbh)
    TextView tv_bh;
    @BindView(R.id.entotyorderde_tvnum)
    TextView tv_zh;
    @BindView(R.id.entotyorderde_tvjf)
    TextView tv_jf;
    @BindView(R.id.entotyorderde_tvtime)
    TextView tv_time;
    @BindView(R.id.entotyorderde_tvtime2)
    TextView tv_time2;
    @BindView(R.id.entotyorderde_tvjs)
    TextView tv_js;
    @BindView(R.id.entotyorderde_tvzj)
    TextView tv_zj;
    @BindView(R.id.entotyorderde_tvze)
    TextView tv_ze;
    @BindView(R.id.entotyorderde_tvtitle)
    TextView tv_zttitle;
    @BindView(R.id.entotyorderde_tvygjf)
    TextView tv_ygjf;
    @BindView(R.id.entotyorderde_tvzetitle)
    TextView tv_zetitle;
    /**
     * Backing list handed to TimeLineAdapter once in initView; it is cleared and refilled in place
     * so the adapter keeps seeing the same list object.
     */
    private List<TimeLineBean> linelist=new ArrayList<>();
    private TimeLineAdapter adapter;
    private OrderAdapter oadapter;
    /**
     * Icons for the five timeline steps, indexed together with titlelist. imglist is used for the
     * "已奖励" state and nimglist for the waiting state.
     */
    private Integer[]imglist={R.mipmap.icon_forget_yes,R.mipmap.icon_forget_yes,R.mipmap.icon_forget_yes,R.mipmap.icon_forget_yes,R.mipmap.icon_forget_yes};
    private Integer[]nimglist={R.mipmap.icon_forget_yes,R.mipmap.icon_timeline_2,R.mipmap.icon_timeline_3,R.mipmap.icon_timeline_4,R.mipmap.icon_timeline_5};
    /**
     * All three step arrays must keep at least five entries, because both fill loops index them
     * with i from 0 to 4.
     */
    private String[] titlelist={"提交订单","付款成功","商家确认","交易完成","获得积分"};
    private List<EntoryOrderFgDeBean.OrderGoodsListBean> mlist=new ArrayList<>();
    /**
     * Order id from the launching intent, sent under the key orderID whenever details are loaded
     * or reloaded.
     */
    private String orderno="";
    /**
     * Order number from the latest detail response with code 1; it stays empty until such a
     * response arrives and is what setQxData sends.
     */
    private String Ordernumber="";
    @Override
    public void initView() {
        // The presenter is created and attached before any request, since setDate and setQxData
        // both call through mPresenter.
        mPresenter=new EmtotyOrderFgDePresenter();
        mPresenter.attachView(this);
        orderno=getIntent().getStringExtra("num");
        tv_title.setText("订单详情");
        rcv_timeline.setLayoutManager(new LinearLayoutManager(this));
        adapter=new TimeLineAdapter(linelist,this);
        rcv_timeline.setAdapter(adapter);
        rcv_order.setLayoutManager(new LinearLayoutManager(MyEntotyOrderDeActivity.this));
        rcv_order.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        initListener();
        // The loading indicator shown here is hidden at the start of onEmtotyorderDeSuccess,
        // before the response is checked.
        showLoading();
        setDate();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setQxData();
            }
        });
    }

    /**
     * Builds the body {"orderID": orderno} as JSON and asks the presenter for the order details;
     * it is also the refresh path after a successful cancel.
     */
    private void setDate() {
        Map<String ,String> map=new HashMap<>();
        map.put("orderID",orderno);
        String json=JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.UserEmtotyOrderDe(body);
    }

    @Override
    public void onEmtotyorderDeSuccess(BaseObjectBean<EntoryOrderFgDeBean> emtotyOrderFgDeBean) {
        hideLoading();
        // The screen is filled only when the response is non-null and its code is 1; any other
        // result leaves the views as they were once the loader is hidden.
        if (emtotyOrderFgDeBean!=null){
            if (emtotyOrderFgDeBean.getCode()==1){
                Ordernumber=emtotyOrderFgDeBean.getData().getOrderNumber();
                tv_bh.setText(emtotyOrderFgDeBean.getData().getOrderNumber());
                tv_bh2.setText(emtotyOrderFgDeBean.getData().getOrderNumber());
                tv_zh.setText(emtotyOrderFgDeBean.getData().getTable());
                tv_jf.setText(emtotyOrderFgDeBean.getData().getBonusPoints());
                tv_time.setText(emtotyOrderFgDeBean.getData().getCreaterTime());
                tv_time2.setText(emtotyOrderFgDeBean.getData().getCreaterTime());
                tv_js.setText(emtotyOrderFgDeBean.getData().getGoodsCount()+"件");
                tv_zj.setText("￥"+emtotyOrderFgDeBean.getData().getOrderTotalPrices());
                tv_ze.setText("￥"+emtotyOrderFgDeBean.getData().getOrderTotalPrices());
                tv_ygjf.setText(emtotyOrderFgDeBean.getData().getBonusPoints()+"");
                // The timeline is cleared before the state branch; the cancelled branch adds no
                // steps and hides the timeline view instead.
                linelist.clear();
                 if ("已奖励".equals(emtotyOrderFgDeBean.getData().getState())){
                    tv_zetitle.setText("实付总额：");
                     iv_tu.setImageResource(R.mipmap.icon_yh_wc);
                     tv_zttitle.setText("已完成");
                     rl_ts.setVisibility(View.GONE);
                     tv_qx.setVisibility(View.GONE);
                     // Only the first and last steps get a time: step 0 takes the creation time
                     // and step 4 the IntegralToUserTime value, while steps 1 to 3 are left
                     // without a set time.
                     for (int i=0;i<5;i++){
                         TimeLineBean bean=new TimeLineBean();
                         bean.setImg(imglist[i]);
                         bean.setTitle(titlelist[i]);
                         if (i==0){
                             bean.setTime(emtotyOrderFgDeBean.getData().getCreaterTime());
                         }else if (i==4){
                             bean.setTime(emtotyOrderFgDeBean.getData().getIntegralToUserTime());
                         }
                         linelist.add(bean);
                     }
                     // Passes "wc" here and an empty string in the waiting branch; the adapter
                     // decides how each type renders, and notifyDataSetChanged redraws the
                     // refilled list.
                     adapter.setType("wc");
                     adapter.notifyDataSetChanged();
                 }else if ("订单取消".equals(emtotyOrderFgDeBean.getData().getState())){
                     tv_zetitle.setText("应付总额：");
                     tv_zttitle.setText("订单取消");
                     rl_ts.setVisibility(View.GONE);
                     tv_qx.setVisibility(View.GONE);
                     rcv_timeline.setVisibility(View.GONE);
                     iv_tu.setImageResource(R.mipmap.icon_orderde_qx);
                 }else {
                     tv_zetitle.setText("应付总额：");
                     iv_tu.setImageResource(R.mipmap.icon_orderde_qr);
                     tv_zttitle.setText("等待商家确认");
                     rl_ts.setVisibility(View.VISIBLE);
                     tv_qx.setVisibility(View.VISIBLE);
                      // The creation time string is parsed to a long and checked by
                      // DateUtil.converdayTime. True makes the cancel button clickable with the f3
                      // text colour, and false greys it out with c8.
                      if ( DateUtil.converdayTime(DateUtil.getstrtoLong(emtotyOrderFgDeBean.getData().getCreaterTime()))){
                          tv_qx.setClickable(true);
                          tv_qx.setBackgroundResource(R.drawable.shape_qxorder_ybg);
                          tv_qx.setTextColor(getResources().getColor(R.color.bg_f3));
                      }else {
                          // initListener's setOnClickListener made the view clickable, so turning
                          // clickable off here is what stops taps from reaching setQxData.
                          tv_qx.setClickable(false);
                          tv_qx.setBackgroundResource(R.drawable.shape_qxorder_bg);
                          tv_qx.setTextColor(getResources().getColor(R.color.bg_c8));
                      }
                     for (int i=0;i<5;i++){
                         TimeLineBean bean=new TimeLineBean();
                         bean.setImg(nimglist[i]);
                         bean.setTitle(titlelist[i]);
                         if (i==0){
                             bean.setTime(emtotyOrderFgDeBean.getData().getCreaterTime());
                         }else if (i==4){
                             bean.setTime(emtotyOrderFgDeBean.getData().getIntegralToUserTime());
                         }
                         linelist.add(bean);
                     }
                     adapter.setType("");
                     adapter.notifyDataSetChanged();
                }
                 // The goods are copied into mlist and a new OrderAdapter is built on every
                 // response, passing the state string so the adapter can vary rows by state.
                 mlist.clear();
                 mlist.addAll(emtotyOrderFgDeBean.getData().getOrderGoodsList());
                 oadapter=new OrderAdapter(R.layout.entotyorder_item_layout,mlist,this,emtotyOrderFgDeBean.getData().getState());
                 rcv_order.setAdapter(oadapter);
            }
        }
    }

    /**
     * Sends {"Ordernumber": Ordernumber} to the presenter's cancel call; the value comes from the
     * last detail response.
     */
    private void setQxData() {
        Map<String ,String> map=new HashMap<>();
        map.put("Ordernumber",Ordernumber);
        String json= JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.UserQxOrder(body);
    }

    @Override
    public void onQxorderSuccess(BaseObjectBean<String> stringBaseObjectBean) {
        // A code of 1 triggers a full detail reload, so the screen shows whatever state the server
        // now reports; any other code shows the server message as a toast.
        if (stringBaseObjectBean!=null&&stringBaseObjectBean.getCode()==1){
            setDate();
        }else {
            ToastUtil.showShortToast(""+stringBaseObjectBean.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myentotyorderde_layout;
    }

}
