/*
 * Shows a merchant's detail page. It reads the merchant id, the mode ("gw" or "ms") and the scan
 * flags from the launching Intent, then asks the presenter for the merchant's details and collect
 * state, and fills the header views and a banner made of one optional video followed by images.
 * Only after a successful detail response does it request the merchant's product categories; from
 * those it builds one tab and one BaseCommodityFragment per category, with an "all" entry put
 * first. The cart badge is kept in step through EventBus events that reread the shared
 * ApplicationUtil.cartBean. The banner's video player is paused, resumed and released with the
 * activity lifecycle.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.DataBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.bean.SjDeBean;
import com.example.yld.bean.TypeBean;
import com.example.yld.contract.BusinessDeContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.BusinessDePresenter;
import com.example.yld.ui.EntityConsumption.adapter.MultipleTypesAdapter;
import com.example.yld.ui.EntityConsumption.adapter.MyPagerAdapter;
import com.example.yld.ui.EntityConsumption.fragment.BaseCommodityFragment;
import com.example.yld.ui.EntityConsumption.viewholder.VideoHolder;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.IntentUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.ActionShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View, so the presenter reports back through onSjDeSuccess,
 * onSjFlSuccess and sendCollect.
 */
public class BusinessDeActivity extends BaseMvpActivity<BusinessDePresenter> implements BusinessDeContract.View {

    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;

    @BindView(R.id.businesstop_banner)
    Banner banner;
    private List<String> blist = new ArrayList<>();

    @BindView(R.id.businesstop_tvname)
    TextView tv_name;
    @BindView(R.id.businesstop_ivsj)
    ImageView iv_sj;
    @BindView(R.id.businesstop_bl)
    TextView tv_bl;
    @BindView(R.id.businesstop_time)
    TextView tv_time;
    @BindView(R.id.businesstop_cxjf)
    TextView tv_cxjf;
    @BindView(R.id.businesstop_syjf)
    TextView tv_syjf;
    @BindView(R.id.businesstop_call)
    TextView tv_call;
    @BindView(R.id.businesstop_link)
    TextView tv_link;
    @BindView(R.id.businesstop_address)
    TextView tv_address;
    @BindView(R.id.businesstop_js)
    ExpandableTextView tv_js;

    @BindView(R.id.businesstop_ivvideo)
    ImageView iv_video;

    /**
     * titlelist and flist run in parallel: index i of each belongs to the same category. titlelist
     * is also searched by name in onActivityResult to pick a tab.
     */
    private MyPagerAdapter myPagerAdapter;
    private List<String> titlelist = new ArrayList<>();
    private List<Fragment> flist = new ArrayList<>();
    @BindView(R.id.businessde_srl)
    RefreshLayout refreshLayout;

    @BindView(R.id.businessde_vp)
    ViewPager vp;
    @BindView(R.id.businessde_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.businessde_iv)
    ImageView iv_type;
    @BindView(R.id.businessde_tvall)
    TextView tv_all;
    @BindView(R.id.businessde_tvalltitle)
    TextView tv_alltitle;

    @BindView(R.id.title_rlgwc)
    RelativeLayout rl_gwc;
    @BindView(R.id.title_tvnum)
    TextView tv_num;
    @BindView(R.id.title_ivcollect)
    ImageView titleIvcollect;
    @BindView(R.id.title_ivshare)
    ImageView titleIvshare;
    @BindView(R.id.llBusinessTop)
    LinearLayout llBusinessTop;
    /**
     * type and sjid come from the Intent and are forwarded to every request and child screen. Only
     * "gw" and "ms" are branched on.
     */
    private String type = "", sjid = "";
    /**
     * Treated as true only when it is exactly "yes"; it shows the cart in "ms" mode and sets
     * shopCart in the share link.
     */
    private String issm = "";
    /**
     * Filled from the detail response and forwarded to SjMapActivity. Until the response arrives
     * they stay empty, so an early tap on the address sends empty strings.
     */
    private String pointx = "", pointy = "", address = "", name = "", cityname = "";
    private boolean isGoods;

    private ShoppingCartBean bean;
    /**
     * fllist holds the synthetic "all" entry followed by the server categories; tlist mirrors it
     * as TypeBean items for TypeActivity.
     */
    private List<MerchantProductBean.ListBean> fllist = new ArrayList<>();
    private List<TypeBean> tlist = new ArrayList<>();

    /**
     * Stays null until a banner page selection finds a VideoHolder; the lifecycle methods below
     * act on the video only after that.
     */
    private StandardGSYVideoPlayer player;
    /**
     * Video entries are added with 2 as the third argument and image entries with 1, and the video
     * is always added first.
     */
    private List<DataBean> bannerlist = new ArrayList<>();
    /**
     * The merchant website; empty when the response has none, so tapping the link does nothing.
     */
    private String url = "";
    @Override
    public int getLayoutId() {
        return R.layout.businessde_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // 当商品扫码进这里，不显示收藏按钮
        isGoods = getIntent().getBooleanExtra("isGoods", false);
        if (isGoods) {
            // Hides the whole top block here. The collect icon is made visible only in the other
            // branch.
            llBusinessTop.setVisibility(View.GONE);
        } else {
            titleIvcollect.setVisibility(View.VISIBLE);
        }
        titleIvshare.setVisibility(View.VISIBLE);
        bean = ApplicationUtil.cartBean;
        // The presenter is created and attached before setData, which immediately issues requests
        // through it.
        mPresenter = new BusinessDePresenter();
        mPresenter.attachView(this);

        // Required for onMessageEvent to receive cart updates; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Both pull-to-refresh and load-more are switched off, so pulling does nothing on this
        // page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        issm = getIntent().getStringExtra("issm");
        type = getIntent().getStringExtra("type");
        sjid = getIntent().getStringExtra("id");
        tv_title.setText("商家详情");
        // "gw" always hides the cart. "ms" shows it only when issm is "yes". Any other type leaves
        // the cart visibility and section title as the layout defines them.
        if ("gw".equals(type)) {
            rl_gwc.setVisibility(View.GONE);
            tv_alltitle.setText("全部商品");

        } else if ("ms".equals(type)) {
            if (issm != null && "yes".equals(issm)) {
                rl_gwc.setVisibility(View.VISIBLE);
                // The badge shows the size of getNlist(). A null list hides the badge and resets
                // its text to "0"; an empty list only hides it.
                if (ApplicationUtil.cartBean.getNlist() != null) {
                    if (ApplicationUtil.cartBean.getNlist().size() > 0) {
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText("" + ApplicationUtil.cartBean.getNlist().size());

                    } else {
                        tv_num.setVisibility(View.GONE);
                    }
                } else {
                    tv_num.setVisibility(View.GONE);
                    tv_num.setText("0");
                }
            } else {
                rl_gwc.setVisibility(View.GONE);
            }
            tv_alltitle.setText("相关商品");
        }

        // setFlags replaces all existing paint flags with underline alone, rather than adding the
        // underline to them.
        tv_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Listeners are installed before setData, so the views respond even before the response
        // arrives, using the still-empty fields.
        initListener();
        setData();

    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the name currently shown as the title; before the details load, this is
                // whatever text the layout holds.
                startActivity(new Intent(BusinessDeActivity.this, AllCommodityActivity.class)
                        .putExtra("type", type)
                        .putExtra("id", sjid)
                        .putExtra("title", tv_name.getText().toString())
                        .putExtra("issm", issm));
            }
        });
        iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tlist is empty until onSjFlSuccess has run. The chosen category comes back under
                // request code 808, which onActivityResult checks for.
                startActivityForResult(new Intent(BusinessDeActivity.this, TypeActivity.class)
                        .putExtra("listjson", JsonUtil.parseListToJson(tlist))
                        .putExtra("type", "business"), 808);
            }
        });
        rl_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BusinessDeActivity.this, ShoppingCartActivity.class));
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_call.getText().toString() != null && !"".equals(tv_call.getText().toString())) {
                    // ACTION_DIAL only opens the dialer prefilled with the shown number; nothing
                    // happens when the label is empty.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tv_call.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        tv_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url != null && !"".equals(url)) {
                    IntentUtils.setIeIntent(BusinessDeActivity.this, url);
                }
            }
        });
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates, name and address come from the last detail response; cityname is
                // always empty here.
                startActivity(new Intent(BusinessDeActivity.this, SjMapActivity.class)
                        .putExtra("pointx", pointx)
                        .putExtra("pointy", pointy)
                        .putExtra("name", name)
                        .putExtra("address", address)
                        .putExtra("cityname", cityname)
                        .putExtra("iset", "no"));
            }
        });
    }

    /**
     * Handled via ButterKnife rather than the listeners in initListener.
     */
    @OnClick({R.id.title_ivcollect, R.id.title_ivshare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ivcollect: {
                // Uses the same type code as getIsCollect in setData: "6" for "ms", "5" otherwise.
                // The new state comes back through sendCollect.
                mPresenter.getToCollect(sjid, TextUtils.equals("ms", type) ? "6" : "5");
                break;
            }
            case R.id.title_ivshare: {
                // This local url shadows the merchant-site field. Types other than "gw" and "ms"
                // leave it empty. Example: type "ms", sjid "42" and issm "yes" give Apiurl +
                // "#/shareFoodDetail?jumpType=2&id=42&shopType=true&shopCart=true".
                String url = "";
                if ("gw".equals(type)) {
                    url = RetrofitClient.Apiurl + "#/shareShopDetail?jumpType=2&id=" + sjid + "&shopType=false&shopCart=" + (TextUtils.equals("yes", issm) ? "true" : "false");
                } else if ("ms".equals(type)) {
                    url = RetrofitClient.Apiurl + "#/shareFoodDetail?jumpType=2&id=" + sjid + "&shopType=true&shopCart=" + (TextUtils.equals("yes", issm) ? "true" : "false");
                }
                // One UMWeb is shared by all three platform buttons. Its description is the
                // merchant name, which is empty if the details have not loaded.
                UMWeb web = new UMWeb(url);
                web.setTitle("优乐兑"); // 标题
                web.setThumb(new UMImage(this, R.mipmap.icon_app)); // 缩略图
                web.setDescription(name); // 描述
                new ActionShareDialog(this).builder()
                        .ShareFriend("微信好友", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareAction(BusinessDeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                            }
                        }).ShareFriendCircle("朋友圈", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(BusinessDeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                    }
                }).ShareWb("微博", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(BusinessDeActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                    }
                }).ShareCopy(url).show();
                break;
            }
        }
    }

    private void setData() {
        // The JSON body is {"MerchantId": sjid}. IsScanQR=true and TableNumber are added only when
        // the page was opened from a goods scan with a non-empty tableNum extra.
        Map<String, Object> map = new HashMap<>();
        map.put("MerchantId", sjid);
        if (isGoods && !TextUtils.isEmpty(getIntent().getStringExtra("tableNum"))) {
            map.put("IsScanQR", true);
            map.put("TableNumber", getIntent().getStringExtra("tableNum"));
        }
        String s = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s);
        mPresenter.SjDeData(body);

        // Fetched independently of the details; the result arrives in sendCollect.
        mPresenter.getIsCollect(sjid, TextUtils.equals("ms", type) ? "6" : "5");

    }

    @Override
    public void onSjDeSuccess(BaseObjectBean<SjDeBean> bean) {
        // Proceeds only with non-null data and code 1; anything else falls through to the message
        // toast.
        if (bean != null && bean.getData() != null && bean.getCode() == 1) {
            // Status "0" and "2" each show a warning toast but still let the page load; any other
            // value shows nothing.
            if (bean.getData().getAuditStatus() != null && !"".equals(bean.getData().getAuditStatus())) {
                if ("0".equals(bean.getData().getAuditStatus())) {
                    ToastUtil.showShortToast("该店铺审核中，通过后再下单");
                } else if ("2".equals(bean.getData().getAuditStatus())) {
                    ToastUtil.showShortToast("该店铺未通过审核，或未补全信息");
                }
            }
            // Coordinates are kept as strings because they are only forwarded as Intent extras.
            pointx = String.valueOf(bean.getData().getModel().getMertchntX());
            pointy = String.valueOf(bean.getData().getModel().getMertchntY());
            name = bean.getData().getModel().getMertchntname();
            address = bean.getData().getModel().getMertchntsite();
            cityname = "";
            if (bean.getData().getModel().getMertchntURL() != null && !"".equals(bean.getData().getModel().getMertchntURL())) {
                url = bean.getData().getModel().getMertchntURL();
            } else {
                url = "";
            }
            // Clearing first keeps a repeated response from duplicating pages.
            bannerlist.clear();
            if (bean.getData().getModel().getVideo() != null && bean.getData().getModel().getVideo().size() > 0) {
                // Only the first video URL is used, and it is added before the images so that it
                // becomes banner page 0.
                bannerlist.add(new DataBean(bean.getData().getModel().getVideo().get(0), "视频", 2));
            }
            tv_address.setText("" + bean.getData().getModel().getMertchntsite());
            tv_name.setText("" + bean.getData().getModel().getMertchntname());
            Glide.with(this).load(bean.getData().getModel().getMertchntLogo()).into(iv_sj);
            tv_bl.setText("" + bean.getData().getModel().getMertchntMaxFanli());
            // Shown as begin and end joined by a dash, for example "09:00" and "21:00" give
            // "09:00-21:00".
            tv_time.setText(bean.getData().getModel().getMertchntBeginWorkTime()
                    + "-" + bean.getData().getModel().getMertchntEndWorkTime());
            tv_cxjf.setText("" + bean.getData().getModel().getMertchntReputationIntegral());
            tv_syjf.setText("" + bean.getData().getModel().getMertchntResidueIntegral());
            tv_call.setText("" + bean.getData().getModel().getMertchntTel());
            // With a null URL the link label keeps its layout text, while url has already been set
            // to empty above.
            if (bean.getData().getModel().getMertchntURL() != null) {
                tv_link.setText("" + bean.getData().getModel().getMertchntURL());
            }
            tv_js.setText("商家简介：" + bean.getData().getModel().getMertchnStory());
            if (bean.getData().getModel().getMertchntImge() != null) {
                blist.addAll(bean.getData().getModel().getMertchntImge());
            }
            // Each image becomes a type-1 page after the video. For example, one video and three
            // images make four pages, with the video at position 0.
            if (bean.getData().getModel().getMertchntImge() != null && bean.getData().getModel().getMertchntImge().size() > 0) {
                for (int i = 0; i < bean.getData().getModel().getMertchntImge().size(); i++) {
                    bannerlist.add(new DataBean(bean.getData().getModel().getMertchntImge().get(i), "", 1));
                }
            }
            // Auto-looping is off, so pages change only when swiped; the lifecycle observer ties
            // the banner to this activity.
            banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new MultipleTypesAdapter(this, bannerlist))
                    .isAutoLoop(false)
                    .setIndicatorGravity(2)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // On the first selection the player is captured from the adapter's
                            // current holder, if that holder is a VideoHolder, and nothing is
                            // reset. On later selections the video is reset whenever the new page
                            // is not 0.
                            if (player == null) {
                                //子item里面的视频对象
                                RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                                if (viewHolder instanceof VideoHolder) {
                                    VideoHolder holder = (VideoHolder) viewHolder;
                                    player = holder.player;
                                }
                            } else {
                                if (position != 0) {
                                    player.onVideoReset();
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
            // Categories are requested only here, so a failed detail response leaves the tabs
            // empty.
            setSjfl();
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    private void setSjfl() {
        // Same MerchantId body as the detail request, but without the scan fields.
        Map<String, Object> map = new HashMap<>();
        map.put("MerchantId", sjid);
        String s = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s);
        mPresenter.SjFlData(body);
    }

    @Override
    public void onSjFlSuccess(BaseObjectBean<MerchantProductBean> bean) {
        // If data or its list is null, no adapter is set and the pager stays empty.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getList() != null) {
                // A synthetic "all" entry with empty id, percent and merchant id is placed at
                // index 0. Its picurl is the literal text "R.mipmap.icon_type_all", not a resource
                // id.
                MerchantProductBean.ListBean listBean = new MerchantProductBean.ListBean();
                listBean.setCategoryName("全部");
                listBean.setMechanterId("");
                listBean.setReturnPrecent("");
                listBean.setId("");
                listBean.setPicurl("R.mipmap.icon_type_all");
                fllist.add(listBean);
                fllist.addAll(bean.getData().getList());
                // Each entry appends a TypeBean, a title and a fragment at the same index, keeping
                // all four lists aligned. For example, three server categories give four tabs,
                // with "全部" first.
                for (int i = 0; i < fllist.size(); i++) {
                    TypeBean typeBean = new TypeBean();
                    typeBean.setImg(fllist.get(i).getPicurl());
                    typeBean.setName(fllist.get(i).getCategoryName());
                    tlist.add(typeBean);

                    titlelist.add(fllist.get(i).getCategoryName());
                    flist.add(BaseCommodityFragment.newInstance(type, fllist.get(i).getId(), sjid, issm));

                }
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach
                // RESUMED; the others stop at STARTED.
                myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titlelist, flist);
                // Together with setupWithViewPager, this keeps the selected tab and the shown page
                // in step in both directions.
                vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                vp.setAdapter(myPagerAdapter);
                tabLayout.setupWithViewPager(vp);
            }
        }
    }

    @Override
    public void sendCollect(boolean isToastSuccess, boolean isCollect) {
        // The icon always reflects the reported state; the toast appears only when isToastSuccess
        // is true.
        titleIvcollect.setImageResource(isCollect ? R.mipmap.icon_collect : R.mipmap.icon_collect1);
        if (isToastSuccess)
            ToastUtil.showShortToast(isCollect ? "收藏成功" : "取消收藏成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the returned name against the tab titles. Selecting a tab also moves the
        // ViewPager because of setupWithViewPager. The loop does not stop at the first match, so
        // with duplicate titles the last match wins.
        if (requestCode == 808 && resultCode == RESULT_OK) {
            // This local type shadows the mode field type.
            String type = data.getStringExtra("type");
            for (int i = 0; i < titlelist.size(); i++) {
                if (type.equals(titlelist.get(i))) {
                    tabLayout.getTabAt(i).select();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessageEvent(EventBean eventBean) {
        // Only "gwcnum" events are handled; the count is reread from the shared cart each time.
        if ("gwcnum".equals(eventBean.getTitle())) {
            // Unlike initView, an empty but non-null list here shows a visible "0".
            if (ApplicationUtil.cartBean.getNlist() != null) {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("" + ApplicationUtil.cartBean.getNlist().size());

            } else {
                tv_num.setVisibility(View.GONE);
                tv_num.setText("0");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video pauses and resumes with the activity only once the player has been captured
        // from the banner.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initView; releaseAllVideos releases the players
        // managed by GSYVideoManager.
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // Detaches the player's callbacks before the activity finishes.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }
}
