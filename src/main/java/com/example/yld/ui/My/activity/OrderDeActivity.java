/*
 * Shows the detail of one order and drives three server actions on it: cancel, confirm receipt,
 * and confirm reward points. initView reads the order id and three display values from the intent,
 * attaches an OrderGlDePresenter, and requests the detail. onOrderGlDeSuccess fills the text views
 * and product list, and it picks which buttons to show from the order-state string. Each action
 * posts the same id and reports back through its own callback. On success that callback shows the
 * server's message and requests the detail again, so the buttons follow the new state.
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
import com.example.yld.bean.OrderGlDeBean;
import com.example.yld.contract.OrderGlDeContract;
import com.example.yld.presenter.OrderGlDePresenter;
import com.example.yld.ui.My.adapter.OrderDeAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.AlertJljfDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements the contract's view callbacks. Each request method sends its JSON body through
 * mPresenter, and the result comes back through the matching on...Success method.
 */
public class OrderDeActivity extends BaseMvpActivity<OrderGlDePresenter> implements OrderGlDeContract.View {

    @BindView(R.id.title_ivback)
    ImageView iv_back;

    @BindView(R.id.orderde_rcvorder)
    RecyclerView rcv;

    private OrderDeAdapter oadapter;

    @BindView(R.id.title_tvbackname)
    TextView tv_title;

    @BindView(R.id.orderde_tvqxorder)
    TextView tv_qx;

    @BindView(R.id.orderde_tvqrsk)
    TextView tv_sk;

    @BindView(R.id.orderde_tvnum)
    TextView tv_zh;
    @BindView(R.id.orderde_tvbh)
    TextView tv_bh;
    @BindView(R.id.orderde_tvtime)
    TextView tv_time;
    @BindView(R.id.orderde_tvbh2)
    TextView tv_bh2;
    @BindView(R.id.orderde_tvtime2)
    TextView tv_time2;
    @BindView(R.id.orderde_tvjf)
    TextView tv_jf;
    @BindView(R.id.orderde_tvjs)
    TextView tv_js;
    @BindView(R.id.orderde_tvzj)
    TextView tv_zj;
    @BindView(R.id.orderde_tvze)
    TextView tv_ze;

    @BindView(R.id.orderde_rltx)
    RelativeLayout rl_tx;

    @BindView(R.id.orderde_tvtitle)
    TextView tv_ordertype;

    @BindView(R.id.orderde_iv)
    ImageView iv_tu;

    /**
     * numid, jf and money are only passed on to the points-confirmation dialog. id is sent as the
     * key value of every request.
     */
    private String id="",numid="",jf="",money="";

    /**
     * The same list instance backs the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<OrderGlDeBean.OrderGoodsListBean> mlist= new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.orderde_layout;
    }

    @Override
    public void initView() {
        // The presenter must be attached before setData runs at the end of this method, because
        // setData calls it immediately.
        mPresenter= new OrderGlDePresenter();
        mPresenter.attachView(this);

        // getStringExtra returns null for a missing key, which overwrites the "" defaults.
        id=getIntent().getStringExtra("id");
        numid=getIntent().getStringExtra("numid");
        jf=getIntent().getStringExtra("jf");
        money=getIntent().getStringExtra("money");
        tv_title.setText("订单详情");

        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The adapter is built before setData, so the detail callback always has an adapter to
        // refresh.
        oadapter = new OrderDeAdapter(R.layout.entotyorder_item_layout,mlist,this);
        rcv.setAdapter(oadapter);

        setData();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This one button has two roles, chosen by the label that onOrderGlDeSuccess last gave it.
        // With the cancel label it cancels the order. With any other label it opens a dialog that
        // shows numid, money and jf, and the dialog's negative button sends the points
        // confirmation.
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("取消订单".equals(tv_qx.getText().toString())){
                    setQxData();
                }else{
                    new AlertJljfDialog(OrderDeActivity.this)
                            .builder().setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setQrJfData();
                        }
                    }).setMsg(numid, money,jf).show();
                }
            }
        });

        // Only visible for the two pending states, so confirmation can only be sent from those.
        tv_sk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setQrData();
            }
        });
    }

    /**
     * Builds a one-entry map under the key "OrderId", converts it to JSON, and posts it with the
     * app's JSON media type.
     */
    private void setData(){
        Map<String,Object> map= new HashMap<>();
        map.put("OrderId",id);
        String SealList=JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,SealList);
        mPresenter.OrderGlDe(body);
    }

    @Override
    public void onOrderGlDeSuccess(BaseObjectBean<OrderGlDeBean> result) {
        // Any code other than 1 counts as failure, and the only feedback is the server message
        // shown as a toast.
        if(result != null && result.getCode() == 1){
            // Concatenating with "" turns whatever type getTable returns into text for setText.
            tv_zh.setText(""+result.getData().getTable());
            tv_bh.setText(result.getData().getOrderNumber());
            tv_time.setText(result.getData().getOrderCreateTime());
            tv_bh2.setText(result.getData().getOrderNumber());
            tv_time2.setText(result.getData().getOrderCreateTime());
            tv_jf.setText(result.getData().getIntegral());
            tv_js.setText(result.getData().getGoodsCount());
            tv_zj.setText(result.getData().getOrderTotalPrices());
            tv_ze.setText(result.getData().getOrderGoodRealMoney());

            // Four display cases. The two pending states show the state text, cancel, confirm
            // receipt and rl_tx. A cancelled order hides all three. A rewarded order hides them
            // too, with its own icon. Every other state shows only the points-confirmation button.
            if("待确认".equals(result.getData().getOrderState()) ||
                    "待付款".equals(result.getData().getOrderState())){
                tv_ordertype.setText(result.getData().getOrderState());
                tv_qx.setText("取消订单");
                tv_qx.setVisibility(View.VISIBLE);
                tv_sk.setVisibility(View.VISIBLE);
                rl_tx.setVisibility(View.VISIBLE);
                iv_tu.setImageResource(R.mipmap.icon_orderde_qr);
            }else if("订单取消".equals(result.getData().getOrderState())){
                tv_ordertype.setText("已取消");
                tv_sk.setVisibility(View.GONE);
                rl_tx.setVisibility(View.GONE);
                tv_qx.setVisibility(View.GONE);
                iv_tu.setImageResource(R.mipmap.icon_orderde_qx);
            }else if("已奖励".equals(result.getData().getOrderState())){
                tv_ordertype.setText("已奖励");
                iv_tu.setImageResource(R.mipmap.icon_sj_wc);
                tv_sk.setVisibility(View.GONE);
                rl_tx.setVisibility(View.GONE);
                tv_qx.setVisibility(View.GONE);
            }else{
                // Also taken when the state is null, because each comparison calls equals on the
                // literal.
                tv_ordertype.setText("等待确认");
                tv_qx.setText("确认奖励积分");
                tv_qx.setVisibility(View.VISIBLE);
                tv_sk.setVisibility(View.GONE);
                rl_tx.setVisibility(View.GONE);
                iv_tu.setImageResource(R.mipmap.icon_orderde_qr);
            }

            // Clearing first stops a reload after an action from appending the goods twice.
            mlist.clear();
            mlist.addAll(result.getData().getOrderGoodsList());
            oadapter.setList(mlist);
        }else{
            ToastUtil.showShortToast(""+result.getMsg());
        }
    }

    /**
     * Sends the same id as setData, but under the key "OrderNo" instead of "OrderId".
     */
    private void setQxData(){
        Map<String,Object> map= new HashMap<>();
        map.put("OrderNo",id);
        String SealList=JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,SealList);
        mPresenter.QxOrder(body);
    }

    @Override
    public void onQxOrderSuccess(BaseObjectBean<String> result) {
        // On success the reload lets the state branches hide or relabel the buttons for the
        // cancelled order.
        if(result != null && result.getCode() == 1){
            ToastUtil.showShortToast(""+result.getData());
            setData();
        }else{
            ToastUtil.showShortToast(""+result.getMsg());
        }
    }

    /**
     * Same body as setQxData; the presenter method alone selects the confirm-receipt action.
     */
    private void setQrData(){
        Map<String,Object> map= new HashMap<>();
        map.put("OrderNo",id);
        String SealList=JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,SealList);
        mPresenter.QrOrder(body);
    }

    @Override
    public void onQrOrderSuccess(BaseObjectBean<String> result) {
        if(result != null && result.getCode() == 1){
            ToastUtil.showShortToast(""+result.getData());
            setData();
        }else{
            ToastUtil.showShortToast(""+result.getMsg());
        }
    }

    /**
     * Only reached through the dialog's negative button, so the user has seen the amounts first.
     */
    private void setQrJfData(){
        Map<String,Object> map= new HashMap<>();
        map.put("OrderNo",id);
        String SealList=JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,SealList);
        mPresenter.QrOrderJf(body);
    }

    @Override
    public void onQrOrderJfSuccess(BaseObjectBean<String> result) {
        // Reloading on success lets a rewarded state remove the button that opened the dialog.
        if(result != null && result.getCode() == 1){
            ToastUtil.showShortToast(""+result.getData());
            setData();
        }else{
            ToastUtil.showShortToast(""+result.getMsg());
        }
    }
}
