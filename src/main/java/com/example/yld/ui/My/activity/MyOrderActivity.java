/*
 * Shows the user's orders on two tabs, online shopping orders and ground consumption orders, each
 * held by its own fragment in a ViewPager that is linked to a TabLayout. initView builds the
 * titles and fragments, attaches the adapter and tab link, selects the starting tab from the
 * "type" intent extra and only then calls initListener. The order appeal link in the title bar is
 * visible only while the online tab is selected, and it opens OrderAppealActivity.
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
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.My.fragment.EmtotyOrderFragment;
import com.example.yld.ui.My.fragment.OnlineOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends BaseMvpActivity {

    @BindView(R.id.myorder_tablayout)
    TabLayout tabLayout;//标签栏布局
    @BindView(R.id.myorder_viewpager)
    ViewPager vp;//我的订单内容
    @BindView(R.id.title_ivback)
    ImageView iv_back;//返回图标
    @BindView(R.id.title_tvbackname)
    TextView tv_title;//标题
    @BindView(R.id.title_tvorder)
    TextView tv_order;//订单申诉

    /**
     * Tab titles. Each index must match the fragment at the same index in flist, and the first
     * entry is also the text that onTabSelected compares against.
     */
    private List<String> titlelist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;
    /**
     * Always replaced in initView by the intent extra. If the extra is missing the value becomes
     * null, which fails the "0" check and opens the second tab.
     */
    private String type="0";//跳转类型 0 线上购物订单 其他 地面消费订单
    @Override
    public void initView() {
        type=getIntent().getStringExtra("type");
        tv_title.setText("我的订单");
        tv_order.setVisibility(View.VISIBLE);
        titlelist.add("线上购物订单");
        titlelist.add("地面消费订单");
        flist.add(new OnlineOrderFragment());
        flist.add(new EmtotyOrderFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is moved to
        // the resumed state.
        myPagerAdapter=new MyPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,titlelist,flist);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        vp.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(vp);//将TabLayout和ViewPager关联起来。
        // Visibility is set here directly because the tab selected listener is added later in
        // initListener, so it does not fire for this first selection.
        if ("0".equals(type)){
            tabLayout.getTabAt(0).select();
            tv_order.setVisibility(View.VISIBLE);
        }else {
            tabLayout.getTabAt(1).select();
            tv_order.setVisibility(View.GONE);
        }
        initListener();

    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyOrderActivity.this,OrderAppealActivity.class));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches the tab by its text, so this literal has to stay the same as the first
                // title in titlelist. Any other tab hides the appeal link.
                if ("线上购物订单".equals(tab.getText())){
                    tv_order.setVisibility(View.VISIBLE);
                }else {
                    tv_order.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.myorder_layout;
    }

}
