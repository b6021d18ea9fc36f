/*
 * Builds a home screen from several independent server requests made through HomePresenter, and
 * sends taps on it to other screens or to EventBus. Each set* method only starts a request. The
 * matching on*Success callback of HomeContract.View appends the result to a field list and hands
 * that list to an adapter or view. The same lists are read by the click listeners, which index
 * them by tapped position. They are emptied by the pull-to-refresh and city-picker handlers before
 * those handlers ask again. initView must create the presenter before init runs, and init builds
 * the adapters before initListener attaches listeners to them.
 */
package com.example.yld.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.HomeMerchanterBean;
import com.example.yld.bean.HomeProductsTypeBean;
import com.example.yld.bean.HomeTopBean;
import com.example.yld.bean.HomeTypeBean;
import com.example.yld.bean.HomeYhBean;
import com.example.yld.bean.MyIconModel;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.WebMessageBean;
import com.example.yld.contract.HomeContract;
import com.example.yld.presenter.HomePresenter;
import com.example.yld.ui.BusinessSchool.activity.SchoolDeActivity;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.My.activity.MyIntegralActivity;
import com.example.yld.ui.My.activity.UpdateActivity;
import com.example.yld.ui.OnlineConsumption.activity.ClassificationListActivity;
import com.example.yld.ui.home.activity.SearchActivity;
import com.example.yld.ui.home.adapter.HomeTypeAdapter;
import com.example.yld.ui.home.adapter.ImageAdapter;
import com.example.yld.ui.home.adapter.MerchanterAdapter;
import com.example.yld.ui.home.adapter.YhAdapter;
import com.example.yld.ui.home.fragment.BaseHomeFragment;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.IntentUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.KfUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.StatusBarUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.util.VersionUtil;
import com.example.yld.views.PageGridView;
import com.example.yld.weight.AlertYsXyDialog;
import com.example.yld.weight.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 首页fragment
 */

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_gv)
    PageGridView gv;
    @BindView(R.id.home_tvshape)
    MarqueeTextView tv_scroll;
    @BindView(R.id.home_rcvtype)
    RecyclerView rcv_type;
    @BindView(R.id.home_tvgjdz)
    TextView tv_gjdz;
    @BindView(R.id.home_gjrcv)
    RecyclerView rcv_gj;
    @BindView(R.id.home_tvgjall)
    TextView tv_gjall;
    @BindView(R.id.home_gjtvno)
    TextView tv_gjtvno;
    @BindView(R.id.home_sjgc_rcv)
    RecyclerView rcv_gc;
    @BindView(R.id.home_tvgwdz)
    TextView tv_gcdz;
    @BindView(R.id.home_tvgwall)
    TextView tv_gwall;
    @BindView(R.id.home_yhrcv)
    RecyclerView rcv_yh;
    @BindView(R.id.home_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.home_vp)
    ViewPager vp;
    @BindView(R.id.home_ivkf)
    ImageView iv_kf;
    @BindView(R.id.home_srl)
    RefreshLayout srl;
    @BindView(R.id.home_gctvno)
    TextView tv_gctvno;
    @BindView(R.id.online_title_tvsearch)
    TextView tv_search;
    @BindView(R.id.online_title_tvsm)
    ImageView iv_sm;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Kept so the listener from the previous products response can be removed before a new one is
     * added to the pager.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;
    /**
     * Icon grid items built by onHomeTopTypeSuccess; the grid click handler reads the entry at the
     * tapped position, so this list and the grid's data must stay in step.
     */
    private List<MyIconModel> mtypelist = new ArrayList<>();
    private List<HomeTypeBean> typelist = new ArrayList<>();
    /**
     * Merchants of type "0", shown in rcv_gj and opened by position from its click listener.
     */
    private List<HomeMerchanterBean.MerchantsBean> gjlist = new ArrayList<>();
    /**
     * Merchants of type "1", shown in rcv_gc and opened by position from its click listener.
     */
    private List<HomeMerchanterBean.MerchantsBean> gclist = new ArrayList<>();
    private List<HomeYhBean.SysCategorysVoABean> yhlist = new ArrayList<>();
    private HomeTypeAdapter typeAdapter;
    private MerchanterAdapter gjadapter, gcadapter;
    private YhAdapter yhAdapter;
    /**
     * Marquee text built by appending each notice, so it must be reset to empty before notices are
     * requested again.
     */
    private String msg = "";
    /**
     * City ids sent as CityID in the two merchant requests; empty until a city is picked, and
     * refresh does not reset them, so a refresh keeps the chosen city.
     */
    private String gccityid = "",gwcityid = "";
    private List<String> titlelist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    /**
     * City names and their ids are filled in parallel from the same response, so index n of a name
     * list matches index n of its id list.
     */
    private List<String> gjcitylist = new ArrayList<>(), gccitylist = new ArrayList<>(), gjcityidlist = new ArrayList<>(), gccityidlist = new ArrayList<>();
    /**
     * Copy of the last banner data, read by the banner click listener at click time.
     */
    private List<BannerBean> bannerlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    /**
     * init and every set* method call mPresenter, so the presenter is created and given this view
     * here, before any of them can run.
     */
    @Override
    protected void initView(View view) {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
    }

    /**
     * Sets up the four lists, starts every home request, attaches the listeners and checks for an
     * update; only the update check and the dialog are not repeated on refresh.
     */
    @Override
    public void init() {
        iv_sm.setVisibility(View.VISIBLE);
        StatusBarUtil.setLightMode(getActivity(), true);
        srl.setEnableLoadMore(false);
        //分类列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the recommended categories scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_type.setLayoutManager(layoutManager);
        typeAdapter = new HomeTypeAdapter(R.layout.type_item_layout, typelist, mContext);
        rcv_type.setAdapter(typeAdapter);
        //国际
        LinearLayoutManager gjmanager = new LinearLayoutManager(mContext);
        gjmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_gj.setLayoutManager(gjmanager);
        // A divider between neighbouring merchant cards; the same setup is repeated for the type
        // "1" list below.
        rcv_gj.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL));
        gjadapter = new MerchanterAdapter(R.layout.merchanter_item_layout, gjlist, mContext);
        rcv_gj.setAdapter(gjadapter);
        //国内
        LinearLayoutManager gcmanager = new LinearLayoutManager(mContext);
        gcmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_gc.setLayoutManager(gcmanager);
        rcv_gc.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL));
        gcadapter = new MerchanterAdapter(R.layout.merchanter_item_layout, gclist, mContext);
        rcv_gc.setAdapter(gcadapter);
        //优惠
        rcv_yh.setLayoutManager(new LinearLayoutManager(mContext));
        yhAdapter = new YhAdapter(R.layout.yh_layout, yhlist, mContext);
        rcv_yh.setAdapter(yhAdapter);


        // The order of these calls only sets the order in which requests start; each result is
        // applied on its own by its callback, so no step relies on another having finished.
        setBanner();
        setTopType();
        hometype();
        setMsg();
        setMerchanter();
        setMsgc();
        setYhData();
        setProducts();
        // Must come after the adapters above are built, because it registers item click listeners
        // on them.
        initListener();
        // Shown when the stored flag is set; the negative button closes the host activity, so the
        // home screen is left if the dialog is declined.
        if (SpManager.getFlag()) {
            new AlertYsXyDialog(mContext).builder().setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            }).show();
        }
        // Runs once per init; the answer goes to onGetUpdateInfoSuccess.
        mPresenter.getUpdateInfo();
    }

    private void initListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user sends the authorization request; its answer decides in
                // TbSqSuccess whether the search screen opens.
                if (SpManager.getIsLogin()) {
                    mPresenter.TaoBaoSq();
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Category type "1" chooses one fixed title extra and any other type the second
                // one; the class id goes in the "name" extra either way.
                if ("1".equals(typelist.get(i).getType())) {
                    startActivity(new Intent(mContext, ClassificationListActivity.class).putExtra("title", "拼多多").putExtra("name", typelist.get(i).getClassid()));
                } else {
                    startActivity(new Intent(mContext, ClassificationListActivity.class).putExtra("title", "淘宝").putExtra("name", typelist.get(i).getClassid()));

                }
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The success callbacks append to these lists and to the marquee text, so they
                // are emptied before the requests are sent again.
                mtypelist.clear();
                // bannerlist, titlelist and flist are not cleared here because their callbacks
                // replace them outright instead of appending.
                typelist.clear();
                typeAdapter.notifyDataSetChanged();
                gjlist.clear();
                gjadapter.notifyDataSetChanged();
                gclist.clear();
                gcadapter.notifyDataSetChanged();
                gjcitylist.clear();
                gjcityidlist.clear();
                gccitylist.clear();
                gccityidlist.clear();
                yhlist.clear();
                yhAdapter.notifyDataSetChanged();
                // Reset here because onHomeMsgSuccess appends to it; without this the notices
                // would repeat after each refresh.
                msg = "";

                setBanner();
                setTopType();
                hometype();
                setMsg();
                setMerchanter();
                setMsgc();
                setYhData();
                setProducts();
            }
        });

        // The picker is rebuilt on each tap and filled with whatever cities the last type "1"
        // response added to gccitylist.
        tv_gcdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // With no cities loaded, confirming the picker changes nothing.
                        if (gccitylist.isEmpty()) {
                            return;
                        }
                        // Name and id come from the same index, e.g. cities [A, B] with ids [10,
                        // 20]: picking index 1 shows B and sets gccityid to "20".
                        tv_gcdz.setText(gccitylist.get(options1));
                        gccityid = gccityidlist.get(options1);
                        // Both city lists and the merchants are emptied because onHomeMsGcSuccess
                        // appends to them; the new request then sends the picked CityID.
                        gccityidlist.clear();
                        gccitylist.clear();
                        gclist.clear();
                        gcadapter.notifyDataSetChanged();
                        setMsgc();
                    }
                }).setOutSideCancelable(false).setSelectOptions(0).setCancelText("取消").setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3)).setSubmitColor(getResources().getColor(R.color.bg_f3)).build();
                pvOptions.show();
                pvOptions.setPicker(gccitylist);
            }
        });

        // Same flow as the picker above, but for the type "0" list, storing the choice in gwcityid
        // and asking again through setMerchanter.
        tv_gjdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (gjcitylist.isEmpty()) {
                            return;
                        }
                        // Name and id are taken from the same index, so the shown city and the id
                        // sent next always match.
                        tv_gjdz.setText(gjcitylist.get(options1));
                        gwcityid = gjcityidlist.get(options1);
                        gjcityidlist.clear();
                        gjcitylist.clear();
                        gjlist.clear();
                        gjadapter.notifyDataSetChanged();
                        setMerchanter();
                    }
                }).setOutSideCancelable(false).setSelectOptions(0).setCancelText("取消").setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3)).setSubmitColor(getResources().getColor(R.color.bg_f3)).build();
                pvOptions.show();
                pvOptions.setPicker(gjcitylist);
            }
        });

        // Chooses the action by the item's name, not by its position, so the grid order from the
        // server does not matter.
        gv.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The first three names post an EventBean whose title is "gw", "gj" or "gc" to
                // EventBus, to be handled by a subscriber elsewhere.
                if ("网上购物".equals(mtypelist.get(position).getName())) {
                    EventBean eventBean = new EventBean();
                    eventBean.setTitle("gw");
                    EventBus.getDefault().post(eventBean);
                } else if ("逛街购物".equals(mtypelist.get(position).getName())) {
                    EventBean eventBean = new EventBean();
                    eventBean.setTitle("gj");
                    EventBus.getDefault().post(eventBean);
                } else if ("美食广场".equals(mtypelist.get(position).getName())) {
                    EventBean eventBean = new EventBean();
                    eventBean.setTitle("gc");
                    EventBus.getDefault().post(eventBean);
                } else if ("视频介绍".equals(mtypelist.get(position).getName())) {
                    // For these items the record ID stored as lotId is sent as "id".
                    startActivity(new Intent(mContext, SchoolDeActivity.class).putExtra("id", mtypelist.get(position).getLotId()).putExtra("name", mtypelist.get(position).getName()));
                } else if ("新手指南".equals(mtypelist.get(position).getName())) {
                    startActivity(new Intent(mContext, SchoolDeActivity.class).putExtra("id", mtypelist.get(position).getLotId()).putExtra("name", mtypelist.get(position).getName()));
                } else if ("积分兑换".equals(mtypelist.get(position).getName())) {
                    // A logged-out user goes to login; a logged-in user opens the points screen
                    // only when the user type is 0, and any other type does nothing.
                    if (SpManager.getIsLogin()) {
                        if (SpManager.getUserType() == 0) {
                            startActivity(new Intent(mContext, MyIntegralActivity.class));
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (mtypelist.get(position).getName().contains("问") && mtypelist.get(position).getName().contains("答")) {
                    // getId holds the class URL copied from AppHomeClassUrl in
                    // onHomeTopTypeSuccess, so it is passed here as the page URL. The contains
                    // checks match a name holding both characters anywhere in it.
                    startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", mtypelist.get(position).getId()).putExtra("name", mtypelist.get(position).getName()));
                } else if (mtypelist.get(position).getName().contains("公") && mtypelist.get(position).getName().contains("告")) {
                    //跳转公告
                    startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", mtypelist.get(position).getId()).putExtra("name", mtypelist.get(position).getName()));
                } else if (TextUtils.equals("优惠活动", mtypelist.get(position).getName())) {
                    // TextUtils.equals compares strings and returns true when both are null.
                    startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", mtypelist.get(position).getId()).putExtra("name", mtypelist.get(position).getName()));
                } else {
                    // Any name not matched above hands its class URL to IntentUtils.setIeIntent.
                    IntentUtils.setIeIntent(mContext, mtypelist.get(position).getId());
                }
            }
        });

        tv_gjall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the same "gj" event as the matching grid item, so both entries lead to the
                // same place.
                EventBean eventBean = new EventBean();
                eventBean.setTitle("gj");
                EventBus.getDefault().post(eventBean);
            }
        });

        tv_gwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts "gc", the same title as the matching grid item.
                EventBean eventBean = new EventBean();
                eventBean.setTitle("gc");
                EventBus.getDefault().post(eventBean);
            }
        });

        gjadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Type "0" merchants open the detail screen with type "gw" and issm "no".
                startActivity(new Intent(mContext, BusinessDeActivity.class).putExtra("type", "gw").putExtra("id", gjlist.get(i).getMerchantid()).putExtra("issm", "no"));
            }
        });

        gcadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Type "1" merchants open the same screen with type "ms" and no issm extra.
                startActivity(new Intent(mContext, BusinessDeActivity.class).putExtra("type", "ms").putExtra("id", gclist.get(i).getMerchantid()));
            }
        });

        iv_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //扫码
                if (CheckPermissionUtils.checkCameraPermission(mContext)) {
                    // The permission check runs before the login check, so a logged-out user
                    // without the permission only sees the toast.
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
            public void onClick(View view) {
                // Customer-service action, delegated entirely to KfUtil.
                KfUtil.setKf(mContext);
            }
        });
    }


    private void setBanner() {
        // Result arrives in onBannerSuccess.
        mPresenter.bannerlist();
    }

    @Override
    public void onBannerSuccess(BaseArrayBean<BannerBean> bean) {
        // Each of the eight home-data callbacks ends the refresh spinner, so whichever answer
        // comes first stops it.
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getData() != null) {
                // Copied into bannerlist so the click listener, which looks up by position when
                // tapped, sees the latest data. When data is null the previous banner stays.
                bannerlist.clear();
                bannerlist.addAll(bean.getData());
                // A new ImageAdapter is built for every response, so a refresh replaces the images
                // instead of appending to them.
                banner.setAdapter(new ImageAdapter(bean.getData())).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int i) {
                        startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", bannerlist.get(i).getClickurl()).putExtra("name", bannerlist.get(i).getTitle()));

                    }
                });
            }
        }
    }

    /*
     * 获取全部分类及头nav填充
     * */
    private void setTopType() {
        // The JSON body asks for page 1 with page size 20, and no later page is requested, so the
        // grid is built from this single page only.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "1");
        map.put("pageSize", "20");
        String mapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mapToJson);
        mPresenter.HomeTopTypelist(body);
    }

    @Override
    public void onHomeTopTypeSuccess(BaseObjectBean<HomeTopBean> bean) {
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getCode() == 1) {
                // Each model entry becomes one grid icon: its name, its picture URL, its class URL
                // kept as id, and its record ID kept as lotId.
                for (int i = 0; i < bean.getData().getModelList().size(); i++) {
                    MyIconModel m = new MyIconModel(mContext);
                    m.setName(bean.getData().getModelList().get(i).getAppHomeClassName());
                    m.setUrl(bean.getData().getModelList().get(i).getAppHomeClassPicurl());
                    m.setId(bean.getData().getModelList().get(i).getAppHomeClassUrl());
                    m.setLotId(bean.getData().getModelList().get(i).getID());
                    mtypelist.add(m);
                }
                // The whole accumulated list is passed to the grid, so without the clear in
                // onRefresh the icons would appear twice.
                gv.setData(mtypelist);
            }
        }
    }

    /*
     * 获取推荐分类
     * */
    private void hometype() {
        // Result arrives in onHomeTypeSuccess.
        mPresenter.HomeTypelist();
    }

    @Override
    public void onHomeTypeSuccess(BaseArrayBean<HomeTypeBean> bean) {
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getCode() == 1) {
                // Appends, then gives the adapter this same list; onRefresh empties it first.
                typelist.addAll(bean.getData());
                typeAdapter.setList(typelist);
            }
        }
    }

    /*
     * 获取公告消息
     * */
    private void setMsg() {
        // Result arrives in onHomeMsgSuccess.
        mPresenter.HomeMsglist();
    }

    @Override
    public void onHomeMsgSuccess(BaseArrayBean<WebMessageBean> bean) {
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getCode() == 1) {
                // An empty data list leaves the marquee as it was.
                if (bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Each notice is followed by one space, e.g. notices "a" and "b" give "a b
                        // ".
                        msg = msg + bean.getData().get(i).getMessage() + " ";
                    }
                    tv_scroll.setText(msg);
                    tv_scroll.startScroll();
                }
            }
        }
    }

    /*
     * 获取首页国际娱乐
     * */
    private void setMerchanter() {
        // On first load CityID is empty, and the response's currentcity supplies the city name
        // shown next to the list.
        Map<String, String> map = new HashMap<>();
        map.put("CityID", gwcityid);
        map.put("MerchantType", "0");
        String mapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mapToJson);
        mPresenter.HomeMerchanterlist(body);
    }

    /**
     * Only the first element of the response data is used; its current city, merchants and city
     * list fill this section.
     */
    @Override
    public void onHomeMerchanterSuccess(BaseArrayBean<HomeMerchanterBean> bean) {
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    if (bean.getData().size() > 0) {
                        // The label shows the city the server answered for, which may differ from
                        // the text set by the picker.
                        tv_gjdz.setText(bean.getData().get(0).getCurrentcity().getCityName());
                        if (bean.getData().get(0).getMerchants() != null) {
                            gjlist.addAll(bean.getData().get(0).getMerchants());
                        }
                        // Called even when no merchants were added, so the adapter always holds
                        // gjlist.
                        gjadapter.setList(gjlist);
                        //循环填充城市列表
                        for (int i = 0; i < bean.getData().get(0).getCity().size(); i++) {
                            // The city names and city ids are appended in one loop, which keeps
                            // the two lists index-aligned for the picker.
                            gjcitylist.add(bean.getData().get(0).getCity().get(i).getCityName());
                            gjcityidlist.add(bean.getData().get(0).getCity().get(i).getCityId());
                        }
                        if (bean.getData().get(0).getMerchants() != null) {
                            if (bean.getData().get(0).getMerchants().size() > 0) {
                                // The empty text shows when merchants are null or empty, and the
                                // list shows only when there is at least one merchant.
                                tv_gjtvno.setVisibility(View.GONE);
                                rcv_gj.setVisibility(View.VISIBLE);
                            } else {
                                tv_gjtvno.setVisibility(View.VISIBLE);
                                rcv_gj.setVisibility(View.GONE);
                            }
                        } else {
                            tv_gjtvno.setVisibility(View.VISIBLE);
                            rcv_gj.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
    }

    /*
     * 获取首页国内美食
     * */
    private void setMsgc() {
        // Same request as setMerchanter but with MerchantType "1" and the city chosen in the type
        // "1" picker.
        Map<String, String> map = new HashMap<>();
        map.put("CityID", gccityid);
        map.put("MerchantType", "1");
        String mapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mapToJson);
        mPresenter.HomeMsGclist(body);
    }

    /**
     * Mirrors onHomeMerchanterSuccess for the type "1" list and its own city lists and empty text.
     */
    @Override
    public void onHomeMsGcSuccess(BaseArrayBean<HomeMerchanterBean> bean) {
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    if (bean.getData().size() > 0) {
                        tv_gcdz.setText(bean.getData().get(0).getCurrentcity().getCityName());
                        if (bean.getData().get(0).getMerchants() != null) {
                            gclist.addAll(bean.getData().get(0).getMerchants());
                        }
                        gcadapter.setList(gclist);
                        //循环填充城市列表
                        for (int i = 0; i < bean.getData().get(0).getCity().size(); i++) {
                            // Names and ids are appended together so the picker index maps to the
                            // right id.
                            gccitylist.add(bean.getData().get(0).getCity().get(i).getCityName());
                            gccityidlist.add(bean.getData().get(0).getCity().get(i).getCityId());
                        }
                        if (bean.getData().get(0).getMerchants() != null) {
                            if (bean.getData().get(0).getMerchants().size() > 0) {
                                // The list is visible only when at least one merchant came back;
                                // null or empty shows the empty text instead.
                                rcv_gc.setVisibility(View.VISIBLE);
                                tv_gctvno.setVisibility(View.GONE);
                            } else {
                                rcv_gc.setVisibility(View.GONE);
                                tv_gctvno.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rcv_gc.setVisibility(View.GONE);
                            tv_gctvno.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /*
     * 获取首页优惠数据
     * */
    private void setYhData() {
        // Result arrives in onHomeYhSuccess.
        mPresenter.HomeYhlist();
    }

    @Override
    public void onHomeYhSuccess(BaseObjectBean<HomeYhBean> bean) {
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getCode() == 1) {
                // Appends the server's groups and gives the adapter the same list; onRefresh
                // empties it first.
                yhlist.addAll(bean.getData().getSysCategorysVoA());
                yhAdapter.setList(yhlist);
            }
        }
    }

    /*
     * 获取首页产品查询
     * */
    private void setProducts() {
        // Result arrives in onHomeProductsSuccess.
        mPresenter.HomeProductsList();
    }

    @Override
    public void onHomeProductsSuccess(BaseArrayBean<HomeProductsTypeBean> bean) {
        srl.finishRefresh();
        if (bean != null) {
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    // Emptied here, just before the new pager adapter is set (a refresh asks
                    // again), so the pager never sees its lists change under the old adapter.
                    titlelist.clear();
                    // Each product class adds a tab title and a BaseHomeFragment at the same
                    // index, so the tab at index n shows page n.
                    flist.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        titlelist.add(bean.getData().get(i).getA_Home_ClassName());
                        flist.add(BaseHomeFragment.newInstance(bean.getData().get(i).getA_Home_ClassName(), bean.getData().get(i).getA_Home_ClassId()));
                    }
                    // With this behaviour flag, only the page currently shown is moved to the
                    // resumed state.
                    myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titlelist, flist);
                    // The previous listener is removed first, so repeated responses do not leave
                    // several listeners driving the tabs.
                    if (pageChangeListener != null) {
                        vp.removeOnPageChangeListener(pageChangeListener);
                    }
                    pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
                    vp.addOnPageChangeListener(pageChangeListener);
                    vp.setAdapter(myPagerAdapter);
                    // Called after the adapter is set, so the tabs are built from the titles of
                    // the new adapter.
                    tabLayout.setupWithViewPager(vp);
                }
            }
        }
    }

    @Override
    public void TbSqSuccess(BaseObjectBean<SqBean> bean) {
        // Code 1 with the record flag set opens search in "home" mode; code 1 without it shows the
        // data's message, and any other code shows the top-level message.
        if (bean != null && bean.getCode() == 1) {
            if (bean.getData().isIsKeepOnRecord()) {
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", "home"));
            } else {
                ToastUtil.showShortToast("" + bean.getData().getMsg());
            }
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onGetUpdateInfoSuccess(BaseObjectBean<SetUpdateBean> bean) {
        // Only a non-empty payload whose version is newer than the installed one opens
        // UpdateActivity with the download URL.
        if (bean != null) {
            if (bean.getData() != null) {
                if (bean.getData().toString().length() > 0) {
                    // Compares the installed version name with the server's version number using
                    // haveUpdate.
                    boolean b = haveUpdate(VersionUtil.getVerName(requireContext()), bean.getData().getVersionNumber());
                    if (b) {
                        startActivity(new Intent(getActivity(), UpdateActivity.class).putExtra("updateUrl", bean.getData().getDownLoadUrl()));
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Window state such as the status bar mode is shared by the activity, so it is set again
        // whenever this fragment is shown.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //如需进行某些刷新操作，可在此回调执行
            StatusBarUtil.setLightMode(getActivity(), true);
        }
    }

    /**
     * Returns true only when the new version is greater. Both names are split on dots, and each
     * segment must parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    private boolean haveUpdate(String oldVersionName, String newVersionName) {
        boolean haveIt = false;
        String[] oldVersionArray = oldVersionName.trim().split("\\.");
        String[] newVersionArray = newVersionName.trim().split("\\.");
        int minLength = Math.min(oldVersionArray.length, newVersionArray.length);//得到较短的长度
        int diff = 0;
        for (int i = 0; i < minLength; i++) {
            //逐段比较版本号数字
            diff = Integer.parseInt(oldVersionArray[i]) - Integer.parseInt(newVersionArray[i]);
            // A smaller old segment ends with true and a larger one with false, e.g. 1.2.3 against
            // 1.3 stops at the second segment (2 - 3 = -1), giving true. 2.0 against 1.9 stops at
            // once (2 - 1 = 1), giving false.
            if (diff < 0) {
                haveIt = true;
                break;
            } else if (diff > 0) {
                haveIt = false;
                break;
            }
        }
        //如果比较结果一样，则再比较版本号段数
        if (diff == 0) {
            // Reached with diff still zero only when every shared segment matched, e.g. 1.2
            // against 1.2.1 gives true since 2 < 3, while 1.2.0 against 1.2 gives false.
            haveIt = oldVersionArray.length < newVersionArray.length;
        }
        return haveIt;
    }
}
