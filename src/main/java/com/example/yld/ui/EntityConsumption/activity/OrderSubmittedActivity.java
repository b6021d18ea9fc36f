/*
 * Shows the confirmation after an order is submitted, with the amount and estimated points taken
 * from the Intent, and offers two ways out. Both buttons first call finishspAllActivity on
 * ActivityUtils, the same utility GroundGoodsDeActivity passes itself to. One button then just
 * closes this page, and the other opens MyOrderActivity with type "1" before closing.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.ui.My.activity.MyOrderActivity;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.NumberUtils;

public class OrderSubmittedActivity extends BaseMvpActivity {

    /**
     * 商品订单
     */
    @BindView(R.id.title_tvname)
    TextView tv_title;
    @BindView(R.id.title_ivcancel)
    ImageView iv_back;
    @BindView(R.id.order_tvmoney)
    TextView tv_money;
    @BindView(R.id.order_tvsj)
    TextView tv_sj;
    @BindView(R.id.order_tvorder)
    TextView tv_order;
    @BindView(R.id.order_tvjf)
    TextView tv_jf;
    private String money="";
    private String jf="";

    @Override
    public void initView() {
        // Both extras are read as strings; money is shown after the currency sign, and jf is
        // formatted by NumberUtils.numberdMoney.
        money=getIntent().getStringExtra("money");
        jf=getIntent().getStringExtra("jf");

        tv_money.setText("￥" + money);

        // The points line is set only when jf is non-null and non-empty; otherwise the text from
        // the layout stays.
        if(jf!=null&&!"".equals(jf)){
            tv_jf.setText("请您在商家处完成支付，商家确认后，您可以获得约"+ NumberUtils.numberdMoney(jf)+"个积分");
        }
        tv_title.setText("订单提交成功");
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActivityUtils().finishspAllActivity();
                OrderSubmittedActivity.this.finish();
            }
        });

        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActivityUtils().finishspAllActivity();
                // The order list is started before this page finishes.
                startActivity(new Intent(OrderSubmittedActivity.this,MyOrderActivity.class).putExtra("type","1"));
                OrderSubmittedActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_layout;
    }
}
