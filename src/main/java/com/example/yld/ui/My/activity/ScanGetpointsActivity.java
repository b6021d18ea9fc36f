/*
 * Shows an identity number and a QR code image, both requested from the server. initView attaches
 * a new presenter and fires two independent requests. Each reply arrives in its own callback and
 * fills only its own view, so the two may return in either order. Replies without code 1 are
 * ignored and leave the views as laid out.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.UserPassportNoBean;
import com.example.yld.bean.VerificationNumBean;
import com.example.yld.contract.ScangetPointsContract;
import com.example.yld.presenter.ScangetPointsPresenter;

public class ScanGetpointsActivity extends BaseMvpActivity<ScangetPointsPresenter> implements ScangetPointsContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.scangetpoints_tvno)
    TextView tv_no;
    @BindView(R.id.scangetpoints_iv)
    ImageView iv_tu;
    @Override
    public int getLayoutId() {
        return R.layout.scangetpoints_layout;
    }

    @Override
    public void initView() {
        mPresenter = new ScangetPointsPresenter();
        mPresenter.attachView(this);

        tv_title.setText("基本信息");

        mPresenter.GetUserNo();
        mPresenter.GetEwm();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onUserNoSuccess(BaseObjectBean<UserPassportNoBean> bean) {
        if(bean != null && bean.getCode() == 1){
            tv_no.setText("消费者身份号："+bean.getData().getPassportNo());
        }
    }

    @Override
    public void onEwmSuccess(BaseObjectBean<VerificationNumBean> bean) {
        if(bean != null && bean.getCode() == 1){
            setivData(bean.getData().getQRcodeImagePath());
        }
    }

    private void setivData(String qrCodeImagePath) {
        RequestOptions options  = new RequestOptions();
        // Both caches are bypassed so the QR image is fetched fresh on every load instead of
        // showing an earlier copy.
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

        // If the path cannot be loaded, the image view shows the error drawable instead.
        Glide.with(this)
                .load(qrCodeImagePath)
                .apply(options)
                .error(R.mipmap.icon_mapno)
                .into(iv_tu);
    }
}
