/*
 * Shows a tabbed product-category screen whose tabs come from a category-list request. The request
 * goes to the Taobao or Pinduoduo endpoint chosen by the "title" extra. Both success callbacks
 * prepend an "all" entry, then build one FlBaseFragment per category and one tab title per
 * category. They also build a TypeBean list for TypeActivity. When the pager is ready, they
 * preselect the tab whose ID equals the "name" extra. The category icon opens TypeActivity, whose
 * returned title selects the matching tab in onActivityResult.
 */
package com.example.yld.ui.OnlineConsumption.activity;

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
import com.example.yld.bean.OnlineTbTypeBean;
import com.example.yld.bean.TypeBean;
import com.example.yld.contract.OnlineClassificationContract;
import com.example.yld.presenter.OnlineificationPresenter;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.ui.OnlineConsumption.fragment.FlBaseFragment;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @title 商品分类
 */

public class ClassificationListActivity extends BaseMvpActivity<OnlineificationPresenter> implements OnlineClassificationContract.View {


    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.classfication_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.classfication_viewpager)
    ViewPager vp;
    @BindView(R.id.classfication_iv)
    ImageView iv_type;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Platform title from the intent; it picks the endpoint, prefixes the header text and is
     * passed to every page fragment.
     */
    private String title = "";
    /**
     * Category ID to preselect; compared against each entry's getID, not its title.
     */
    private String name = "";
    /**
     * mlist, flist, nlist and tlist are filled in the same loop, so one index refers to the same
     * category in all four.
     */
    private List<String> mlist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    private List<OnlineTbTypeBean.ListBean> nlist = new ArrayList<>();
    private List<TypeBean> tlist = new ArrayList<>();
    /**
     * Index of the tab to preselect; it stays -1 when no category ID matches name.
     */
    private int ispotion = -1;

    @Override
    public int getLayoutId() {
        return R.layout.classification_layout;
    }

    @Override
    public void initView() {
        mPresenter = new OnlineificationPresenter();
        mPresenter.attachView(this);
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        tv_title.setText(title + "商品");
        initListener();

        Map<String, String> map = new HashMap<>();
        // Requests page index 1 with 20 categories.
        map.put("pageIndex", 1 + "");
        map.put("pageSize", 20 + "");
        String s = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s);
        if ("淘宝".equals(title)) {
            mPresenter.TbTypeList(body);
        } else {
            mPresenter.PddTypeList(body);
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pick a category; the chosen tab title comes back in onActivityResult
                startActivityForResult(new Intent(ClassificationListActivity.this, TypeActivity.class)
                        .putExtra("listjson", JsonUtil.parseListToJson(tlist)).putExtra("type", "class"), 909);
            }
        });
    }

    @Override
    public void PddTypeListSuccess(BaseObjectBean<OnlineTbTypeBean> bean) {
        if (bean != null && bean.getCode() == 1) {
            // The "all" entry has an empty ID and is always tab 0, so with three server categories
            // there are four tabs and server categories start at index 1.
            OnlineTbTypeBean.ListBean bean1 = new OnlineTbTypeBean.ListBean();
            bean1.setTitleA("全部");
            bean1.setID("");
            bean1.setClickUrl("");
            bean1.setCatPhoto("");
            nlist.add(bean1);
            nlist.addAll(bean.getData().getList());
            for (int i = 0; i < nlist.size(); i++) {
                // Later matches overwrite earlier ones, so with duplicate IDs the last index wins;
                // name equal to "" matches the "all" entry at index 0.
                if (name.equals(nlist.get(i).getID())) {
                    ispotion = i;
                }
                TypeBean bean2 = new TypeBean();
                bean2.setImg(nlist.get(i).getCatPhoto());
                bean2.setName(nlist.get(i).getTitleA());
                tlist.add(bean2);

                mlist.add(nlist.get(i).getTitleA());
                flist.add(FlBaseFragment.newInstance(title, nlist.get(i).getID()));
            }
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mlist, flist);
            vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            vp.setAdapter(myPagerAdapter);
            // The limit equals the page count, so every category fragment stays alive instead of
            // being destroyed when off screen.
            vp.setOffscreenPageLimit(mlist.size());
            tabLayout.setupWithViewPager(vp);
            // Preselection has to come after setupWithViewPager, since the tabs only exist once
            // the pager is attached.
            if (ispotion != -1) {
                tabLayout.getTabAt(ispotion).select();
            }
        }
    }

    @Override
    public void TbTypeListSuccess(BaseObjectBean<OnlineTbTypeBean> bean) {
        // Same construction as PddTypeListSuccess; only the request that produced the data
        // differs.
        if (bean != null && bean.getCode() == 1) {
            OnlineTbTypeBean.ListBean bean1 = new OnlineTbTypeBean.ListBean();
            bean1.setTitleA("全部");
            bean1.setID("");
            bean1.setClickUrl("");
            bean1.setCatPhoto("");
            nlist.add(bean1);
            nlist.addAll(bean.getData().getList());
            for (int i = 0; i < nlist.size(); i++) {
                if (name.equals(nlist.get(i).getID())) {
                    ispotion = i;
                }
                TypeBean bean2 = new TypeBean();
                bean2.setImg(nlist.get(i).getCatPhoto());
                bean2.setName(nlist.get(i).getTitleA());
                tlist.add(bean2);
                mlist.add(nlist.get(i).getTitleA());
                flist.add(FlBaseFragment.newInstance(title, nlist.get(i).getID()));
            }
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mlist, flist);
            vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            vp.setAdapter(myPagerAdapter);
            vp.setOffscreenPageLimit(mlist.size());
            tabLayout.setupWithViewPager(vp);
            if (ispotion != -1) {
                tabLayout.getTabAt(ispotion).select();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the returned "type" string against tab titles; each equal title selects its
        // tab, so the last matching tab stays selected.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("type");
            for (int i = 0; i < mlist.size(); i++) {
                if (type.equals(mlist.get(i))) {
                    tabLayout.getTabAt(i).select();
                }
            }
        }
    }
}
