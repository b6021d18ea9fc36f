/*
 * Hosts a two-tab pager, with FoodPlazaFragment and ShoppingFragment as its pages, plus a search
 * box, a scan button and a customer-service button. initView builds the tabs and their fragments,
 * wires the scan and service buttons, and picks the starting tab from the type argument. init
 * wires the search box, which passes the title of the selected tab. EventBus events can switch
 * tabs later, so the fragment registers in initView and unregisters in onDestroyView, once per
 * view lifetime.
 */
package com.example.yld.ui.EntityConsumption;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.EventBean;
import com.example.yld.ui.EntityConsumption.activity.EntitySearchActivity;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.EntityConsumption.fragment.FoodPlazaFragment;
import com.example.yld.ui.EntityConsumption.fragment.ShoppingFragment;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.KfUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.StatusBarUtil;
import com.example.yld.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntityConsumptionFragment extends BaseMvpFragment {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.online_title_tvsearch)
    TextView tv_search;
    @BindView(R.id.online_title_tvsm)
    ImageView iv_sm;
    @BindView(R.id.entity_ivkf)
    ImageView iv_kf;
    private MyPagerAdapter myPagerAdapter;
    /**
     * titlelist and flist are parallel: index 0 pairs the first title with FoodPlazaFragment and
     * index 1 the second with ShoppingFragment, and every getTabAt call below relies on this
     * order.
     */
    private List<String> titlelist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Holds the title of the selected tab. It starts as the first tab's title to match the pager's
     * first page and is sent as the type extra to EntitySearchActivity.
     */
    private String istype = "美食广场";

    private String type = "";

    @Override
    protected void initView(View root) {
        iv_sm.setVisibility(View.VISIBLE);
        tv_search.setHint("输入店铺名称");
        // getArguments() is dereferenced, so the fragment must be created with arguments, as
        // newInstance does; the type value itself may still be null.
        type = getArguments().getString("type");
        EventBus.getDefault().register(this);
        titlelist.add("美食广场");
        titlelist.add("逛街购物");
        flist.add(new FoodPlazaFragment());
        flist.add(new ShoppingFragment());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titlelist, flist);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        vp.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(vp);
        // This listener is added before the tab selections at the end of initView and in
        // onMessageEvent, so those selections also update istype.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                istype = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        iv_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera permission is checked first; only when it is granted does the login
                // state choose between the scanner and the login screen.
                if (CheckPermissionUtils.checkCameraPermission(mContext)) {
                    if (SpManager.getIsLogin()) {
                        startActivity(new Intent(mContext, TestScanActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
        iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KfUtil.setKf(mContext);
            }
        });
        // Only "gjgw" moves to the second tab; any other or null type leaves the first tab
        // selected.
        if (type != null) {
            if ("gjgw".equals(type)) {
                tabLayout.getTabAt(1).select();
            }
        }
    }


    @Override
    public void init() {
        StatusBarUtil.setLightMode(getActivity(), true);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, EntitySearchActivity.class).putExtra("type", istype));
            }
        });
    }

    /**
     * The light status bar is set again each time the fragment is shown, not only once in init.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setLightMode(getActivity(), true);
        }
    }

    /**
     * Runs on the main thread; "gjgw" selects index 1 and "msgc" selects index 0, and any other
     * title is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        if ("gjgw".equals(bean.getTitle())) {
            tabLayout.getTabAt(1).select();
        } else if ("msgc".equals(bean.getTitle())) {
            tabLayout.getTabAt(0).select();
        }
    }

    public static EntityConsumptionFragment newInstance(String type) {
        EntityConsumptionFragment fragment = new EntityConsumptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.entityconsumption_layout;
    }

}
