/*
 * Builds a tabbed product browser for one id passed in the intent. initView reads the intent
 * extras, sets up the cart badge and asks the presenter for categories by posting that id as
 * MerchantId JSON. When onSjFlSuccess returns the list, a synthetic first entry is placed in
 * front, and each entry becomes a tab title, a TypeBean for the picker screen and a
 * CommodityListFragment, all at the same index. The picker's result selects a tab by name, and
 * EventBus events on the main thread refresh the cart badge and the item count until onDestroy
 * unregisters.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.bean.TypeBean;
import com.example.yld.contract.AllCommodityContract;
import com.example.yld.presenter.AllCommodityPresenter;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.EntityConsumption.fragment.CommodityListFragment;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllCommodityActivity extends BaseMvpActivity<AllCommodityPresenter> implements AllCommodityContract.View {


    @BindView(R.id.title_alltvbackname)
    TextView tv_title;
    @BindView(R.id.title_allivback)
    ImageView iv_back;
    @BindView(R.id.commoditylist_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.commoditylist_vp)
    ViewPager vp;
    @BindView(R.id.commoditylist_tvnum)
    TextView tv_num;
    @BindView(R.id.commoditylist_iv)
    ImageView iv_type;
    @BindView(R.id.title_allrlgwc)
    RelativeLayout rl_gwc;
    @BindView(R.id.title_alltvnum)
    TextView tv_gwcnum;

    private MyPagerAdapter myPagerAdapter;

    /**
     * titlelist, flist, fllist and tlist are filled together, so index i names the same category
     * in each; they are only appended to and never cleared.
     */
    private List<String> titlelist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();

    /**
     * initView overwrites these defaults with getStringExtra, which returns null for a missing
     * extra, so they can end up null.
     */
    private String type = "";
    private String sjid = "";
    private String title = "";
    private String issm = "";

    private List<MerchantProductBean.ListBean> fllist = new ArrayList<>();
    private List<TypeBean> tlist = new ArrayList<>();

    @Override
    public void initView() {
        // The presenter must be created and attached here because setSjfl, at the end of initView,
        // calls it.
        mPresenter = new AllCommodityPresenter();
        mPresenter.attachView(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent only fires while the
        // activity is alive.
        EventBus.getDefault().register(this);
        new ActivityUtils().addspActivity(this);
        type = getIntent().getStringExtra("type");
        sjid = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        issm = getIntent().getStringExtra("issm");
        // Calling equals on the literal avoids a NullPointerException when issm is null; any other
        // value hides the cart with INVISIBLE, which keeps its layout space.
        if ("yes".equals(issm)) {
            rl_gwc.setVisibility(View.VISIBLE);
            // The badge shows the cart list size, for example three items show "3"; it is hidden
            // for an empty or null list.
            if (ApplicationUtil.cartBean.getNlist() != null) {
                if (ApplicationUtil.cartBean.getNlist().size() > 0) {
                    tv_gwcnum.setVisibility(View.VISIBLE);
                    tv_gwcnum.setText(ApplicationUtil.cartBean.getNlist().size() + "");
                } else {
                    tv_gwcnum.setVisibility(View.GONE);
                }
            } else {
                tv_gwcnum.setVisibility(View.GONE);
                tv_gwcnum.setText("0");
            }
        } else {
            rl_gwc.setVisibility(View.INVISIBLE);
        }
        tv_title.setText(title);
        initListener();
        // The request goes out last, once the title and click listeners are in place.
        setSjfl();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current tlist as JSON; before categories arrive the list is empty.
                // Request code 707 is matched in onActivityResult.
                startActivityForResult(new Intent(AllCommodityActivity.this, TypeActivity.class)
                        .putExtra("listjson", JsonUtil.parseListToJson(tlist)).putExtra("type", "all"), 707);

            }
        });
        rl_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AllCommodityActivity.this, ShoppingCartActivity.class));
            }
        });
    }

    /**
     * Builds a body such as {"MerchantId": sjid} and sends it as JSON through the presenter.
     */
    private void setSjfl() {
        Map<String, String> map = new HashMap<>();
        map.put("MerchantId", sjid);
        String json = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.SjFlData(requestBody);
    }

    @Override
    public int getLayoutId() {
        return R.layout.allcommodity_layout;
    }

    @Override
    public void onSjFlSuccess(BaseObjectBean<MerchantProductBean> data) {
        // If any level is null, nothing is built and the pager stays without an adapter.
        if (data != null) {
            if (data.getData() != null) {
                if (data.getData().getList() != null) {
                    // The prepended entry has an empty id, so the fragment at index 0 gets an
                    // empty category id; its empty ReturnPrecent becomes that TypeBean's img.
                    MerchantProductBean.ListBean listBeanall = new MerchantProductBean.ListBean();
                    listBeanall.setCategoryName("全部");
                    listBeanall.setMechanterId("");
                    listBeanall.setReturnPrecent("");
                    listBeanall.setId("");
                    fllist.add(listBeanall);
                    fllist.addAll(data.getData().getList());
                    // For example, two server categories give three tabs, at indices 0 to 2.
                    for (int i = 0; i < fllist.size(); i++) {
                        TypeBean typeBean = new TypeBean();
                        typeBean.setName(fllist.get(i).getCategoryName());
                        typeBean.setImg(fllist.get(i).getReturnPrecent());
                        tlist.add(typeBean);
                        titlelist.add(fllist.get(i).getCategoryName());
                        flist.add(CommodityListFragment.newInstance(type, fllist.get(i).getId(), sjid, title, issm));
                    }
                    // With this behaviour only the visible fragment is moved to RESUMED;
                    // off-screen ones stop at STARTED.
                    myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titlelist, flist);
                    vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    vp.setAdapter(myPagerAdapter);
                    tabLayout.setupWithViewPager(vp);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local type hides the field. Every tab whose title equals the returned name is
        // selected in turn, so with duplicate names the last one wins; data is assumed non-null on
        // RESULT_OK.
        if (requestCode == 707) {
            if (resultCode == RESULT_OK) {
                String type = data.getStringExtra("type");
                for (int i = 0; i < titlelist.size(); i++) {
                    if (type.equals(titlelist.get(i))) {
                        tabLayout.getTabAt(i).select();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        // Unlike initView, an empty but non-null cart list here shows the badge as "0".
        if ("gwcnum".equals(bean.getTitle())) {
            if (ApplicationUtil.cartBean.getNlist() != null) {
                tv_gwcnum.setVisibility(View.VISIBLE);
                tv_gwcnum.setText(ApplicationUtil.cartBean.getNlist().size() + "");
            } else {
                tv_gwcnum.setVisibility(View.GONE);
                tv_gwcnum.setText("0");
            }
        } else if ("listnum".equals(bean.getTitle())) {
            // Appending "" turns a null message into the text "null".
            tv_num.setText(bean.getMsg() + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so that no further events reach the destroyed views.
        EventBus.getDefault().unregister(this);
    }
}
