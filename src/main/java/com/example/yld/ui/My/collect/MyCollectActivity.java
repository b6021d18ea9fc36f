/*
 * Hosts the favorites screen. initView sets the title and builds three tab titles, paired by index
 * with three MyCollectFragment pages of types "1", "2" and "3". It wires them into a TabLayout and
 * a NoScrollViewPager. The title and fragment lists must keep the same length and order, since
 * MyPagerAdapter receives both.
 */
package com.example.yld.ui.My.collect;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseMvpActivity {


    @BindView(R.id.title_ivback)
    ImageView titleIvback;
    @BindView(R.id.title_tvbackname)
    TextView titleTvbackname;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    NoScrollViewPager vp;

    private List<String> titlelist=new ArrayList<>();
    private List<Fragment> flist=new ArrayList<>();

    @Override
    public void initView() {

        titleTvbackname.setText("我的收藏");
        titlelist.add("网购商品");
        titlelist.add("实体商品");
        titlelist.add("实体商家");
        flist.add(MyCollectFragment.newInstance("1"));
        flist.add(MyCollectFragment.newInstance("2"));
        flist.add(MyCollectFragment.newInstance("3"));
        // A limit of 2 keeps both neighbors of the current page alive, so with three pages every
        // fragment is retained once created. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes
        // only the visible one.
        vp.setOffscreenPageLimit(2);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tl));
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titlelist,flist));
        tl.setupWithViewPager(vp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_collect_activity;
    }


    @OnClick(R.id.title_ivback)
    public void onViewClicked() {
        finish();
    }
}
