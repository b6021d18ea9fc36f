/*
 * Shows the details of one online order. initView attaches a new presenter, reads the order number
 * from the "num" intent extra and sends it as a JSON body {"OrderNo": number} through the
 * presenter. onOnlineorderDeSuccess then fills the image and text views from the returned data,
 * but only when the response code is 1. The back icon closes the page.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgDeBean;
import com.example.yld.contract.OnlineOrderFgDeContract;
import com.example.yld.presenter.OnlineOrderFgDePresenter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 线上订单详情页面
 */
public class MyOrderDeActivity extends BaseMvpActivity<OnlineOrderFgDePresenter> implements OnlineOrderFgDeContract.View{


    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.myorder_iv)
    ImageView iv;
    @BindView(R.id.myorder_tvnonum)
    TextView tv_no;//订单编号
    @BindView(R.id.myorder_tvtime)
    TextView tv_time;//下单时间
    @BindView(R.id.myorder_tvname)
    TextView tv_name;
    @BindView(R.id.myorder_tvmoney)
    TextView tv_money;
    @BindView(R.id.myorder_tvstate)
    TextView tv_state;
    @BindView(R.id.myorder_tvjf)
    TextView tv_jf;
    @BindView(R.id.myorder_tvjftime)
    TextView tv_jftime;
    @BindView(R.id.myorder_tvtype)
    TextView tv_type;
    /**
     * Replaced by the "num" extra in initView. A missing extra makes it null, and it is then sent
     * as the OrderNo value.
     */
    private String orderno="";

    @Override
    public void initView() {
        tv_title.setText("订单详情");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter must be created and attached before setData runs, because setData calls
        // mPresenter directly.
        mPresenter=new OnlineOrderFgDePresenter();
        mPresenter.attachView(this);
        orderno=getIntent().getStringExtra("num");
        showLoading();
        setData();
    }

    private void setData() {
        Map<String,String> map=new HashMap<>();
        map.put("OrderNo",orderno);
        String json= JsonUtil.parseMapToJson(map);
        // The map is serialised to JSON and wrapped in a request body using the media type held in
        // ApplicationUtil.JSON.
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.UserOnlineOrderDe(body);
    }

    @Override
    public void onOnlineorderDeSuccess(BaseObjectBean<OnlineOrderFgDeBean> bean) {
        // A null bean or any code other than 1 leaves every view unchanged, and no message is
        // shown.
        if (bean!=null&&bean.getCode()==1){
            Glide.with(this).load(bean.getData().getImg()).into(iv);
            tv_no.setText(bean.getData().getOrderNumber());
            tv_time.setText(bean.getData().getCreaterTime());
            tv_name.setText(bean.getData().getGoosName());
            tv_money.setText(bean.getData().getOrderMoney());
            tv_state.setText(bean.getData().getOrderType());
            tv_jf.setText(bean.getData().getBonusPoints());
            tv_jftime.setText(bean.getData().getIntegralToUserTime());
            tv_type.setText(bean.getData().getState());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.myorder_de_layout;
    }
}
