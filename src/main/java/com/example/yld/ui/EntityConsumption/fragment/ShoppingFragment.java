/*
 * Hosts category tabs over a ViewPager of ShoppingBaseFragment pages. On lazy load it asks the
 * presenter for the categories. onShoppingListSuccess then builds three parallel lists of tab
 * titles, page fragments and TypeBean entries, each with a leading entry that uses category id
 * "0". The type icon opens TypeActivity with the TypeBean list as JSON. An EventBus event whose
 * title matches a tab title selects that tab. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView.
 */
package com.example.yld.ui.EntityConsumption.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.FoodPlazaBean;
import com.example.yld.bean.TypeBean;
import com.example.yld.contract.ShoppingFgContract;
import com.example.yld.presenter.ShoppingFgPresenter;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.util.JsonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingFragment extends BaseMvpFragment<ShoppingFgPresenter> implements ShoppingFgContract.View {

    @BindView(R.id.shopping_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.shopping_viewpager)
    ViewPager vp;
    @BindView(R.id.shopping_iv)
    ImageView iv_type;

    private MyPagerAdapter myPagerAdapter;
    /**
     * mlist, flist and tlist are parallel: index i is the same category as a tab title, a page and
     * a TypeBean.
     */
    private List<String> mlist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    private List<TypeBean> tlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_layout;
    }

    @Override
    protected void initView(View rootView) {
        mPresenter = new ShoppingFgPresenter();
        mPresenter.attachView(ShoppingFragment.this);
        // Registration happens here and is paired with unregister in onDestroyView, so events
        // reach only a fragment whose view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoading();
        mPresenter.ShoppingList();
    }

    @Override
    public void init() {
        iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 606 is used for this launch; the tab choice itself is handled in
                // onMessageEvent.
                startActivityForResult(new Intent(mContext, TypeActivity.class)
                        .putExtra("listjson", JsonUtil.parseListToJson(tlist))
                        .putExtra("type", "shopping"), 606);
            }
        });

    }

    @Override
    public void onShoppingListSuccess(BaseArrayBean<FoodPlazaBean> bean) {
        // The tabs are built only when the presenter returns at least one category.
        if (bean != null && bean.getData().size() > 0) {
            // The leading tab's page uses category id "0", the same default that
            // ShoppingBaseFragment starts with.
            mlist.add("全部");
            flist.add(ShoppingBaseFragment.newInstance("gw", "0"));
            TypeBean b = new TypeBean();
            b.setName(mlist.get(0));
            b.setImg("");
            tlist.add(b);
            for (int i = 0; i < bean.getData().size(); i++) {
                mlist.add(bean.getData().get(i).getClassname());
                flist.add(ShoppingBaseFragment.newInstance("gw", bean.getData().get(i).getClasssId()));
                TypeBean t = new TypeBean();
                t.setName(bean.getData().get(i).getClassname());
                t.setImg(bean.getData().get(i).getClassPic());
                tlist.add(t);
            }
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
            myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mlist, flist);
            vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            vp.setAdapter(myPagerAdapter);
            // Setting the offscreen limit to the tab count keeps every page alive, so each page
            // keeps its loaded list and filters when the user switches tabs.
            vp.setOffscreenPageLimit(mlist.size());
            tabLayout.setupWithViewPager(vp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        // Only events with msg "shopping" are handled; a tab whose title equals the event title is
        // selected, and if several match, the last one wins.
        if ("shopping".equals(bean.getMsg())) {
            for (int i = 0; i < mlist.size(); i++) {
                if (bean.getTitle().equals(mlist.get(i))) {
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
