/*
 * Shows the user's points. initView asks the presenter for the point totals and a banner image,
 * and the callbacks write them into text and image views. The two record rows open
 * ExchangeJlActivity with the extra type "dh" or "hd". The exchange button sends the text
 * currently in tv_jf as IntegralNum, so it relies on onMyjfSuccess having filled that view. After
 * a successful exchange a dialog is shown and the totals are fetched again.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MyJfBean;
import com.example.yld.contract.MyIntegralContract;
import com.example.yld.presenter.MyIntegralPresenter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.AlertTsDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyIntegralActivity extends BaseMvpActivity<MyIntegralPresenter> implements MyIntegralContract.View{
    @BindView(R.id.myintegral_tvtitle)
    TextView tv_title;
    @BindView(R.id.myintegral_ivback)
    ImageView iv_back;
    @BindView(R.id.myintegral_rldhjl)
    RelativeLayout rl_dhjl;
    @BindView(R.id.myintegral_rlhdjl)
    RelativeLayout rl_hdjl;
    @BindView(R.id.myintegral_tvjfdh)
    TextView tv_dh;
    @BindView(R.id.myintegral_tvjfnum)
    TextView tv_jf;
    @BindView(R.id.myintegral_tvhejf_num)
    TextView tv_hdjf;
    @BindView(R.id.myintegral_tvsyjf_num)
    TextView tv_dhjf;
    @BindView(R.id.myintegral_ivtu)
    ImageView iv_tu;

    @Override
    public void initView() {
        // The presenter is attached before the two start-up requests, which are issued back to
        // back without waiting for each other.
        mPresenter=new MyIntegralPresenter();
        mPresenter.attachView(this);
        tv_title.setText("我的积分");
        initListener();
        mPresenter.Myjf();
        mPresenter.JfImg();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_dhjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyIntegralActivity.this,ExchangeJlActivity.class).putExtra("type","dh"));
            }
        });
        rl_hdjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyIntegralActivity.this,ExchangeJlActivity.class).putExtra("type","hd"));
            }
        });
        tv_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTqData();
            }
        });
    }

    @Override
    public void onMyjfSuccess(BaseObjectBean<MyJfBean> myJfBeanBaseObjectBean) {
        if (myJfBeanBaseObjectBean!=null){
            if (myJfBeanBaseObjectBean.getCode()==1){
                // Each value is appended to an empty string, so any type is shown through its
                // string form and a null shows as "null".
                tv_jf.setText(""+myJfBeanBaseObjectBean.getData().getUserIntegral());
                tv_hdjf.setText(""+myJfBeanBaseObjectBean.getData().getUserIntegralTotal());
                // Used points show as "0" when the value is null or equal to the empty string;
                // otherwise the value is shown as is.
                if (myJfBeanBaseObjectBean.getData().getUserIntegralUsed()==null||"".equals(myJfBeanBaseObjectBean.getData().getUserIntegralUsed())){
                    tv_dhjf.setText("0");
                }else {
                    tv_dhjf.setText(""+myJfBeanBaseObjectBean.getData().getUserIntegralUsed());
                }
            }
        }
    }
    /**
     * The amount is whatever tv_jf displays, so before the first points response arrives it is the
     * layout's initial text.
     */
    private void setTqData() {
        Map<String ,String> map=new HashMap<>();
        map.put("IntegralNum",tv_jf.getText().toString());
        String json= JsonUtil.parseMapToJson(map);
        RequestBody body= RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.JfTq(body);
    }

    @Override
    public void onJfTqSuccess(BaseObjectBean<String> stringBaseObjectBean) {
        if (stringBaseObjectBean!=null&&stringBaseObjectBean.getCode()==1){
            new AlertTsDialog(this).builder()
                    .setMsg("请耐心等待处理")
                    .setTitle("积分兑换申请成功")
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
            // The totals are fetched again so the shown points reflect the accepted exchange
            // request.
            mPresenter.Myjf();
        }else {
            ToastUtil.showShortToast(""+stringBaseObjectBean.getMsg());
        }
    }

    @Override
    public void onJfimgSuccess(BaseArrayBean<BannerBean> stringBaseObjectBean) {
        // Only the first banner's picurl is loaded into iv_tu; an empty list or a code other than
        // 1 falls through to the toast branch.
        if (stringBaseObjectBean!=null&&stringBaseObjectBean.getCode()==1&&stringBaseObjectBean.getData().size()>0){
            Glide.with(this).load(stringBaseObjectBean.getData().get(0).getPicurl()).into(iv_tu);
        }else {
            ToastUtil.showShortToast(""+stringBaseObjectBean.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myintegral_layout;
    }

}
