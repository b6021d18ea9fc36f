/*
 * Runs a registration screen with two modes chosen by a radio group: ordinary user (istype 0) and
 * merchant (istype 1). Changing mode clears every input field, resets the countdown, shows or
 * hides the merchant-name field, and changes the agreement link text. The code button and the
 * register button read the fields into a map, turn it into a JSON request body, and pass it to the
 * presenter method for the current mode; each mode uses its own key names. The presenter reports
 * back through the on...Success callbacks and onError, which show a toast or move on, and reset
 * the countdown when the request fails. initView must run before any listener fires, because it
 * creates the presenter and timer that the listeners use.
 */
package com.example.yld.ui.Main;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.RegisterContract;
import com.example.yld.presenter.RegisterPresenter;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.MyCountTimer;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.register_sj_etname)
    EditText et_sjname;
    @BindView(R.id.register_sj_v)
    View v_sj;
    @BindView(R.id.register_rg)
    RadioGroup rg;
    @BindView(R.id.register_tvzc)
    TextView tv_yes;
    @BindView(R.id.register_tvxy)
    TextView tv_xy;
    @BindView(R.id.register_etcall)
    EditText et_call;
    @BindView(R.id.register_etpwd)
    EditText et_pwd;
    @BindView(R.id.register_etqrpwd)
    EditText et_qrpwd;
    @BindView(R.id.register_etyqr)
    EditText et_yqr;
    @BindView(R.id.register_vyqr)
    View v_yqr;
    @BindView(R.id.forget_twoet_yzm)
    EditText et_yzm;
    @BindView(R.id.forgettwo_btnyzm)
    Button btn_yzm;
    @BindView(R.id.register_cb)
    CheckBox cb;

    @BindView(R.id.register_ivpwdy)
    ImageView iv_pwd;
    @BindView(R.id.register_ivqrpwdy)
    ImageView iv_qrpwd;

    /**
     * Countdown shown on btn_yzm; it starts when a code is requested. stop() followed by
     * onFinish() is the pair used everywhere to reset it after a failure or a mode switch.
     */
    private MyCountTimer timer;
    /**
     * Picks the SMS and register endpoints and their JSON keys. It is also sent to XyActivity as
     * the string "0" or "1".
     */
    private int istype=0;//0-普通用户  1-商家
    /**
     * Inviter passed in by the Intent, or "" when none was given; it is sent in place of et_yqr
     * while that field is hidden.
     */
    private String invite;

    /**
     * True while the matching password field shows plain text; each eye icon flips its own flag.
     */
    private Boolean ispwd=false,isqrpwd=false;

    @Override
    public void initView() {

        // Registers this screen with ActivityUtils; SfLoginActivity calls finishAllActivity on the
        // same utility after a successful login.
        new ActivityUtils().addActivity(this);
        // The presenter is attached before initListener, so every click handler can use
        // mPresenter.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);

        // The second argument is the label text handed to the countdown for btn_yzm.
        timer = new MyCountTimer(btn_yzm,"获取验证码");//倒计时
        tv_title.setText("注册");

        // With an invite extra such as "13800000000", the inviter field and its divider are
        // hidden. setIsNull then skips the inviter check, and both register methods send this
        // value instead.
        invite = getIntent().getStringExtra("invite");
        if(invite==null||TextUtils.isEmpty(invite)) {
            invite = "";
        }else {
            et_yqr.setVisibility(View.GONE);
            v_yqr.setVisibility(View.GONE);
        }

        initListener();
    }

    private void initListener(){

        // Both branches clear all six text fields and reset the countdown, so values typed under
        // one mode are never sent under the other mode.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.register_rbsj){
                    et_call.setText("");
                    et_pwd.setText("");
                    et_qrpwd.setText("");
                    et_sjname.setText("");
                    et_yqr.setText("");
                    et_yzm.setText("");
                    timer.stop();
                    timer.onFinish();

                    // Merchant mode; tv_yes now also requires et_sjname.
                    istype=1;

                    et_sjname.setVisibility(View.VISIBLE);
                    v_sj.setVisibility(View.VISIBLE);
                    tv_xy.setText("《商家注册协议》");
                }else if(checkedId==R.id.register_rbxfz){
                    et_call.setText("");
                    et_pwd.setText("");
                    et_qrpwd.setText("");
                    et_sjname.setText("");
                    et_yqr.setText("");
                    et_yzm.setText("");
                    timer.stop();
                    timer.onFinish();

                    // Consumer mode hides the merchant-name row again.
                    istype=0;

                    et_sjname.setVisibility(View.GONE);
                    v_sj.setVisibility(View.GONE);
                    tv_xy.setText("《消费者服务协议》");
                }
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both modes must pass setIsNull first; merchant mode also needs a non-empty name,
                // checked only after the shared checks pass.
                if(istype==0) {
                    if (setIsNull()) {
                        YhRegister();
                    }
                }else {
                    if(setIsNull()){
                        if(!"".equals(et_sjname.getText().toString())){
                            SjRegister();
                        }else {
                            ToastUtil.showShortToast("商家姓名不能为空");
                        }
                    }
                }
            }
        });

        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends istype as a string, for example "1" in merchant mode, so the agreement
                // screen can pick its text.
                startActivity(new Intent(RegisterActivity.this,XyActivity.class).putExtra("type",istype+""));
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone number is checked here. The countdown and loading start before
                // the request, and the SMS callbacks hide the loading and reset the countdown on
                // failure.
                if (!"".equals(et_call.getText().toString())) {
                    timer.start();
                    showLoading();
                    if(istype==0)
                        setSendMsg();
                    else
                        setMSendMsg();
                }else {
                    ToastUtil.showShortToast("手机号码不能为空");
                }
            }
        });

        iv_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked and plain display, keeping the icon and ispwd in step.
                if(ispwd){
                    iv_pwd.setImageResource(R.mipmap.icon_pwd_no);
                    ispwd=false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    iv_pwd.setImageResource(R.mipmap.icon_pwd_yes);
                    ispwd=true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        iv_qrpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isqrpwd){
                    iv_qrpwd.setImageResource(R.mipmap.icon_pwd_no);
                    isqrpwd=false;
                    et_qrpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    iv_qrpwd.setImageResource(R.mipmap.icon_pwd_yes);
                    isqrpwd=true;
                    et_qrpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void setSendMsg(){
        // Consumer SMS body, for example {"UserPhoneNO":"13800000000"}.
        Map<String, String> params=new HashMap<>();
        params.put("UserPhoneNO", et_call.getText().toString());
        String json= JsonUtil.parseMapToJson(params);
        RequestBody body= RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.SendMsgList(body);
    }

    /**
     * 发送商家 短信验证码
     */
    private void setMSendMsg(){
        // The merchant endpoint takes the same number under the key "phone".
        Map<String, String> params=new HashMap<>();
        params.put("phone", et_call.getText().toString());
        String json= JsonUtil.parseMapToJson(params);
        RequestBody body= RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.MsendMsgList(body);
    }

    /**
     * 用户注册
     */
    private void YhRegister(){
        Map<String, String> params=new HashMap<>();
        params.put("UserPhoneNO", et_call.getText().toString());
        params.put("ValidCode", et_yzm.getText().toString());
        params.put("User_PWD", et_pwd.getText().toString());
        // Uses the typed inviter while the field is visible; otherwise uses the Intent invite,
        // which may be "".
        params.put("UserInviter", et_yqr.getVisibility()==View.VISIBLE?et_yqr.getText().toString():invite);

        String json= JsonUtil.parseMapToJson(params);
        RequestBody body= RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.YhRegisterList(body);
    }

    /**
     * 商家注册
     */
    private void SjRegister(){
        // Merchant keys differ from the consumer ones (phone, verificationCode, PWD, inviter,
        // Name), and the merchant name is added.
        Map<String, String> params=new HashMap<>();
        params.put("phone", et_call.getText().toString());
        params.put("verificationCode", et_yzm.getText().toString());
        params.put("PWD", et_pwd.getText().toString());
        params.put("inviter", et_yqr.getVisibility()==View.VISIBLE?et_yqr.getText().toString():invite);
        params.put("Name", et_sjname.getText().toString());

        String json= JsonUtil.parseMapToJson(params);
        RequestBody body= RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.SjRegisterList(body);
    }

    @Override
    public void onSendMsgSuccess(BaseObjectBean<String> mBaseObjectBean) {
        // Hides the loading started by the code-button click. Code 1 means the SMS was sent; any
        // other result resets the countdown so the user can ask again at once.
        hideLoading();
        if(mBaseObjectBean!=null&&mBaseObjectBean.getCode()==1){
            ToastUtil.showShortToast("发送成功");
        }else {
            timer.stop();
            timer.onFinish();
            ToastUtil.showShortToast(""+mBaseObjectBean.getMsg());
        }

    }

    @Override
    public void onMsendMsgSuccess(BaseObjectBean<String> mBaseObjectBean) {
        // Same handling as onSendMsgSuccess, for the merchant SMS endpoint.
        hideLoading();
        if(mBaseObjectBean!=null&&mBaseObjectBean.getCode()==1){
            ToastUtil.showShortToast("发送成功");
        }else {
            timer.stop();
            timer.onFinish();
            ToastUtil.showShortToast(""+mBaseObjectBean.getMsg());
        }

    }

    @Override
    public void onYhRegisterSuccess(BaseObjectBean<String> mBaseObjectBean) {
        // On code 1, opens ForgetPwdEndActivity with type "register"; this screen is not finished
        // here.
        if(mBaseObjectBean!=null&&mBaseObjectBean.getCode()==1){
            startActivity(new Intent(RegisterActivity.this,ForgetPwdEndActivity.class).putExtra("type","register"));
        }else {
            timer.stop();
            timer.onFinish();
            ToastUtil.showShortToast(""+mBaseObjectBean.getMsg());
        }

    }

    @Override
    public void onSjRegisterSuccess(BaseObjectBean<String> mBaseObjectBean) {
        // Merchant counterpart of onYhRegisterSuccess, with the same success target and failure
        // reset.
        if(mBaseObjectBean!=null&&mBaseObjectBean.getCode()==1){
            startActivity(new Intent(RegisterActivity.this,ForgetPwdEndActivity.class).putExtra("type","register"));
        }else {
            timer.stop();
            timer.onFinish();
            ToastUtil.showShortToast(""+mBaseObjectBean.getMsg());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.register_layout;
    }

    /**
     * Returns true only when every check passes, in this order: phone, password, confirmation,
     * match, inviter (unless hidden), code. The first failing check shows its toast and returns
     * false; for example, "abc" against "abd" shows the mismatch toast.
     */
    private Boolean setIsNull(){
        if(!"".equals(et_call.getText().toString())){
            if(!"".equals(et_pwd.getText().toString())){
                if(!"".equals(et_qrpwd.getText().toString())) {
                    if (et_pwd.getText().toString().equals(et_qrpwd.getText().toString())) {
                        // 邀请人输入框隐藏时使用传入的邀请人
                        if (!"".equals(et_yqr.getText().toString()) || et_yqr.getVisibility() != View.VISIBLE) {
                            if (!"".equals(et_yzm.getText().toString())) {

                                return true;
                            } else {
                                ToastUtil.showShortToast("验证码不能为空");
                            }
                        }else {
                            ToastUtil.showShortToast("邀请人手机号不能为空");
                        }
                    } else {
                        ToastUtil.showShortToast("两次密码不一致");
                    }
                }else {
                    ToastUtil.showShortToast("确认密码不能为空");
                }
            }else {
                ToastUtil.showShortToast("密码不能为空");
            }
        }else {
            ToastUtil.showShortToast("手机号码不能为空");
        }

        return false;
    }

    @Override
    public void onError(Throwable e) {
        // Lets the base class handle the error first.
        super.onError(e);
        // Stops and resets the countdown after the base error handling.
        timer.stop();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // timer is assigned only in initView, so it is null if that never ran.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }
}
