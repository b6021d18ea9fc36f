/*
 * First step of replacing the account phone number: it shows the current number masked, asks the
 * presenter to send a verification code, then submits the code the user typed. Each network action
 * picks one of two presenter calls by SpManager.getUserType(): type 0 uses the Yh methods, any
 * other value the Sj methods, and the matching on…Success callback handles the reply. A reply code
 * of 1 from the submit opens ChangeCallTwoActivity for the new number, while other codes show the
 * server message as a toast. The countdown on the code button starts on click and is ended on
 * error and on destroy.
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
import com.example.yld.contract.ChangeCallContract;
import com.example.yld.presenter.ChangeCallPresenter;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.MyCountTimer;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ChangeCallActivity extends BaseMvpActivity<ChangeCallPresenter> implements ChangeCallContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.changecall_tvnext)
    TextView tv_next;
    @BindView(R.id.changecall_tvphone)
    TextView tv_phone;
    @BindView(R.id.changecall_btnyzm)
    Button btn_yzm;
    @BindView(R.id.changecall_etyzm)
    EditText et_yzm;


    /**
     * Countdown tied to btn_yzm; it is only set in initView, so it is null before that, which
     * onDestroy checks for.
     */
    private MyCountTimer timer;

    /**
     * Overwritten in initView by the "call" extra.
     */
    private String phone = "";


    @Override
    public int getLayoutId() {
        return R.layout.changecall_layout;
    }


    @Override
    public void initView() {
        // The presenter is created and attached before initListener runs, so every click handler
        // below has a presenter to call.
        mPresenter = new ChangeCallPresenter();
        mPresenter.attachView(this);

        phone = getIntent().getStringExtra("call");

        tv_title.setText("更换手机号");
        // btn_yzm must already be bound here, since the timer is built around that button.
        timer = new MyCountTimer(btn_yzm, "获取验证码");

        // Masks only an 11-character number by keeping the first 3 and last 4 characters, e.g.
        // 12345678901 becomes 123****8901; any other length leaves tv_phone as the layout set it.
        if (!"".equals(phone) && phone.length() == 11) {
            tv_phone.setText("安全手机 " + phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }


        new ActivityUtils().addActivity(this);
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request goes out; onError ends it again if the
                // request fails.
                timer.start();
                if (SpManager.getUserType() == 0) {
                    mPresenter.ChangeCallYhCode();// 用户的验证码
                } else {
                    mPresenter.ChangeCallSjCode();//商家的验证码
                }
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; any other text is sent as typed.
                if ("".equals(et_yzm.getText().toString())) {
                    ToastUtil.showShortToast("验证码不能为空");
                } else {
                    setChangeCallData();
                }
            }
        });
    }

    private void setChangeCallData() {
        // The body is a one-key JSON object such as {"VerifyCode":"123456"}, sent with the
        // ApplicationUtil.JSON media type; the same body serves both user types.
        Map<String, String> map = new HashMap<>();
        map.put("VerifyCode", et_yzm.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        if (SpManager.getUserType() == 0) {
            mPresenter.ChangeCallYh(body);
        } else {
            mPresenter.ChangeCallSj(body);
        }
    }


    @Override
    public void onChangeCallSjCodeSuccess(BaseObjectBean<String> bean) {
        // Code 1 means success, and the returned data string is shown; for any other code the
        // message is shown instead.
        if (bean != null && bean.getCode() == 1) {
            ToastUtil.showShortToast("" + bean.getData());
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onChangeCallYhCodeSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {
            ToastUtil.showShortToast("" + bean.getData());
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onChangeCallSjSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {

            // This activity is not finished, so it stays on the back stack under the second step.
            startActivity(new Intent(ChangeCallActivity.this, ChangeCallTwoActivity.class));
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onChangeCallYhSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {
            startActivity(new Intent(ChangeCallActivity.this, ChangeCallTwoActivity.class));

        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Calling onFinish right after stop runs the timer's end handling at once instead of
        // waiting for the count to run out.
        super.onError(e);
        timer.stop();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // timer is still null if the activity is destroyed before initView ran.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }
}
