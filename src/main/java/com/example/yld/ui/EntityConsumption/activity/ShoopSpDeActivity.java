/*
 * Shows one product's detail page. initView reads the product id from the launching intent, wires
 * the back, share and collect buttons, then asks the presenter for the product data and for the
 * collect state. The presenter answers through onShoopCpDataSuccess, which fills the text views
 * and banner and stores the name and first image URL, and through sendCollect, which switches the
 * collect icon. The share listener reads titlename and imgurl only when clicked, so sharing before
 * the data arrives uses their empty initial values.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ShoopCpDeBean;
import com.example.yld.contract.ShoopSpDeContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.ShoopSpDePresenter;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ShoopSpDeActivity extends BaseMvpActivity<ShoopSpDePresenter> implements ShoopSpDeContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.shoopsp_banner)
    Banner banner;
    @BindView(R.id.shoopsp_tvname)
    TextView tv_name;
    @BindView(R.id.shoopsp_js)
    TextView tv_js;
    @BindView(R.id.shoopsp_tvmoney)
    TextView tv_money;
    @BindView(R.id.shoopsp_tvjf)
    TextView tv_jf;
    @BindView(R.id.title_ivcollect)
    ImageView titleIvcollect;
    @BindView(R.id.title_ivshare)
    ImageView iv_share;
    /**
     * Product id taken from the intent and used in the share link, the detail request and both
     * collect calls; getStringExtra returns null when the extra is absent, which replaces this
     * empty default.
     */
    private String id = "";
    /**
     * First gallery image URL, used as the share thumbnail; it stays empty when the response has
     * no pictures.
     */
    private String imgurl = "";
    /**
     * Product name, used as the share description.
     */
    private String titlename = "";

    @Override
    public int getLayoutId() {
        return R.layout.shoopspde_layout;
    }

    @Override
    public void initView() {
        // The presenter is created and attached before any request below, so its callbacks can
        // reach this view.
        mPresenter = new ShoopSpDePresenter();
        mPresenter.attachView(this);
        titleIvcollect.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        tv_title.setText("商品详情");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is the API base URL plus a route fragment and the product id; for id
                // "12" it ends in "#/shareShopGoodsDetail?jumpType=4&ProductId=12".
                String url = RetrofitClient.Apiurl + "#/shareShopGoodsDetail?jumpType=4&ProductId=" + id;
                UMWeb web = new UMWeb(url);
                web.setTitle("优乐兑");
                web.setThumb(new UMImage(ShoopSpDeActivity.this, imgurl));
                web.setDescription(titlename);
                // The WeChat friend, Moments and Weibo buttons share the same UMWeb object, while
                // the copy entry receives only the plain url.
                ActionShareDialog dialog = new ActionShareDialog(ShoopSpDeActivity.this);
                dialog.builder()
                        .ShareFriend("微信好友", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShareAction(ShoopSpDeActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                            }
                        }).ShareFriendCircle("朋友圈", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ShareAction(ShoopSpDeActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .share();
                    }
                }).ShareWb("微博", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ShareAction(ShoopSpDeActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .share();
                    }
                })
                        .ShareCopy(url)
                        .show();
            }
        });
        titleIvcollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the collection with the same id and "3" arguments as getIsCollect; the
                // outcome comes back through sendCollect.
                mPresenter.getToCollect(id, "3");
            }
        });
        // The detail request body is built from a one-entry map keyed ProductId, turned into JSON
        // by JsonUtil and sent with the ApplicationUtil.JSON media type.
        Map<String, String> map = new HashMap<>();
        map.put("ProductId", id);
        String json = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.ShoopCpData(requestBody);
        // Requests the current collect state so the icon is correct when the page opens.
        mPresenter.getIsCollect(id, "3");
    }

    @Override
    public void onShoopCpDataSuccess(BaseObjectBean<ShoopCpDeBean> baseObjectBean) {
        // Only code 1 counts as success; a null response or any other code goes to the toast
        // branch.
        if (baseObjectBean != null && baseObjectBean.getCode() == 1) {
            titlename = baseObjectBean.getData().getModel().getName();
            // This guard keeps imgurl empty when the picture list is null or empty; the banner
            // below still receives the list as it is.
            if (baseObjectBean.getData().getModel().getGoodInfoPic() != null && baseObjectBean.getData().getModel().getGoodInfoPic().size() > 0)
                imgurl = baseObjectBean.getData().getModel().getGoodInfoPic().get(0);
            tv_name.setText(baseObjectBean.getData().getModel().getName());
            tv_js.setText(baseObjectBean.getData().getModel().getDescribe());
            tv_money.setText(baseObjectBean.getData().getModel().getPrice());
            tv_jf.setText("预估积分：" + baseObjectBean.getData().getModel().getIntegral());
            // Each banner page loads its URL with Glide into the holder's image view; the
            // lifecycle observer lets the banner follow this activity's lifecycle.
            banner.setAdapter(new BannerImageAdapter<String>(baseObjectBean.getData().getModel().getGoodInfoPic()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data)
                            .into(holder.imageView);
                }
            })
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
        } else {
            // A null response shows empty text; otherwise the message is joined to "", so a null
            // message appears as "null".
            ToastUtil.showShortToast(baseObjectBean == null ? "" : "" + baseObjectBean.getMsg());
        }
    }

    @Override
    public void sendCollect(boolean isSuccess, boolean isCollected) {
        // The icon follows isCollected even when the call failed, while the toast appears only on
        // success.
        titleIvcollect.setImageResource(isCollected ? R.mipmap.icon_collect : R.mipmap.icon_collect1);
        if (isSuccess)
            ToastUtil.showShortToast(isCollected ? "收藏成功" : "取消收藏成功");
    }
}
