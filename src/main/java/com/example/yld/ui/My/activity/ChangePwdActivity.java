/*
 * Lets a logged-in user change their password by entering the old password, a new one twice and a
 * verification code. The layout's views are bound into the annotated fields, initView creates and
 * attaches the presenter and starts the click listeners, and the presenter reports back through
 * the on...Success and onError callbacks. The stored user type decides every time which pair of
 * presenter calls runs: type 0 uses the Yh calls, any other type uses the Sj calls. A single
 * countdown timer is shared by the code button, onError and onDestroy.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ChangePwdContract;
import com.example.yld.presenter.ChangePwdPresenter;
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

public class ChangePwdActivity extends BaseMvpActivity<ChangePwdPresenter> implements ChangePwdContract.View{
    /**
     * Each annotated field is filled from the layout by its matching binding class before initView
     * runs, so the listeners can use them directly.
     */
    @BindView(R.id.changepwd_btnyzm)
    Button btn_yzm;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.changepwd_tvphone)
    TextView tv_phone;
    @BindView(R.id.changepwd_tvyes)
    TextView tv_yes;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.changepwd_ivoldpwdy)
    ImageView iv_pwdold;
    @BindView(R.id.changepwd_ivpwdqr)
    ImageView iv_pwdqr;
    @BindView(R.id.changepwd_ivpwdy)
    ImageView iv_pwdy;
    @BindView(R.id.changepwd_etnewpwd)
    EditText et_newpwd;
    @BindView(R.id.changepwd_etoldpwd)
    EditText et_oldpwd;
    @BindView(R.id.changepwd_etorpwd)
    EditText et_orpwd;
    @BindView(R.id.changepwd_etyzm)
    EditText et_yzm;

    /**
     * Masked phone number passed in by the starting screen under the extra "call"; it is used only
     * for the display line.
     */
    private String phone = "";//手机号

    @Override
    public int getLayoutId() {
        return R.layout.changepwd_layout;
    }

    @Override
    public void initView() {
        // The presenter must be attached before any click can reach it, so this comes first.
        mPresenter=new ChangePwdPresenter();
        mPresenter.attachView(this);
        // The timer is tied to the code button, which it counts down on and labels with the given
        // text.
        timer = new MyCountTimer(btn_yzm,"发送验证码");
        phone = getIntent().getStringExtra("call");
        tv_title.setText("修改密码");

        new ActivityUtils().addActivity(this);

        // Keeps the first three and the characters at indices 7 to 10, so an 11-digit number such
        // as 13812345678 shows as 138****5678; the number must be at least 11 characters long.
        tv_phone.setText("已绑定的手机：" + phone.substring(0,3)+ "****" + phone.substring(7, 11));

        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check in setIsNull passes.
                if (setIsNull()){
                    setChangePwdData();
                }

            }
        });

        btn_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is made; onError ends it again if the
                // request fails.
                timer.start();
                if (SpManager.getUserType() == 0) {
                    mPresenter.ChangePwdYhCode();
                }else {
                    mPresenter.ChangePwdSjCode();
                }
            }
        });

        iv_pwdold.setOnClickListener(new View.OnClickListener() {//原密码是否显示明码
            @Override
            public void onClick(View v) {
                // Only the exact visible-password value counts as shown, so any other input type,
                // including the starting one, is treated as hidden and the first tap reveals the
                // text; the same toggle is repeated for the confirm and new password fields.
                if (et_oldpwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    et_oldpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_pwdold.setImageResource(R.mipmap.icon_pwd_no);
                } else {
                    et_oldpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwdold.setImageResource(R.mipmap.icon_pwd_yes);
                }
            }
        });

        iv_pwdqr.setOnClickListener(new View.OnClickListener() {//确认密码是否显示明码
            @Override
            public void onClick(View v) {
                if (et_orpwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    et_orpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_pwdqr.setImageResource(R.mipmap.icon_pwd_no);
                } else {
                    et_orpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwdqr.setImageResource(R.mipmap.icon_pwd_yes);
                }
            }
        });

        iv_pwdy.setOnClickListener(new View.OnClickListener() {//新密码是否显示明码
            @Override
            public void onClick(View v) {
                if (et_newpwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    et_newpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_pwdy.setImageResource(R.mipmap.icon_pwd_no);
                } else {
                    et_newpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwdy.setImageResource(R.mipmap.icon_pwd_yes);
                }
            }
        });
    }

    @Override
    public void onChangePwdSjCodeSuccess(BaseObjectBean<String> bean) {
        // Code 1 means the server accepted the request, and its data text is shown as the toast
        // message.
        if(bean!=null&&bean.getCode()==1){
            ToastUtil.showShortToast(""+bean.getData());
        }else{
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    @Override
    public void onChangePwdYhCodeSuccess(BaseObjectBean<String> bean) {
        if(bean!=null&&bean.getCode()==1){
            ToastUtil.showShortToast(""+bean.getData());
        }else{
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    private void setChangePwdData() {
        // The confirm password is only compared in setIsNull and is not sent; the server gets the
        // code, the old password and the new password as JSON.
        Map<String,Object> parm=new HashMap<>();
        parm.put("VerifyCode",et_yzm.getText().toString());//验证码
        parm.put("OldPwd",et_oldpwd.getText().toString());//原密码
        parm.put("NewPwd",et_newpwd.getText().toString());//新密码
        String json = JsonUtil.parseMapToJson(parm);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, json);

        // Must choose the same branch as the code button so the change goes to the same user kind
        // that received the code.
        if (SpManager.getUserType() == 0) {
            mPresenter.ChangePwdYh(requestBody);
        } else {
                mPresenter.ChangePwdSj(requestBody);
        }
    }

    @Override
    public void onChangePwdSjSuccess(BaseObjectBean<String> bean) {
        if(bean!=null&&bean.getCode()==1){
            // On success the user is taken to the shared end screen, with type "changepwd" marking
            // where they came from.
            startActivity(new Intent(ChangePwdActivity.this, ForgetPwdEndActivity.class).putExtra("type", "changepwd"));
        }else {
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    @Override
    public void onChangePwdYhSuccess(BaseObjectBean<String> bean) {
        if(bean!=null&&bean.getCode()==1){
            startActivity(new Intent(ChangePwdActivity.this, ForgetPwdEndActivity.class).putExtra("type", "changepwd"));
        }else {
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    /*判断是否为空*/
    private Boolean setIsNull() {
        // Checks run in a fixed order and stop at the first failure with one toast, so a missing
        // code is reported only after all password checks pass.
        if (TextUtils.isEmpty(et_oldpwd.getText().toString())) {
            ToastUtil.showShortToast("原密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(et_newpwd.getText().toString())) {
            ToastUtil.showShortToast("新密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(et_orpwd.getText().toString())) {
            ToastUtil.showShortToast("确认密码不能为空");
            return false;
        }

        if (TextUtils.equals(et_oldpwd.getText().toString(), et_newpwd.getText().toString())) {
            ToastUtil.showShortToast("修改后的密码与原密码相同");
            return false;
        }

        if (!TextUtils.equals(et_newpwd.getText().toString(), et_orpwd.getText().toString())) {
            ToastUtil.showShortToast("两次密码不一致");
            return false;
        }

        if (TextUtils.isEmpty(et_yzm.getText().toString())) {
            ToastUtil.showShortToast("验证码不能为空");
            return false;
        }
        return true;
    }


    @Override
    public void onError(Throwable e) {
        // Ending the countdown here makes the code button available again after a failed request
        // instead of leaving it counting.
        super.onError(e);
        timer.stop();
        timer.onFinish();
    }

    private MyCountTimer timer;

    @Override
    protected void onDestroy() {
        // The timer is null if initView never ran, hence the check before stopping it.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }
}
