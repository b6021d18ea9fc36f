/*
 * Shows a product-detail screen that only sets its header text and closes itself when the back
 * button is tapped.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;

/**
 * @title 商品详情
 */

public class CommodityDeActivity extends BaseMvpActivity {

    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.commodityde_layout;
    }

    @Override
    public void initView() {
        // The header text is fixed; no product data is read from the intent.
        tv_title.setText("商品详情");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
