/*
 * Shows a web page in an AgentWeb view and bridges the page to native features. initView reads the
 * title, image, name and URL from the intent, and for product-detail pages it also wires
 * collecting and sharing through AgentWebPresenter. The page calls back through the
 * AndroidInterface object, exposed as "android", to open shopping SDKs, read the token, go to
 * login or close. The bindTaobao flag, refreshed by isBindTaobao in initView and on every resume,
 * decides whether a type "2" link opens directly or first goes through login and TbLinkData, whose
 * result arrives in sendBindLink.
 */
package com.example.yld.ui.Main.agent;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSONObject;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.SqBean;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.ActionShareDialog;
import com.just.agentweb.AgentWeb;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AgentWebActivity extends BaseMvpActivity<AgentWebPresenter> implements AgentWebContract.View {

    @BindView(R.id.agentweb_li)
    LinearLayout li_web;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_ivshare)
    ImageView iv_share;
    @BindView(R.id.title_ivcollect)
    ImageView titleIvcollect;
    private AgentWeb mAgentWeb;
    /**
     * Set by sendBindTaobao from the isBindTaobao response; it is false until the first response
     * arrives, so an early type "2" call takes the login path.
     */
    private boolean bindTaobao;

    private String name = "";
    private String titlename = "";//分享的标题
    private String imgurl = "";//分享的图片
    /**
     * Built only for product-detail pages; it stays null otherwise, where the share button is
     * hidden.
     */
    private String shareUrl;

    @Override
    public int getLayoutId() {
        return R.layout.agentweb_layout;
    }

    /**
     * Created as a field while the activity is built on the main thread, so messages sent from
     * JavaScript bridge callbacks run TbLinkData on the main thread; the message code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.TbLinkData();
        }
    };

    @Override
    public void initView() {
        mPresenter = new AgentWebPresenter();
        mPresenter.attachView(this);

        titlename = getIntent().getStringExtra("title");
        imgurl = getIntent().getStringExtra("imgurl");
        name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        // When the activity is started with intent data, its url query parameter replaces the url
        // extra.
        Uri uri = getIntent().getData();
        if (uri != null) {
            url = uri.getQueryParameter("url");
        }
        if ("商品详情".equals(name)) {
            iv_share.setVisibility(View.VISIBLE);
            titleIvcollect.setVisibility(View.VISIBLE);

            // Assumes goodsId is the last parameter and goodsType comes before it: for
            // "...?goodsType=2&goodsId=88", id is "88" (everything after the 8 chars of
            // "goodsId=") and mType is "2" (from after the 10 chars of "goodsType=" up to
            // "&goodsId=").
            String id = url.substring(url.indexOf("goodsId=") + 8);
            String mType = url.substring(url.indexOf("goodsType=") + 10, url.indexOf("&goodsId="));

            titleIvcollect.setOnClickListener(view -> mPresenter.getToCollect(id, mType));
            // Fetches the current state so the icon is right before any tap; this path passes
            // isShowToast false.
            mPresenter.getIsCollect(id, mType);

            // The share link points at the shareDetail page of the same product, with the title
            // and image appended as raw text.
            shareUrl = url.replace("productDetail", "shareDetail") + "&jumpType=1&goodsTitle=" + titlename + "&goodsImgUrl=" + imgurl;

        } else {
            iv_share.setVisibility(View.GONE);
            titleIvcollect.setVisibility(View.GONE);
        }

        tv_title.setText(name);
        // -1 is MATCH_PARENT for both width and height, so the web view fills li_web.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(li_web, new LinearLayout.LayoutParams(-1, -1)) //宽高可以自己更改设置
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Wide viewport plus overview mode fit the page to the screen width; zoom works by
        // gesture, but the on-screen zoom buttons stay hidden.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Page scripts reach the AndroidInterface methods as window.android.<method>.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share payload is built on each click from shareUrl, imgurl and titlename as
                // set in initView; the copy option gets the raw shareUrl.
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle("优乐兑");
                web.setThumb(new UMImage(AgentWebActivity.this, imgurl));  //缩略图
                web.setDescription(titlename);
                new ActionShareDialog(AgentWebActivity.this).builder()
                        .ShareFriend("微信好友",new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShareAction(AgentWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                            }
                        })
                        .ShareFriendCircle("朋友圈",new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShareAction(AgentWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                            }
                        })
                        .ShareWb("微博",new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ShareAction(AgentWebActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                            }
                        })
                        .ShareCopy(shareUrl)
                        .show();
            }
        });

        // First check of the bound flag; onResume repeats it.
        mPresenter.isBindTaobao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every resume so bindTaobao follows any change made while the page was in
        // the background.
        mPresenter.isBindTaobao();
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view before the activity itself; the null check covers the case where
        // creation never happened.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        // Frees the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void sendCollect(boolean isShowToast, boolean isSuccess) {
        if (isSuccess) {
            titleIvcollect.setImageResource(R.mipmap.icon_collect);
        } else {
            titleIvcollect.setImageResource(R.mipmap.icon_collect1);
        }
        if (isShowToast) {
            ToastUtil.showShortToast(isSuccess ? "收藏成功" : "取消收藏成功");
        }
    }

    @Override
    public void sendBindTaobao(SqBean bean) {
        // Only the record flag is kept; intentFromJS reads it when the page asks for a type "2"
        // link.
        bindTaobao = bean.isIsKeepOnRecord();
    }

    /**
     * Opens the link from TbLinkData through AlibcTrade, which is reached after login in the
     * unbound branch of intentFromJS. If native opening fails, the SDK falls back to the H5 page.
     * Plain WebView clients are passed, and only failure code -1 produces a toast.
     */
    @Override
    public void sendBindLink(SqBean bean) {
        //调用电商sdk时，公共参数设置
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);//设置页面打开方式
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);//可选native唤起失败时是否走 <a href>策略

        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");//pid,taokeappkey ,unionid为阿里妈妈淘客专用(自定义入参,无需特别设置可传空)

        Map<String, String> exParams = new HashMap<>();

        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        webViewClient = new WebViewClient();
        webChromeClient = new WebChromeClient();

        AlibcTrade.openByUrl(this, "", bean.getUrl(), null, webViewClient, webChromeClient, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                Log.e("Tag", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == -1) {
                    Toast.makeText(AgentWebActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The WebView calls these methods off the main thread, which is why the login path hands its
     * work to handler.
     */
    public class AndroidInterface {
        //跳转登录页
        @JavascriptInterface
        public void finishFromJS() {
            startActivity(new Intent(AgentWebActivity.this, LoginActivity.class));
        }

        //跳转拼多多淘宝京东
        @JavascriptInterface
        public void intentFromJS(String msg) {
            Logger.e(msg);
            //msg即是JS那头传过来的数据，然后可以进行逻辑操作
            JSONObject json = JSONObject.parseObject(msg);

            // Expects a JSON object with the string fields "type" and "url".
            String type = json.getString("type");
            String url = json.getString("url");
            if (url.startsWith("//"))
                url = "https:" + url;

            // Type "1" goes to JinbaoUtil and "2" to AlibcTrade; any other value, null included,
            // opens the Kepler SDK web view page.
            if (TextUtils.equals("1", type)) {
                //拼多多
                JinbaoUtil.openPdd(url, "com.example.yld://");
            } else if (TextUtils.equals("2", type)) {
                //淘宝
                if (bindTaobao) {
                    //直接跳转
                    AlibcShowParams alibcShowParams = new AlibcShowParams();
                    // Auto lets the SDK choose between native and web opening; the app's own
                    // scheme is set as the back URL.
                    alibcShowParams.setOpenType(OpenType.Auto);//设置页面打开方式
                    alibcShowParams.setClientType("taobao");
                    alibcShowParams.setBackUrl("com.example.yld://");
                    alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);//可选native唤起失败时是否走 <a href>策略

                    // The pid is split on underscores and its fourth segment (index 3) is passed
                    // as the adzone id, so the pid needs at least four segments.
                    String MM_PID = "mm_0000000000_0000000000_000000000000";
                    String[] sps = MM_PID.split("_");

                    AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");//pid,taokeappkey ,unionid为阿里妈妈淘客专用(自定义入参,无需特别设置可传空)
                    alibcTaokeParams.setPid(MM_PID);
                    alibcTaokeParams.setAdzoneid(sps[3]);

                    Map<String, String> exParams = new HashMap<>();

                    WebViewClient webViewClient;
                    WebChromeClient webChromeClient;
                    // AgentWeb's own client classes are passed here, unlike sendBindLink, which
                    // uses the platform ones.
                    webViewClient = new com.just.agentweb.WebViewClient();
                    webChromeClient = new com.just.agentweb.WebChromeClient();

                    AlibcTrade.openByUrl(AgentWebActivity.this, "", url, null, webViewClient, webChromeClient, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                            AlibcLogger.i("MainActivity", "request success");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                            if (code == -1) {
                                Toast.makeText(AgentWebActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    //未授权时先登录淘宝，再获取授权链接
                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                    // Either way the link fetch goes through handler, so TbLinkData runs on the
                    // main thread; a failed login only logs and leaves the page as it is.
                    if (alibcLogin.isLogin()) {
                        handler.sendEmptyMessage(200);
                    } else {
                        alibcLogin.showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int i, String s, String s1) {
                                handler.sendEmptyMessage(200);
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Logger.e(i + "错误信息: " + s);
                            }
                        });
                    }
                }
            } else {
                //京东
                KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
                OpenAppAction mOpenAppAction = (i, s) -> handler.post(() -> {

                });
                KeplerApiManager.getWebViewService().openAppWebViewPage(AgentWebActivity.this, url, mKeplerAttachParameter, mOpenAppAction);
            }
        }

        //H5请求token
        @JavascriptInterface
        public String TokenFromJS() {
            // Returns the stored token to the page as the JavaScript call's return value.
            return SpManager.getToken();
        }

        //发送事件并关闭页面
        @JavascriptInterface
        public void finishWebJS() {
            // Posted before finish so that subscribers receive the "czjf" event as this page
            // closes.
            EventBus.getDefault().post(new EventBean("czjf"));
            finish();
        }
    }
}
