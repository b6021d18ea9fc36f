/*
 * Fetches the URL of an activity-introduction page when the screen opens, and shows that page in
 * AgentWebActivity when the go button is tapped.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.IntroductionBean;
import com.example.yld.contract.IntroductionContract;
import com.example.yld.presenter.IntroductionPresenter;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.util.ToastUtil;

public class IntroductionActivity extends BaseMvpActivity<IntroductionPresenter> implements IntroductionContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.introduction_tvgo)
    TextView tv_go;
    /**
     * Empty until a successful reply stores the page address, so a tap before that passes "" to
     * the web screen.
     */
    private String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.introduction_layout;
    }

    @Override
    public void initView() {
        mPresenter = new IntroductionPresenter();
        mPresenter.attachView(this);
        tv_title.setText("活动介绍");
        mPresenter.IntroductionData();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroductionActivity.this, AgentWebActivity.class)
                        .putExtra("url", url)
                        .putExtra("name", "活动介绍"));
            }
        });
    }

    @Override
    public void onIntroductionDataSuccess(BaseObjectBean<IntroductionBean> data) {
        // Only a code of 1 stores the URL; otherwise the server message is shown and url keeps its
        // previous value.
        if (data != null && data.getCode() == 1) {
            url = data.getData().getUrl();
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }
}
