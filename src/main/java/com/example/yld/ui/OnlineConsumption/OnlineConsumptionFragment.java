/*
 * Shows the online-shopping home tab: a banner, a three-column grid of shopping entries, and a
 * title bar with search, scan and customer-service buttons. initView attaches an OnlineFgPresenter
 * and fires the banner and grid requests; the presenter answers through the on…Success callbacks,
 * which fill the banner and grid. A grid tap either opens a web page directly or asks the
 * presenter for a link. That link request reads back the clicked item's picture and title through
 * the shared imgurl and name fields. Search and scan check SpManager's login flag and send
 * logged-out users to LoginActivity.
 */
package com.example.yld.ui.OnlineConsumption;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineFgBean;
import com.example.yld.bean.SqBean;
import com.example.yld.contract.OnlineFgContract;
import com.example.yld.presenter.OnlineFgPresenter;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.OnlineConsumption.activity.OnlineWebActivity;
import com.example.yld.ui.OnlineConsumption.activity.ShoppingGoActivity;
import com.example.yld.ui.OnlineConsumption.adapter.OnlineFgAdapter;
import com.example.yld.ui.home.activity.SearchActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.KfUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.StatusBarUtil;
import com.example.yld.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OnlineConsumptionFragment extends BaseMvpFragment<OnlineFgPresenter> implements OnlineFgContract.View {


    /**
     * Bound by the ButterKnife-generated OnlineConsumptionFragment_ViewBinding, which fills these
     * view fields and clears them on unbind.
     */
    @BindView(R.id.onlinefg_rcv)
    RecyclerView rcv;
    @BindView(R.id.onlinefg_banner)
    Banner banner;
    @BindView(R.id.online_title_tvsearch)
    TextView tv_search;
    @BindView(R.id.online_title_tvsm)
    ImageView iv_sm;
    @BindView(R.id.online_ivkf)
    ImageView iv_kf;
    private OnlineFgAdapter adapter;


    /**
     * Shared with the adapter, so grid clicks index into this same list; each successful list
     * response is appended to it.
     */
    private List<OnlineFgBean.ListBean> mlist = new ArrayList<>();
    /**
     * Picture URL and title of the last grid item sent to the link request, kept until
     * onOnlineLinkDataSuccess passes them on to ShoppingGoActivity.
     */
    private String imgurl = "";
    private String name ="";

    @Override
    protected int getLayoutId() {
        return R.layout.onlineconsumption_layout;
    }

    @Override
    protected void initView(View view) {
        // The presenter must be attached before setBanner and setSpList below, because both call
        // it.
        mPresenter = new OnlineFgPresenter();
        mPresenter.attachView(this);
        tv_search.setHint("输入商品关键词");
        // Grid of three columns, so twenty items fill seven rows, the last holding two.
        rcv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new OnlineFgAdapter(R.layout.school_item_layout, mlist, mContext);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Two titles compared as literal strings open OnlineWebActivity with the title as
                // the "title" extra and need no login; every other title goes through the link
                // request.
                if ("拼多多".equals(mlist.get(position).getTitle()) ||
                        "淘宝".equals(mlist.get(position).getTitle()) ) {
                    startActivity(new Intent(mContext, OnlineWebActivity.class).putExtra("title", mlist.get(position).getTitle()));
                } else {
                    if(SpManager.getIsLogin()) {
                        // Stored before the request because the response callback only carries the
                        // URL and has no other way to know which item was tapped.
                        imgurl = mlist.get(position).getPicurl();
                        name = mlist.get(position).getTitle();
                        mPresenter.OnlineLinkData(mlist.get(position).getID());
                    }else {
                        startActivity(new Intent(mContext,LoginActivity.class));
                    }
                }
            }
        });
        // Listeners, then the banner request, then the first page of grid items.
        initListener();
        setBanner();
        setSpList();
    }

    @Override
    public void init() {
        StatusBarUtil.setLightMode(getActivity(), true);
    }

    private void initListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpManager.getIsLogin()) {
                    // The search page only opens after TbSqSuccess reports the account as
                    // recorded.
                    mPresenter.TaoBaoSq();
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        iv_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera-permission check comes before the login check, so a user without
                // permission gets the toast even when logged out.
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
            public void onClick(View view) {
                KfUtil.setKf(mContext);
            }
        });
    }

    private void setBanner() {
        mPresenter.Bannerlist();
    }

    @Override
    public void onBannerSuccess(BaseArrayBean<BannerBean> bean) {
        // Only a response with code 1 and non-null data replaces the banner adapter; anything else
        // leaves the banner as it was.
        if (bean != null && bean.getCode() == 1) {
            if (bean.getData() != null) {
                banner.setAdapter(new BannerImageAdapter<BannerBean>(bean.getData()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        // Each banner page loads its picture from BannerBean.getPicurl through
                        // Glide into the holder's ImageView.
                        Glide.with(holder.itemView)
                                .load(data.getPicurl()).into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));
            }
        }
    }


    private void setSpList() {
        Map<String, String> map = new HashMap<>();
        // Requests page index 0 with 20 items, sent as a JSON body built from the map.
        map.put("pageIndex", 0 + "");
        map.put("pageSize", 20 + "");
        String s = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s);
        mPresenter.OnlineFglist(body);
    }

    @Override
    public void onOnlineFgSuccess(BaseObjectBean<OnlineFgBean> bean) {
        if (bean != null && bean.getCode() == 1) {
            if (bean.getData() != null) {
                // The list is not cleared first, so a second successful response adds its items
                // after the first batch.
                mlist.addAll(bean.getData().getList());
                adapter.setList(mlist);
            }
        }
    }

    @Override
    public void onOnlineLinkDataSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {
            // The response data is the link URL; it travels with the picture and title saved at
            // click time.
            startActivity(new Intent(mContext, ShoppingGoActivity.class)
                    .putExtra("url", bean.getData()).putExtra("imgurl",imgurl).putExtra("name",name));
        }
    }

    @Override
    public void TbSqSuccess(BaseObjectBean<SqBean> bean) {
        if (bean != null && bean.getCode() == 1) {
            // A code-1 response opens SearchActivity only when the account is recorded; otherwise
            // the server's message is shown as a toast.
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status-bar mode set in init is reapplied whenever this fragment becomes visible
        // again after being hidden.
        if (!hidden) {
            StatusBarUtil.setLightMode(getActivity(), true);
        }

    }
}
