/*
 * Shows an agreement page whose HTML is fetched by XyPresenter and rendered in a WebView. The
 * "type" extra picks the request: "0" calls YhXyMsg and any other value, including null, calls
 * SjXyMsg. The presenter reports back through onYhXyMsgSuccess or onSjXyMsgSuccess, and both load
 * the returned agreement text the same way.
 */
package com.example.yld.ui.Main;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjXyBean;
import com.example.yld.contract.XyContract;
import com.example.yld.presenter.XyPresenter;
import com.example.yld.util.ArticleWebViewClient;
import com.example.yld.util.HtmlUtil;
import com.example.yld.util.ToastUtil;

public class XyActivity extends BaseMvpActivity<XyPresenter> implements XyContract.View {
    @BindView(R.id.xy_web)
    WebView webView;
    @BindView(R.id.title_ivcancel)
    ImageView iv_cancel;
    private String type="";

    @Override
    public int getLayoutId() {
        return R.layout.xy_layout;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, before either request is sent, so its
        // callback can reach this view.
        mPresenter=new XyPresenter();
        mPresenter.attachView(this);
        type=getIntent().getStringExtra("type");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//取消H5网页高宽
        webView.getSettings().setLoadsImagesAutomatically(true);//显示图片
        webView.getSettings().setUseWideViewPort(true);//使用宽视口
        webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小
        webView.getSettings().setAppCacheEnabled(false);//关闭缓存
        webView.getSettings().setSupportZoom(false);//不支持缩放
        webView.getSettings().setDefaultFontSize(16);
        //默认不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //android 5.0以上默认不支持Mixed Content
            //含有混合(http与https)模式下不加载图片，有些不严谨的网站https下记载不出来，所以开启(5.0以上默认是不开启的)

        }
        // The WebView is fully configured, including its client, before the request is sent, so
        // the HTML that arrives later renders with these settings.
        webView.setWebViewClient(new ArticleWebViewClient());
        if ("0".equals(type)){
            mPresenter.YhXyMsg();
        }else {
            mPresenter.SjXyMsg();
        }
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSjXyMsgSuccess(BaseObjectBean<SjXyBean> baseObjectBean) {
        if (baseObjectBean!=null&&baseObjectBean.getCode()==1){
            webView.loadDataWithBaseURL(null, HtmlUtil.getHtmlData(baseObjectBean.getData().getAgreementValue()), "text/html", "utf-8", null);
        }else {
            ToastUtil.showShortToast(""+baseObjectBean.getData());
        }
    }

    @Override
    public void onYhXyMsgSuccess(BaseObjectBean<SjXyBean> baseObjectBean) {
        if (baseObjectBean!=null&&baseObjectBean.getCode()==1){
            webView.loadDataWithBaseURL(null, HtmlUtil.getHtmlData(baseObjectBean.getData().getAgreementValue()), "text/html", "utf-8", null);
        }else {
            ToastUtil.showShortToast(""+baseObjectBean.getData());
        }
    }
}
