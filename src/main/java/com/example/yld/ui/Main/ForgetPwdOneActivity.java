/*
 * Runs the first step of a password reset: the user types a phone number and the text of an image
 * captcha. Pressing next first asks the server, through ForgetOnePresenter, whether the number
 * belongs to a personal user or a merchant. onLoginTypeSuccess then sends the number and the
 * captcha to the matching verification call. Each success callback opens ForgetPwdTwoActivity. It
 * passes the name and phone number from the server's reply, plus a type of "yh" or "sj". initView
 * must create and attach the presenter before any button can send a request.
 */
package com.example.yld.ui.Main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ForgetOneBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.contract.ForgetPwdOneContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.ForgetOnePresenter;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ForgetPwdOneActivity extends BaseMvpActivity<ForgetOnePresenter> implements ForgetPwdOneContract.View {

    @BindView(R.id.title_ivback)
    ImageView iv_back;

    @BindView(R.id.title_tvbackname)
    TextView tv_title;

    @BindView(R.id.forgetone_btnnext)
    Button btn_next;

    @BindView(R.id.forget_one_etname)
    EditText et_name;

    @BindView(R.id.forget_et_yzm)
    EditText et_yzm;

    @BindView(R.id.forget_ivyzm)
    ImageView iv_yzm;


    @Override
    public int getLayoutId() {
        return R.layout.forget_one_layout;
    }

    @Override
    public void initView() {
        // attachView sets this activity as the view whose on...Success methods receive the
        // presenter's results.
        mPresenter = new ForgetOnePresenter();
        mPresenter.attachView(this);
        tv_title.setText("重置密码");
        new ActivityUtils().addActivity(this);
        setivData();
        initListener();
    }

    private void initListener() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty phone number is rejected here; it shows a toast and sends nothing.
                if (!"".equals(et_name.getText().toString())) {
                    setLoginType();//服务器判断手机号是不是商家
                } else {
                    ToastUtil.showShortToast("手机号码不能为空");
                }
            }
        });

        iv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setivData();//点击刷新验证码
            }
        });
    }


    /**
     * Builds the request that loads the captcha image into iv_yzm, both on start and on each tap.
     */
    private void setivData() {
        RequestOptions options = new RequestOptions();
        // Memory and disk caches are skipped so each load fetches a new image from ApiYzmurl; with
        // caching, the same URL would show the old picture after a tap.
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(RetrofitClient.ApiYzmurl).apply(options).into(iv_yzm);
    }


    /**
     * Sends {"UserName": phone} as JSON; the reply arrives in onLoginTypeSuccess.
     */
    private void setLoginType() {
        Map<String, String> map = new HashMap<>();
        map.put("UserName", et_name.getText().toString());//手机号
        String toJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, toJson);
        mPresenter.LoginType(requestBody);
    }

    @Override
    public void onLoginTypeSuccess(BaseObjectBean<LoginTypeBean> loginTypeBeanBaseObjectBean) {
        // Code 1 means success; a data type of "0" picks the personal-user path, and any other
        // value picks the merchant path. Example: type "1" leads to setSjYzData.
        if (loginTypeBeanBaseObjectBean != null && loginTypeBeanBaseObjectBean.getCode() == 1) {
            if ("0".equals(loginTypeBeanBaseObjectBean.getData().getType())) {//个人用户
                //加验证码的步骤
                setYhYzData();
            } else {//商家
                //加验证码的步骤
                setSjYzData();
            }
        } else {
            ToastUtil.showShortToast("" + loginTypeBeanBaseObjectBean.getMsg());
        }
    }



    /**
     * Merchant verification sends the phone number under MerchantName, not UserName as on the
     * personal path; the result goes to onSjYxSuccess.
     */
    private void setSjYzData() {
        Map<String, String> map = new HashMap<>();
        map.put("MerchantName", et_name.getText().toString());//商家手机号码
        map.put("ImgVerifyCode", et_yzm.getText().toString());//输入的验证码
        String toJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, toJson);
        mPresenter.SjYxData(requestBody);
    }

    @Override
    public void onSjYxSuccess(BaseObjectBean<ForgetOneBean> forgetOneBeanBaseObjectBean) {
        // Success is judged by non-null data, not by code. The next screen gets the merchant name
        // and phone number from the reply, not the typed text, with type "sj".
        if (forgetOneBeanBaseObjectBean != null && forgetOneBeanBaseObjectBean.getData() != null) {
            startActivity(new Intent(this, ForgetPwdTwoActivity.class).putExtra("name", forgetOneBeanBaseObjectBean.getData().getMerchantName())
                    .putExtra("call", forgetOneBeanBaseObjectBean.getData().getMerchantTel())
                    .putExtra("type", "sj"));
        } else {
            ToastUtil.showShortToast("" + forgetOneBeanBaseObjectBean.getMsg());
        }
    }

    /**
     * Personal verification sends UserName and ImgVerifyCode; the result goes to onYhYxSuccess.
     */
    private void setYhYzData() {
        Map<String, String> map = new HashMap<>();
        map.put("UserName", et_name.getText().toString());//手机号码
        map.put("ImgVerifyCode", et_yzm.getText().toString());//输入的验证码
        String toJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, toJson);
        mPresenter.YhYxData(requestBody);
    }

    @Override
    public void onYhYxSuccess(BaseObjectBean<ForgetOneBean> forgetOneBeanBaseObjectBean) {
        // Personal users pass NickName as name and UserTel as call, with type "yh", which
        // ForgetPwdTwoActivity uses to choose the personal requests.
        if (forgetOneBeanBaseObjectBean != null && forgetOneBeanBaseObjectBean.getData() != null) {
            startActivity(new Intent(this, ForgetPwdTwoActivity.class).putExtra("name", forgetOneBeanBaseObjectBean.getData().getNickName())
                    .putExtra("call", forgetOneBeanBaseObjectBean.getData().getUserTel())
                    .putExtra("type", "yh"));
        } else {
            ToastUtil.showShortToast("" + forgetOneBeanBaseObjectBean.getMsg());
        }
    }
}
