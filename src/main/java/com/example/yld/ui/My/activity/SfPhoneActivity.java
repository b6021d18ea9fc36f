/*
 * Binds a secure phone number: the user enters a phone number, a password typed twice and a
 * verification code, and the values are sent as JSON bodies through SfPhonePresenter. SpManager's
 * user type picks one of two parallel request families: type 0 uses the Yh send-code and submit
 * calls, and any other value uses the Sj calls. Requesting a code starts the countdown before the
 * request goes out, and a failed response or an error stops it again. A successful submit opens
 * ForgetPwdEndActivity with the extra "type" set to "sfcall".
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.SfPhoneContract;
import com.example.yld.presenter.SfPhonePresenter;
import com.example.yld.ui.Main.ForgetPwdEndActivity;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.MyCountTimer;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SfPhoneActivity extends BaseMvpActivity<SfPhonePresenter> implements SfPhoneContract.View {

    /**
     * SfPhoneActivity_ViewBinding fills these view fields from the layout IDs in each annotation,
     * and its unbind sets them back to null.
     */
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.sfphone_etcall)//手机号码
            EditText et_call;
    @BindView(R.id.sfphone_etpwd)//安全密码
            EditText et_pwd;
    @BindView(R.id.sfphone_etqrpwd)//确认密码
            EditText et_qrpwd;
    @BindView(R.id.sfphone_etyzm)//验证码
            EditText et_yzm;
    @BindView(R.id.sfphone_btnyzm)//获取验证码
            Button btn_yzm;
    @BindView(R.id.sfphone_tvyes)//确定
            TextView tv_yes;
    /**
     * A countdown tied to btn_yzm, created in initView; the click listeners and response callbacks
     * all use it without a null check.
     */
    private MyCountTimer timer;

    @Override
    public void initView() {
        // The presenter is created and attached here, so every mPresenter call below depends on
        // initView having run first.
        mPresenter = new SfPhonePresenter();
        mPresenter.attachView(this);
        ActivityUtils activityUtils = new ActivityUtils();
        activityUtils.addActivity(this);
        timer = new MyCountTimer(btn_yzm, "获取验证码");
        initListener();
    }

    private void initListener() {
        tv_title.setText("绑定安全手机");

        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取验证码
        btn_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, so any non-empty text, even spaces, starts the timer
                // and is sent as UserPhoneNO.
                if (!"".equals(et_call.getText().toString())) {
                    // The countdown starts before any response arrives; the send-code callbacks
                    // and onError stop it if the request fails.
                    timer.start();
                    if (SpManager.getUserType() == 0) {
                        setYhcode();
                    } else {
                        setSjcode();
                    }
                } else {
                    ToastUtil.showShortToast("手机号不能为空");
                }
            }
        });

        //确定
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order (phone, password, confirmation, match, code), and the first
                // failure shows its toast and sends nothing; for example, matching passwords with
                // an empty code show only the empty-code toast.
                if (!"".equals(et_call.getText().toString())) {
                    if (!"".equals(et_pwd.getText().toString())) {
                        if (!"".equals(et_qrpwd.getText().toString())) {
                            // An exact, case-sensitive comparison with no trimming, so a trailing
                            // space in one field counts as a mismatch.
                            if (et_qrpwd.getText().toString().equals(et_pwd.getText().toString())) {
                                if (!"".equals(et_yzm.getText().toString())) {
                                    if (SpManager.getUserType() == 0) {
                                        setYhnew();
                                    } else {
                                        setSjnew();
                                    }
                                } else {
                                    ToastUtil.showShortToast("手机验证码不能为空");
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
                } else {
                    ToastUtil.showShortToast("手机号不能为空");
                }
            }
        });

    }

    //发送验证码
    private void setSjcode() {
        // The body is {"UserPhoneNO": phone} with the ApplicationUtil.JSON media type; it is
        // identical to setYhcode except for the presenter call.
        Map<String, Object> map = new HashMap();
        map.put("UserPhoneNO", et_call.getText().toString());
        String strEntity = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, strEntity);
        mPresenter.SjSendCodeData(body);
    }

    //发送验证码
    private void setYhcode() {
        Map<String, Object> map = new HashMap();
        map.put("UserPhoneNO", et_call.getText().toString());
        String strEntity = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, strEntity);
        mPresenter.YhSendCodeData(body);
    }

    //提交
    private void setSjnew() {
        // The submit body carries UserPhoneNO, ValidCode and User_PWD; the confirmation field is
        // used only for the local match check and is never sent.
        Map<String, Object> map = new HashMap();
        map.put("UserPhoneNO", et_call.getText().toString());
        map.put("ValidCode", et_yzm.getText().toString());
        map.put("User_PWD", et_pwd.getText().toString());
        String strEntity = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, strEntity);
        mPresenter.SjTjData(body);
    }

    //提交
    private void setYhnew() {
        Map<String, Object> map = new HashMap();
        map.put("UserPhoneNO", et_call.getText().toString());
        map.put("ValidCode", et_yzm.getText().toString());
        map.put("User_PWD", et_pwd.getText().toString());
        String strEntity = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, strEntity);
        mPresenter.YhTjData(body);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sfphone_layout;
    }

    @Override
    public void onYhSendCodeSuccess(BaseObjectBean<String> result) {
        // Code 1 means success, and the server's data string is shown. Any other code shows the
        // message, stops the countdown and calls onFinish right away.
        if (result != null && result.getCode() == 1) {
            ToastUtil.showShortToast("" + result.getData());
        } else {
            ToastUtil.showShortToast("" + result.getMsg());
            timer.stop();
            timer.onFinish();
        }
    }

    @Override
    public void onYhTjSuccess(BaseObjectBean<String> result) {
        if (result != null && result.getCode() == 1) {
            // This screen is not finished on success, so returning from the next screen lands back
            // here.
            startActivity(new Intent(this, ForgetPwdEndActivity.class).putExtra("type","sfcall"));
        } else {
            ToastUtil.showShortToast("" + result.getMsg());
        }
    }

    @Override
    public void onSjSendCodeSuccess(BaseObjectBean<String> result) {
        // Same handling as onYhSendCodeSuccess, for the Sj path.
        if (result != null && result.getCode() == 1) {
            ToastUtil.showShortToast("" + result.getData());
        } else {
            ToastUtil.showShortToast("" + result.getMsg());
            timer.stop();
            timer.onFinish();
        }
    }

    @Override
    public void onSjTjSuccess(BaseObjectBean<String> result) {
        if (result != null && result.getCode() == 1) {
            startActivity(new Intent(this, ForgetPwdEndActivity.class).putExtra("type","sfcall"));
        } else {
            ToastUtil.showShortToast("" + result.getMsg());
        }
    }

    @Override
    public void onError(Throwable error) {
        // Any request failure, whether a send-code or a submit, stops the countdown in the same
        // way as a failed send-code response.
        super.onError(error);
        timer.stop();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // Guarded because timer is assigned only in initView.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }
}
