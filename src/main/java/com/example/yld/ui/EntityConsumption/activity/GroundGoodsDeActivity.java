/*
 * Shows one product's detail page and lets the user add it to the cart held in
 * ApplicationUtil.cartBean, which other screens also read. initView reads the product id and the
 * issm flag from the Intent, sets up the cart views for that flag, wires the click listeners, then
 * asks the presenter for the product data and its collected state. The presenter answers through
 * onFoodCpDataSuccess and sendCollect. onFoodCpDataSuccess fills the views and the fields that
 * cart entries and the share link later copy. Each add to the cart posts a "gwcnum" EventBus
 * event, which onMessageEvent handles in every registered subscriber to redraw the cart badge.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.FoodCpDeBean;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.contract.GroundGoodsDeContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.GroundGoodsDePresenter;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.ActionShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroundGoodsDeActivity extends BaseMvpActivity<GroundGoodsDePresenter> implements GroundGoodsDeContract.View {

    /**
     * 商品详情
     */
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_rlgwc)
    RelativeLayout rl_gwc;
    @BindView(R.id.groundgoods_banner)
    Banner banner;
    @BindView(R.id.groundgoods_rlyadd)
    RelativeLayout rl_add;
    @BindView(R.id.groundgoods_rlnadd)
    RelativeLayout rl_nadd;
    @BindView(R.id.groundgoods_tvadd)
    TextView tv_add;
    @BindView(R.id.groundgoods_tvcount)
    TextView tv_count;
    @BindView(R.id.groundgoods_tvreduce)
    TextView tv_reduce;
    @BindView(R.id.title_tvnum)
    TextView tv_num;
    @BindView(R.id.groundgoods_tvname)
    TextView tv_name;
    @BindView(R.id.businesstop_js)
    ExpandableTextView tv_js;
    @BindView(R.id.groundgoods_tvmoney)
    TextView tv_money;
    @BindView(R.id.groundgoods_tvjf)
    TextView tv_jf;
    @BindView(R.id.title_ivcollect)
    ImageView titleIvcollect;
    @BindView(R.id.title_ivshare)
    ImageView iv_share;

    /**
     * Quantity picked with the plus and minus buttons; it starts at 1, and the minus handler never
     * takes it below 1.
     */
    private int count = 1;
    /**
     * Index in the cart list of the entry whose name matched; setIsGoods sets it only when it
     * returns true, and the add handler reads it right after.
     */
    private int isposition = -1;
    /**
     * Product id from the Intent, used as ProductId in the detail request, in both collect calls,
     * in cart entries and in the share link.
     */
    private String id = "";
    /**
     * Merchant name and id from the detail response; a cart holding a different sjid is reset when
     * this product is added.
     */
    private String sjname = "";
    private String sjid = "";
    /**
     * Refers to the shared ApplicationUtil.cartBean while adding, so changes made through it
     * change the cart that every screen reads.
     */
    private ShoppingCartBean bean;
    /**
     * Integral, image, fanbi and click url of the loaded product, copied into each new cart entry;
     * they keep their initial empty value until onFoodCpDataSuccess has run with code 1.
     */
    private String spjf = "";
    private String pic = "";
    private String fb = "";
    private String clickurl = "";
    /**
     * Intent extra. Only the exact value "yes" shows the add controls, enables the quantity
     * buttons and puts shopCart=true in the share link.
     */
    private String issm="";
    /**
     * Cover image url and product name, kept for the share card's thumbnail and description.
     */
    private String imgurl="";
    private String titlename="";
    private List<Integer> blist=new ArrayList<>();

    @Override
    public void initView() {
        // The presenter must be attached before FoodCpData and getIsCollect are called below,
        // because their results come back through this View.
        mPresenter = new GroundGoodsDePresenter();
        mPresenter.attachView(this);
        // Registered here and unregistered in onDestroy, so the gwcnum event reaches this page
        // only while it exists.
        EventBus.getDefault().register(this);

        // Hands this page to ActivityUtils.addspActivity; OrderSubmittedActivity calls
        // finishspAllActivity on the same utility.
        new ActivityUtils().addspActivity(this);

        titleIvcollect.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        issm=getIntent().getStringExtra("issm");
        blist.add(R.mipmap.icon_banner_d);
        blist.add(R.mipmap.icon_banner_d);

        tv_title.setText("商品详情");

        // With issm "yes", the add row and cart icon are shown, and the badge shows the number of
        // distinct cart entries or is hidden when the list is null or empty. Otherwise the other
        // row replaces the add row and the cart icon is hidden.
        if ("yes".equals(issm)) {
            rl_add.setVisibility(View.VISIBLE);
            rl_nadd.setVisibility(View.GONE);
            rl_gwc.setVisibility(View.VISIBLE);
            if (ApplicationUtil.cartBean.getNlist() != null) {
                if (ApplicationUtil.cartBean.getNlist().size()>0){
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText("" + ApplicationUtil.cartBean.getNlist().size());
                }else {
                    tv_num.setVisibility(View.GONE);
                }

            } else {
                tv_num.setVisibility(View.GONE);
                tv_num.setText("0");
            }
        } else {
            rl_add.setVisibility(View.GONE);
            rl_nadd.setVisibility(View.VISIBLE);
            rl_gwc.setVisibility(View.GONE);
        }

        initListener();
        // The request body is the JSON form of a one-key map from ProductId to id, sent with
        // ApplicationUtil.JSON as its media type.
        Map<String, String> map = new HashMap<>();
        map.put("ProductId", id);
        String s = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s);
        mPresenter.FoodCpData(body);
        // Asks for the current collected state, so sendCollect sets the collect icon before any
        // tap.
        mPresenter.getIsCollect(id, "4");

    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GroundGoodsDeActivity.this, ShoppingCartActivity.class));
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both quantity buttons do nothing unless issm is "yes", so count stays 1 on pages
                // without the add row.
                if ("yes".equals(issm)) {
                    count = count + 1;
                    tv_count.setText("" + count);
                }
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("yes".equals(issm)) {
                    // Clamps at 1. From 1 a tap leaves 1, and from 3 it gives 2.
                    if (count <= 1) {
                        count = 1;
                    } else {
                        count = count - 1;
                    }
                    tv_count.setText("" + count);
                }
            }
        });


        // Adds count items to the shared cart, using the texts of the name, price and count views
        // plus the fields filled by onFoodCpDataSuccess.
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_num.setVisibility(View.VISIBLE);

                bean = ApplicationUtil.cartBean;
                // If the cart has no merchant yet, or holds another merchant's goods, it gets a
                // new list with just this product, so adding from a second merchant discards the
                // earlier items.
                if (bean.getSjname() == null || !bean.getSjid().equals(sjid)) {
                    bean.setSjname(sjname);
                    bean.setSjid(sjid);

                    ShoppingCartBean.GoodsBean booksDTO = new ShoppingCartBean.GoodsBean();
                    booksDTO.setName(tv_name.getText().toString());
                    booksDTO.setPrice(tv_money.getText().toString());
                    booksDTO.setJf(spjf);
                    booksDTO.setPic(pic);
                    booksDTO.setId(id);
                    booksDTO.setFb(fb);
                    booksDTO.setClickurl(clickurl);
                    booksDTO.setNum(tv_count.getText().toString());
                    // The line total is price times quantity, stored as a string. For example,
                    // price "12.5" and count "2" give "25.0".
                    booksDTO.setAllprice(Double
                            .valueOf(tv_money.getText().toString()) * Double.valueOf(tv_count.getText().toString()) + "");
                    List<ShoppingCartBean.GoodsBean> booksDTOS = new ArrayList<>();
                    booksDTOS.add(booksDTO);
                    bean.setNlist(booksDTOS);
                } else {
                    // Same merchant: an entry with the same displayed name counts as the same
                    // product, whatever its id.
                    if (setIsGoods(bean.getNlist(), tv_name.getText().toString())) {

                        // Adds the picked quantity to the stored one, then recomputes the total
                        // from the current price. For example, a stored "2" plus count "3" gives
                        // "5", and price "10" then gives "50.0".
                        bean.getNlist().get(isposition)
                                .setNum(
                                        (Integer.valueOf(bean.getNlist().get(isposition).getNum()) + Integer
                                                .valueOf(tv_count.getText().toString())) + "");
                        bean.getNlist().get(isposition).setAllprice(Double
                                .valueOf(tv_money.getText().toString()) * Double
                                .valueOf(bean.getNlist().get(isposition).getNum()) + "");
                    } else {
                        // No entry matched by name, so a new entry is appended to the existing
                        // list.
                        ShoppingCartBean.GoodsBean bookbean = new ShoppingCartBean.GoodsBean();
                        bookbean.setName(tv_name.getText().toString());
                        bookbean.setPrice(tv_money.getText().toString());
                        bookbean.setJf(spjf);
                        bookbean.setPic(pic);
                        bookbean.setNum(tv_count.getText().toString());
                        bookbean.setId(id);
                        bookbean.setFb(fb);
                        bookbean.setClickurl(clickurl);
                        bookbean.setAllprice((Double
                                .valueOf(tv_money.getText().toString()) * Double
                                .valueOf(tv_count.getText().toString()) + ""));
                        bean.getNlist().add(bookbean);
                    }

                }
                ToastUtil.showShortToast("商品加入成功");
                // Posted on every add, merges included, so each subscriber redraws the badge from
                // the list size.
                EventBus.getDefault().post(new EventBean("gwcnum"));
            }
        });


        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is built on RetrofitClient.Apiurl with the product id, and
                // shopCart is "true" only when issm is "yes". The same url is passed to the copy
                // action.
                String gurl = RetrofitClient.Apiurl + "#/shareEarthDetail?jumpType=3&ProductId=" + id + "&shopCart="+ (TextUtils.equals("yes",issm)?"true":"false");
                UMWeb web = new UMWeb(gurl);
                web.setTitle("优乐兑");//标题
                web.setThumb(new UMImage(GroundGoodsDeActivity.this, imgurl));  //缩略图
                web.setDescription(titlename);//描述
                // All three platform buttons share the same UMWeb card; imgurl and titlename come
                // from the last successful detail response.
                new ActionShareDialog(GroundGoodsDeActivity.this).builder()
                        .ShareFriend("微信好友", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShareAction(GroundGoodsDeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                            }
                        }).ShareFriendCircle("朋友圈", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ShareAction(GroundGoodsDeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .share();
                    }
                }).ShareWb("微博", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ShareAction(GroundGoodsDeActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .share();
                    }
                }).ShareCopy(gurl).show();


            }
        });

        titleIvcollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same id and "4" pair as the getIsCollect call in initView.
                mPresenter.getToCollect(id, "4");
            }
        });
    }


    @Override
    public void onFoodCpDataSuccess(BaseObjectBean<FoodCpDeBean> objectBean) {
        // Only a response with code 1 fills the page. Any other code shows the server message and
        // leaves the fields and views as they were.
        if (objectBean != null && objectBean.getCode() == 1) {
            titlename=objectBean.getData().getModel().getName();
            imgurl=objectBean.getData().getModel().getGoodImage();
            // In the add handler, the merchant id decides whether the cart is kept or reset, and
            // the name is stored with it.
            sjid = objectBean.getData().getMerchantId();
            sjname = objectBean.getData().getMerchantName();
            spjf = objectBean.getData().getModel().getIntegral();
            fb = objectBean.getData().getModel().getFanbi();
            clickurl = objectBean.getData().getModel().getClickUrl();

            tv_name.setText(objectBean.getData().getModel().getName());

            tv_js.setText(objectBean.getData().getModel().getDescribe());

            tv_money.setText(objectBean.getData().getModel().getPrice());

            tv_jf.setText("预估积分：" + objectBean.getData().getModel().getIntegral());

            pic = objectBean.getData().getModel().getGoodImage();

            // The banner pages through the model's goods-info picture urls, loading each one with
            // Glide, and addBannerLifecycleObserver ties it to this page's lifecycle.
            banner.setAdapter(new BannerImageAdapter<String>(objectBean.getData().getModel().getGoodInfoPic()) {
                @Override
                public void onBindView(BannerImageHolder holder, String s, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(s)
                            .into(holder.imageView);
                }
            })
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));


        } else {
            ToastUtil.showShortToast("" + objectBean.getMsg());
        }
    }


    @Override
    public void sendCollect(boolean type, boolean isCollect) {
        // The icon always follows isCollect, while type only decides whether a toast appears, so a
        // plain state query updates the icon without a message.
        titleIvcollect.setImageResource(isCollect ? R.mipmap.icon_collect : R.mipmap.icon_collect1);
        if (type) {
            ToastUtil.showShortToast(isCollect ? "收藏成功" : "取消收藏成功");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.groundgoods_de_layout;
    }


    /**
     * Linear search by name that returns on the first match and stores its index in isposition. It
     * returns false for an empty list or no match, and then leaves isposition unchanged.
     */
    private Boolean setIsGoods(List<ShoppingCartBean.GoodsBean> mlist, String str) {
        for (int i = 0; i < mlist.size(); i++) {
            if (str.equals(mlist.get(i).getName())) {
                isposition = i;
                return true;
            }
        }
        return false;
    }


    /**
     * Runs on the main thread because it changes views. Unlike initView, a non-null empty list
     * shows the badge with "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean objectBean) {
        if ("gwcnum".equals(objectBean.getTitle())) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, the bus would keep a reference to
        // this finished page and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
