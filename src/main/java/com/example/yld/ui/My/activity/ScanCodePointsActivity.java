/*
 * Lets a merchant award reward points to a member: it takes the member's mobile number, the spend
 * amount and a return percentage, shows a preview of the points and submits the entry. initView
 * pre-fills the mobile number from the launching intent and asks the presenter for the currency
 * rate and the merchant details. Those replies come back through onRmbRateSuccess and
 * onSjInfoSuccess in whatever order the network delivers them. The preview is recomputed when the
 * amount or percentage changes and when the rate arrives, and is skipped while any of the three
 * values is empty.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.contract.ScanCodePointsContract;
import com.example.yld.presenter.ScanCodePointsPresenter;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.NumberUtils;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ScanCodePointsActivity extends BaseMvpActivity<ScanCodePointsPresenter> implements ScanCodePointsContract.View{
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivscan)
    ImageView iv_scan;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.scancodepoints_etnum)
    EditText et_num;
    @BindView(R.id.scancodepoints_etmoney)
    EditText et_money;
    @BindView(R.id.scancodepoints_etbl)
    EditText et_bl;
    @BindView(R.id.scancodepoints_tvnumber)
    TextView tv_number;
    @BindView(R.id.scancodepoints_tvyes)
    TextView tv_yes;
    /**
     * Holds the "num" extra; getStringExtra gives null when the extra is absent, which the check
     * in initView allows for.
     */
    private String yhnum="";
    /**
     * Rate text from the server; it stays empty until onRmbRateSuccess succeeds, and every preview
     * calculation is skipped while it is empty.
     */
    private String rmbrate="";
    /**
     * Time of the last accepted submit click in milliseconds; 0 means none yet, so the first click
     * is never throttled.
     */
    private long startTime;
    @Override
    public int getLayoutId() {
        return R.layout.scancodepoints_layout;
    }

    @Override
    public void initView() {
        yhnum = getIntent().getStringExtra("num");
        mPresenter = new ScanCodePointsPresenter();
        // The presenter is attached before the two requests below so that their replies have a
        // view to be delivered to.
        mPresenter.attachView(this);

        tv_title.setText("扫码返奖励积分");
        iv_scan.setVisibility(View.VISIBLE);

        if(yhnum!=null&&!"".equals(yhnum)){
            et_num.setText(yhnum);
        }

        NumberUtils.setPricePoint(et_money);
        mPresenter.RmbRateData();//人民币兑换比例
        mPresenter.SjInfo();//商家详细信息

        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the scanner needs camera permission; when logged in, the scanner
                // replaces this screen, otherwise login opens on top and this screen stays.
                if(CheckPermissionUtils.checkCameraPermission(ScanCodePointsActivity.this)){
                    if(SpManager.getIsLogin()) {
                        startActivity(new Intent(ScanCodePointsActivity.this, TestScanActivity.class));
                        finish();
                    }else {
                        startActivity(new Intent(ScanCodePointsActivity.this, LoginActivity.class));
                    }
                }else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();
                if(startTime!=0) {
                    //5秒的防点击
                    if (now - startTime <= 5 * 1000) {
                        ToastUtil.showShortToast("您点击太快了，请稍后再试");
                        return;
                    }
                }
                startTime = now;
                setData();
            }
        });


        //返奖励积分比例输入监听
        et_bl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads both fields rather than charSequence, so the same product results
                // whichever field changed; amount 200, percentage 5 and rate 10 give 200 * 5 * 10
                // / 100 = 100 before formatting.
                if(!"".equals(et_money.getText().toString())&&!"".equals(et_bl.getText().toString())&&!"".equals(rmbrate)) {

                    Double je = Double.valueOf(et_money.getText().toString())
                            * Double.valueOf(et_bl.getText().toString())
                            * Double.valueOf(rmbrate)
                            / 100;
                    tv_number.setText(NumberUtils.numberdintMoney(String.valueOf(je)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the percentage watcher so the preview also follows edits to the amount.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(!"".equals(et_bl.getText().toString())&&!"".equals(et_money.getText().toString())&&!"".equals(rmbrate)) {

                    Double je = Double.valueOf(et_money.getText().toString())
                            * Double.valueOf(et_bl.getText().toString())
                            * Double.valueOf(rmbrate)
                            / 100;
                    tv_number.setText(NumberUtils.numberdintMoney(String.valueOf(je)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //提交扫码返奖励积分数据
    private void setData() {
        // The values are sent as the text exactly as entered, not parsed into numbers.
        Map<String,Object> map = new HashMap<>();
        map.put("Mobile",et_num.getText().toString());// 会员手机号
        map.put("SpendMoney",et_money.getText().toString());// 消费金额
        map.put("Rate",et_bl.getText().toString());// 返奖励积分比例

        String data = JsonUtil.parseMapToJson(map);
        // The JSON text is wrapped as a request body carrying the media type held in
        // ApplicationUtil.JSON.
        RequestBody rb = RequestBody.create(ApplicationUtil.JSON,data);

        mPresenter.SjFxJfData(rb);
    }

    @Override
    public void onSjFxJfSuccess(BaseObjectBean<String> bean) {
        // Code 1 marks success: the returned data is shown, IntegralGlActivity opens with a type
        // extra of 1, and this screen closes.
        if(bean != null && bean.getCode() == 1) {
            ToastUtil.showShortToast(""+bean.getData());

            startActivity(new Intent(this,IntegralGlActivity.class)
                    .putExtra("type",1));
            finish();
        }else {
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    @Override
    public void onRmbRateSuccess(BaseObjectBean<String> bean) {
        if(bean != null && bean.getCode() == 1){
            // Recomputes here too because both fields may have been filled before the rate
            // arrived; without this the preview would stay blank until the next edit.
            rmbrate = bean.getData();
            if(!"".equals(et_money.getText().toString())&&!"".equals(et_bl.getText().toString())&&!"".equals(rmbrate)) {
                Double je = Double.valueOf(et_money.getText().toString())
                        * Double.valueOf(et_bl.getText().toString())
                        * Double.valueOf(rmbrate)
                        / 100;
                tv_number.setText(NumberUtils.numberdintMoney(String.valueOf(je)));
            }
        }else {
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    @Override
    public void onSjInfoSuccess(BaseObjectBean<MySjInfoBean> bean) {
        if(bean != null && bean.getCode() == 1){
            // Setting the percentage fires the et_bl watcher, which updates the preview if the
            // amount and rate are already present.
            et_bl.setText(bean.getData().getReturnPercent());
        }
    }
}
