/*
 * Runs the login screen. A tap on the login button checks the input, asks the server what kind of
 * account the name belongs to, then asks whether a verification code is needed, and finally sends
 * the matching login request. Each request is built here as a JSON body and passed to
 * LoginPresenter, whose replies return through the LoginContract.View callbacks, so control moves
 * back and forth between a setX method and its onXSuccess callback. The fields istype and isyz
 * carry the results of the type and verification checks to the code button and the login button.
 * On success the token and user type go to SpManager, an EventBean is posted on EventBus, and the
 * activity closes.
 */
package com.example.yld.ui.Main;

import android.content.Intent;
import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.contract.LoginContract;
import com.example.yld.presenter.LoginPresenter;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.MyCountTimer;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.title_tvname)
    TextView tv_title;
    @BindView(R.id.title_ivcancel)
    ImageView iv_cancel;
    @BindView(R.id.login_tvwjpwd)
    TextView tv_wjpwd;
    @BindView(R.id.login_tvzc)
    TextView tv_zc;
    @BindView(R.id.login_etcall)
    EditText et_call;
    @BindView(R.id.login_etpwd)
    EditText et_pwd;
    @BindView(R.id.login_btndl)
    Button btn_login;
    @BindView(R.id.login_ivpwdy)
    ImageView iv_ispwd;
    @BindView(R.id.login_rlyzm)
    RelativeLayout rl_yzm;
    @BindView(R.id.login_vyzm)
    View v_yzm;
    @BindView(R.id.login_etyzm)
    EditText et_yzm;
    @BindView(R.id.login_btnhq)
    Button btn_hq;
    @BindView(R.id.login_ivsf)
    ImageView iv_sf;

    /**
     * Whether the password is shown as plain text. It starts false, which matches the masked
     * input, and each tap on iv_ispwd flips it.
     */
    private Boolean ispwd = false;
    /**
     * Set by the two verification-check replies. When true, the code row is visible and the login
     * button also requires a non-empty code.
     */
    private Boolean isyz = false;
    /**
     * Account kind from the type check: "0" means user, "1" means store, and it stays "" until a
     * type reply arrives. The code button treats every value except "0" as a store account,
     * including the starting empty string.
     */
    private String istype = "";
    //倒计时
    private MyCountTimer timer;


    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    public void initView() {
        new ActivityUtils().addActivity(this);

        // The presenter is created and attached before any listener is set, because every request
        // path calls mPresenter.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        tv_title.setText("登录");

        // Created before initListener, because the code button's listener, the code-failure
        // callbacks and onError all use it. It is given btn_hq and that button's label text.
        timer = new MyCountTimer(btn_hq, "发送验证码");

        initListener();
    }

    private void initListener() {
        // Cancel opens MainActivity, calls ActivityUtils.finishzcAllActivity and then finishes
        // this screen. The back key does the same in onKeyDown.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                new ActivityUtils().finishzcAllActivity();
                finish();
            }
        });

        tv_wjpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetPwdOneActivity.class));
            }
        });

        tv_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: name, then password, then the code only when isyz is true.
                // The first empty field shows its toast and stops the tap. If all pass, the chain
                // starts at setLoginType rather than a direct login, so the server's type and
                // verification answers decide which login call follows.
                if ("".equals(et_call.getText().toString())) {
                    ToastUtil.showShortToast("用户名不能为空");
                } else if ("".equals(et_pwd.getText().toString())) {
                    ToastUtil.showShortToast("密码不能为空");
                } else {
                    if (isyz) {
                        if ("".equals(et_yzm.getText().toString())) {
                            ToastUtil.showShortToast("验证码不能为空");
                        } else {
                            setLoginType();
                        }
                    }else {
                        setLoginType();
                    }

                }


            }
        });

        iv_ispwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between the masked and the plain transformation and swaps the eye icon
                // to match, keeping ispwd in step with what the field shows.
                if (ispwd) {
                    iv_ispwd.setImageResource(R.mipmap.icon_pwd_no);
                    ispwd = false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_ispwd.setImageResource(R.mipmap.icon_pwd_yes);
                    ispwd = true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        btn_hq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is chosen from whatever istype holds at the time of the tap. For
                // example, on a fresh screen istype is "", so a store code request
                // (setLoginSjCode) is sent. The countdown starts at once without waiting for the
                // reply; the failure callbacks and onError undo it.
                if (!"".equals(et_call.getText().toString())) {
                    if ("0".equals(istype)) {
                        setLoginYhCode();
                    } else {
                        setLoginSjCode();
                    }
                    timer.start();
                } else {
                    ToastUtil.showShortToast("手机号不能为空");
                }

            }
        });

        iv_sf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SfLoginActivity.class));
            }
        });
    }

    /***
     * 判断是否需要验证
     */
    private void setLoginIs() {
        // Sends only the name under "UserName". The reply arrives in onLoginIsSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", et_call.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.LoginIs(requestBody);
    }

    @Override
    public void onLoginIsSuccess(BaseObjectBean<String> data) {
        // Code 1 with data "true" sets isyz and shows the code row and its divider; any other data
        // clears isyz and hides them. In both cases the user login is sent straight away, carrying
        // whatever et_yzm holds at that moment.
        if (data != null && data.getCode() == 1) {
            if ("true".equals(data.getData())) {
                isyz = true;
                rl_yzm.setVisibility(View.VISIBLE);
                v_yzm.setVisibility(View.VISIBLE);
            }else {
                isyz = false;
                rl_yzm.setVisibility(View.GONE);
                v_yzm.setVisibility(View.GONE);
            }
            setLoginYh();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    /***
     * 判断是否需要验证
     */
    private void setLoginsjIs() {
        // Store counterpart of setLoginIs. It sends the same text under "Account", and the reply
        // arrives in onLoginSjIsSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("Account", et_call.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.LoginSjIs(requestBody);
    }

    @Override
    public void onLoginSjIsSuccess(BaseObjectBean<String> data) {
        // Same show-or-hide logic as onLoginIsSuccess, except that it continues with the store
        // login, setLoginSj.
        if (data != null && data.getCode() == 1) {
            if ("true".equals(data.getData())) {
                isyz = true;
                rl_yzm.setVisibility(View.VISIBLE);
                v_yzm.setVisibility(View.VISIBLE);
            }else {
                isyz = false;
                rl_yzm.setVisibility(View.GONE);
                v_yzm.setVisibility(View.GONE);
            }
            setLoginSj();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    private void setLoginType() {
        // First step of every login attempt. Only the name is sent, and the reply's type picks the
        // path.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", et_call.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.LoginType(requestBody);
    }

    @Override
    public void onLoginTypeSuccess(BaseObjectBean<LoginTypeBean> data) {
        // Type "0" records a user account and runs the user verification check; type "1" records a
        // store account and runs the store check. Any other type shows the message inside the data
        // and leaves istype unchanged. A code other than 1 shows the top-level message instead.
        if (data != null && data.getCode() == 1) {
            //0用户登录 1门店登录
            if ("0".equals(data.getData().getType())) {
                istype = "0";
                //用户登录
                setLoginIs();
            } else if ("1".equals(data.getData().getType())) {
                istype = "1";
                //门店登录
                setLoginsjIs();
            } else {
                ToastUtil.showShortToast(data.getData().getMessage() + "");
            }
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }


    private void setLoginYh() {
        // The user login body sends the password as "UserPassword" and the code field's text even
        // when the code row is hidden, in which case that text may be empty.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", et_call.getText().toString());
        map.put("UserPassword", et_pwd.getText().toString());
        map.put("VerifyCode", et_yzm.getText().toString());
        map.put("uid", SpManager.getDeviceToken());
        //1是Android
        map.put("phoneSystemType", "1");
        // Brand and model joined by one space. For example, brand "Google" and model "Pixel 7"
        // give "Google Pixel 7".
        map.put("PhoneModel", Build.BRAND + " " + Build.MODEL);
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.Login(requestBody);

    }

    @Override
    public void onLoginSuccess(BaseObjectBean<String> data) {
        // On code 1 the returned data is saved as the token with user type 0, the logged-in flag
        // is set, and a "yhdl" event is posted before the screen closes.
        if (data != null && data.getCode() == 1) {
            SpManager.setToken(data.getData());
            SpManager.setUserType(0);
            SpManager.setIsLogin(true);
            EventBus.getDefault().post(new EventBean("yhdl"));
            finish();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    private void setLoginSj() {
        // The store login body uses "Account" and "passwd" in place of the user keys, and it sends
        // no PhoneModel.
        Map<String, String> map = new HashMap<>();
        map.put("Account", et_call.getText().toString());
        map.put("passwd", et_pwd.getText().toString());
        map.put("VerifyCode", et_yzm.getText().toString());
        map.put("uid", SpManager.getDeviceToken());
        //1是Android
        map.put("phoneSystemType", "1");
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.SjLogin(requestBody);

    }

    @Override
    public void onSjLoginSuccess(BaseObjectBean<String> data) {
        // Code 1 and code 4 both log the store account in with the returned token, user type 1 and
        // an "sjdl" event. Code 4 also shows the server's message first.
        if (data != null && data.getCode() == 1) {
            SpManager.setToken(data.getData());
            SpManager.setIsLogin(true);
            SpManager.setUserType(1);
            EventBus.getDefault().post(new EventBean("sjdl"));
            finish();
        } else if (data != null && data.getCode() == 4){
            ToastUtil.showShortToast(data.getMsg() + "");
            SpManager.setToken(data.getData());
            SpManager.setIsLogin(true);
            SpManager.setUserType(1);
            EventBus.getDefault().post(new EventBean("sjdl"));
            finish();
        }else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }


    private void setLoginSjCode() {
        // The phone field's text is sent under "MName".
        Map<String, String> map = new HashMap<>();
        map.put("MName", et_call.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.SjLoginCode(requestBody);
    }

    @Override
    public void onSjLoginCodeSuccess(BaseObjectBean<String> data) {
        // On failure the countdown is stopped and onFinish is called directly, so the code button
        // resets at once for another try.
        if (data != null && data.getCode() == 1) {
            ToastUtil.showShortToast("发送成功");
        }else {
            timer.stop();
            timer.onFinish();
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }


    /***
     * 验证码
     */
    private void setLoginYhCode() {
        // Sends the phone field's text under "UserName". The reply arrives in
        // onYhLoginCodeSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", et_call.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.YhLoginCode(requestBody);
    }

    @Override
    public void onYhLoginCodeSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {
            ToastUtil.showShortToast("发送成功");
        }else {
            timer.stop();
            timer.onFinish();
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press (repeat count 0), with the same steps as cancel.
        // Returning true keeps the default back handling from also running; repeated key events
        // fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            new ActivityUtils().finishzcAllActivity();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Any failed request also stops and resets the countdown, in the same way as the
        // code-failure callbacks, even when the request was not a code request.
        super.onError(throwable);
        timer.stop();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // timer is assigned only in initView, so the null check covers a screen destroyed before
        // that ran. The countdown is stopped before super.onDestroy.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }
}
