/*
 * Shows the user's points totals above two tabbed record lists, one for points received and one
 * for points sent. initView registers with EventBus and builds one IntegralBaseFragment per tab
 * title. It then links the ViewPager and TabLayout, selects the tab named by the "type" extra and
 * requests the totals. An EventBean titled "czjf" triggers a fresh request for the totals. The
 * title bar's extra button opens IntegralCenterActivity, and onDestroy unregisters from EventBus.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.IntegralGlBean;
import com.example.yld.contract.IntegralGlContract;
import com.example.yld.presenter.IntegralGlPresenter;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.My.fragment.IntegralBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralGlActivity extends BaseMvpActivity<IntegralGlPresenter> implements IntegralGlContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvaddrwm)
    TextView tv_addjf;
    @BindView(R.id.integralgl_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.integralgl_vp)
    ViewPager vp;
    @BindView(R.id.integralgl_tvsyjf)
    TextView tv_syjf;
    @BindView(R.id.integralgl_tvljjf)
    TextView tv_ljjf;
    @BindView(R.id.integralgl_tvscjf)
    TextView tv_scjf;
    private MyPagerAdapter myPagerAdapter;
    private List<String> titlelist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Index of the tab selected on opening, read from the "type" extra; only 0 and 1 match
     * existing tabs.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.integralgl_layout;
    }

    @Override
    public void initView() {
        mPresenter = new IntegralGlPresenter();
        mPresenter.attachView(this);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        tv_addjf.setVisibility(View.VISIBLE);
        tv_addjf.setText("获得积分");
        titlelist.add("获得积分");
        titlelist.add("送出积分");
        // Fragments are created in title order, so the fragment at position i belongs to
        // titlelist.get(i).
        for (int i = 0; i < titlelist.size(); i++) {
            flist.add(IntegralBaseFragment.newInstance(titlelist.get(i)));
        }
        tv_title.setText("积分管理");
        // With this behaviour, only the page on screen reaches the resumed state.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titlelist, flist);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        vp.setAdapter(myPagerAdapter);
        // The limit equals the page count (2), so both fragments stay alive while swiping.
        vp.setOffscreenPageLimit(titlelist.size());
        // setupWithViewPager creates the tabs from the adapter titles, so getTabAt(type) only
        // works after this call.
        tabLayout.setupWithViewPager(vp);
        tabLayout.getTabAt(type).select();
        mPresenter.IntegralGlData();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_addjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralGlActivity.this, IntegralCenterActivity.class));
            }
        });
    }

    @Override
    public void onIntegralGlDataSuccess(BaseObjectBean<IntegralGlBean> data) {
        if (data != null && data.getCode() == 1) {
            tv_syjf.setText("" + data.getData().getIntegral().getSurplusIntegral());
            tv_ljjf.setText("" + data.getData().getIntegral().getRechargeIntegral());
            tv_scjf.setText("" + data.getData().getIntegral().getSendIntegral());
        }
    }

    /**
     * Events are delivered on the main thread, and the presenter call starts a refresh that ends
     * in onIntegralGlDataSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // The literal is compared first, so an event with a null title is simply ignored.
        if ("czjf".equals(event.getTitle())) {
            mPresenter.IntegralGlData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
