/*
 * Completes the password reset. It shows the name and phone number handed over by
 * ForgetPwdOneActivity, requests a verification code, checks the new password twice and submits
 * it. The "type" extra picks the requests: "yh" uses the personal-user calls, and any other value
 * uses the merchant calls. Requests go through ForgetPwdTwoPresenter, which answers through the
 * on...Success methods or onError. The MyCountTimer on the code button starts on each send and is
 * stopped on error and on destroy. A successful reset opens ForgetPwdEndActivity with type
 * "forget".
 */
package com.example.yld.ui.Main;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ForgetPwdTwoContract;
import com.example.yld.presenter.ForgetPwdTwoPresenter;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.MyCountTimer;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ForgetPwdTwoActivity extends BaseMvpActivity<ForgetPwdTwoPresenter> implements ForgetPwdTwoContract.View {

    @BindView(R.id.title_ivback)
    ImageView iv_back;

    @BindView(R.id.title_tvbackname)
    TextView tv_title;

    @BindView(R.id.forget_two_tvname)
    TextView tv_name;

    @BindView(R.id.forget_two_tvcall)
    TextView tv_call;

    @BindView(R.id.forget_two_etpwd)
    EditText et_pwd;

    @BindView(R.id.forget_two_etqrpwd)
    EditText et_qrpwd;

    @BindView(R.id.forget_two_ivpwdy)
    ImageView iv_pwd;

    @BindView(R.id.forget_two_ivqrpwdy)
    ImageView iv_qrpwd;

    @BindView(R.id.forget_twoet_yzm)
    EditText et_yzm;

    @BindView(R.id.forgettwo_btnyzm)
    Button btn_yzm;

    @BindView(R.id.forget_twobtnnext)
    Button btn_next;

    /**
     * Whether each password field shows plain text right now; the eye icons toggle these, and both
     * start hidden.
     */
    private Boolean ispwd = false;
    private Boolean isqrpwd = false;
    /**
     * name, call and type are replaced in initView by intent extras, which are null when an extra
     * is missing.
     */
    private String name = "";
    private String call = "";
    private String type = "";

    private MyCountTimer timer;//验证码倒计时

    @Override
    public int getLayoutId() {
        return R.layout.forget_two_layout;
    }

    @Override
    public void initView() {
        mPresenter = new ForgetPwdTwoPresenter();
        mPresenter.attachView(this);
        tv_title.setText("重置密码");
        new ActivityUtils().addActivity(this);
        // Created before the listeners, so the code button, onError and onDestroy find a timer; it
        // gets the button and its idle label.
        timer = new MyCountTimer(btn_yzm, "发送验证码");
        name = getIntent().getStringExtra("name");
        call = getIntent().getStringExtra("call");
        type = getIntent().getStringExtra("type");
        // Prefixing "" turns a null extra into the text "null" instead of throwing.
        tv_name.setText("" + name);
        tv_call.setText("" + call);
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
                //重置
                if (setIsNull()) {
                    // Loading shows only after every input check passes; onSjForgetPwdSuccess or
                    // onYhForgetPwdSuccess hides it.
                    showLoading();
                    // Any type other than "yh", null included, takes the merchant path.
                    if ("yh".equals(type)) {
                        //个人
                        setForgetYh();
                    } else {
                        //商家
                        setForgetSj();
                    }
                }
            }
        });


        btn_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取重置密码的验证码
                if (call != null && !"".equals(call)) {
                    // The countdown and the loading indicator start together, before the code
                    // request; the code reply hides loading and shows the server's message.
                    timer.start();
                    showLoading();
                    if ("yh".equals(type)) {
                        //个人
                        setForgetYhCode();
                    } else {
                        //商家
                        setForgetSjCode();
                    }
                } else {
                    ToastUtil.showShortToast("手机号码为空");
                }
            }
        });

        iv_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible password is masked with PasswordTransformationMethod and the
                // closed-eye icon; a masked one is shown with HideReturnsTransformationMethod and
                // the open-eye icon.
                if (ispwd) {
                    iv_pwd.setImageResource(R.mipmap.icon_pwd_no);
                    ispwd = false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pwd.setImageResource(R.mipmap.icon_pwd_yes);
                    ispwd = true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        iv_qrpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle for the confirmation field, tracked on its own by isqrpwd.
                if (isqrpwd) {
                    iv_qrpwd.setImageResource(R.mipmap.icon_pwd_no);
                    isqrpwd = false;
                    et_qrpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_qrpwd.setImageResource(R.mipmap.icon_pwd_yes);
                    isqrpwd = true;
                    et_qrpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Stops and resets the countdown that the code button started when a request fails.
        timer.stop();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView has created the timer; super.onDestroy
        // runs last.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }

    /**
     * The merchant code request sends only the phone number, under the key Name.
     */
    private void setForgetSjCode() {
        Map<String, String> map = new HashMap<>();
        map.put("Name", call);//手机号码
        String toJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, toJson);
        mPresenter.SjForgetCode(requestBody);
    }

    @Override
    public void onSjForgetCodeSuccess(BaseObjectBean<String> stringBaseObjectBean) {
        hideLoading();
        ToastUtil.showShortToast("" + stringBaseObjectBean.getMsg());
    }

    /**
     * The personal code request sends both the nickname and the phone number.
     */
    private void setForgetYhCode() {
        Map<String, String> map = new HashMap<>();
        map.put("UserName", name);
        map.put("UserTel", call);
        String toJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, toJson);
        mPresenter.YhForgetCode(requestBody);
    }

    @Override
    public void onYhForgetCodeSuccess(BaseObjectBean<String> stringBaseObjectBean) {
        hideLoading();
        ToastUtil.showShortToast("" + stringBaseObjectBean.getMsg());
    }

    /**
     * The merchant reset sends the phone number as both Name and Tel, with the typed code and
     * password under VerifyCode and PWD.
     */
    private void setForgetSj() {
        Map<String, String> map = new HashMap<>();
        map.put("Name", call);//手机号码
        map.put("Tel", call);//手机号码
        map.put("VerifyCode", et_yzm.getText().toString());//验证码
        map.put("PWD", et_pwd.getText().toString());//密码
        String toJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, toJson);
        mPresenter.SjForgetPwd(requestBody);
    }

    @Override
    public void onSjForgetPwdSuccess(BaseObjectBean<String> stringBaseObjectBean) {
        hideLoading();
        // Code 1 means the reset worked; otherwise the server's message is shown and the user
        // stays here to try again.
        if (stringBaseObjectBean != null && stringBaseObjectBean.getCode() == 1) {
            startActivity(new Intent(this, ForgetPwdEndActivity.class).putExtra("type", "forget"));
        } else {
            ToastUtil.showShortToast("" + stringBaseObjectBean.getMsg());
        }
    }

    /**
     * The personal reset uses UserName, UserTel, VerifyCode and UserPWD; the confirmation field is
     * only compared in setIsNull and is never sent.
     */
    private void setForgetYh() {
        Map<String, String> map = new HashMap<>();
        map.put("UserName", name);//昵称
        map.put("UserTel", call);//手机号码
        map.put("VerifyCode", et_yzm.getText().toString());//验证码
        map.put("UserPWD", et_pwd.getText().toString());//密码
        String toJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, toJson);
        mPresenter.YhForgetPwd(requestBody);
    }

    @Override
    public void onYhForgetPwdSuccess(BaseObjectBean<String> stringBaseObjectBean) {
        hideLoading();
        if (stringBaseObjectBean != null && stringBaseObjectBean.getCode() == 1) {
            startActivity(new Intent(this, ForgetPwdEndActivity.class).putExtra("type", "forget"));
        } else {
            ToastUtil.showShortToast("" + stringBaseObjectBean.getMsg());
        }
    }

    /**
     * Checks, in order, password, confirmation, match and code; the first failure shows its toast
     * and returns false. Example: "abc" and "abd" pass both emptiness checks, then fail the match.
     * Only an exact empty string counts as empty, so spaces pass.
     */
    private Boolean setIsNull() {
        if (!"".equals(et_pwd.getText().toString())) {
            if (!"".equals(et_qrpwd.getText().toString())) {
                if (et_pwd.getText().toString().equals(et_qrpwd.getText().toString())) {
                    if (!"".equals(et_yzm.getText().toString())) {
                        return true;
                    } else {
                        ToastUtil.showShortToast("验证码不能为空");
                    }
                } else {
                    ToastUtil.showShortToast("两次密码不一致");
                }
            } else {
                ToastUtil.showShortToast("确认密码不能为空");
            }
        } else {
            ToastUtil.showShortToast("密码不能为空");
        }
        return false;
    }
}
