/*
 * Builds the food area's tab strip: it loads the category list and creates one
 * FoodPlazaBaseFragment per category, led by an all-categories tab with id "0". mlist (tab
 * titles), flist (pages) and tlist (entries for the type screen) are filled in step, so one index
 * refers to the same category in all three. The type icon sends tlist as JSON to the type screen.
 * An EventBus message tagged "food" selects the tab whose title matches. The subscription lasts
 * from initView to onDestroyView.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.FoodPlazaBean;
import com.example.yld.bean.TypeBean;
import com.example.yld.contract.FoodPlazaFgContract;
import com.example.yld.presenter.FoodPlazaFgPresenter;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.util.JsonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodPlazaFragment extends BaseMvpFragment<FoodPlazaFgPresenter> implements FoodPlazaFgContract.View {
    @BindView(R.id.shopping_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.shopping_viewpager)
    ViewPager vp;
    @BindView(R.id.shopping_iv)
    ImageView iv_type;

    private MyPagerAdapter myPagerAdapter;
    /**
     * Tab titles; the first is always '全部' once any categories have loaded.
     */
    private List<String> mlist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Name and image per tab, serialized for the type screen; the first entry has an empty image.
     */
    private List<TypeBean> tlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_layout;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new FoodPlazaFgPresenter();
        mPresenter.attachView(this);

        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoading();
        mPresenter.FoodPlazaList();
    }

    @Override
    public void init() {
        iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TypeActivity.class)
                        .putExtra("listjson", JsonUtil.parseListToJson(tlist))
                        .putExtra("type", "food")
                );
            }
        });
    }

    @Override
    public void onFoodPlazaListSuccess(BaseArrayBean<FoodPlazaBean> data) {
        // Tabs are built only for a non-empty list; with no categories the pager stays without an
        // adapter.
        if (data != null && data.getData().size() > 0) {
            mlist.add("全部");
            // The all-categories tab uses category id "0"; every tab passes "ms" as its title.
            flist.add(FoodPlazaBaseFragment.newInstance("ms", "0"));

            TypeBean bean = new TypeBean();
            bean.setName(mlist.get(0));
            bean.setImg("");
            tlist.add(bean);
            for (int i = 0; i < data.getData().size(); i++) {
                mlist.add(data.getData().get(i).getClassname());
                flist.add(FoodPlazaBaseFragment.newInstance("ms", data.getData().get(i).getClasssId()));

                TypeBean bean2 = new TypeBean();
                bean2.setName(data.getData().get(i).getClassname());
                bean2.setImg(data.getData().get(i).getClassPic());
                tlist.add(bean2);
            }

            // With 2 categories returned, the three lists hold 3 entries each and the pager shows
            // 3 tabs.
            myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mlist, flist);
            vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            vp.setAdapter(myPagerAdapter);
            // The limit equals the tab count, so no page is destroyed when the user swipes away;
            // with 3 tabs it is 3.
            vp.setOffscreenPageLimit(mlist.size());
            tabLayout.setupWithViewPager(vp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        if ("food".equals(event.getMsg())) {
            // Compares titles, not ids; with no match nothing changes, and if several titles
            // match, the last one ends up selected.
            for (int i = 0; i < mlist.size(); i++) {
                if (event.getTitle().equals(mlist.get(i))){
                    tabLayout.getTabAt(i).select();
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
