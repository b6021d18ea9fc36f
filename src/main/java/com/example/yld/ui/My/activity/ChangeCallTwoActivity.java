/*
 * Second step of replacing the phone number: the user types the new number, requests a code for
 * it, then submits the number with the code. As in the first step, SpManager.getUserType() picks
 * the Yh presenter calls for 0 and the Sj calls otherwise, and each private method builds its own
 * JSON body from the two EditText fields. A reply code of 1 on the submit opens
 * ForgetPwdEndActivity with type "changecall", and any other code shows the server message. The
 * countdown on the code button starts when a code is requested and is ended when the code request
 * is refused or any request errors.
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
import com.example.yld.contract.ChangeCallTwoContract;
import com.example.yld.presenter.ChangeCallTwoPresenter;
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

public class ChangeCallTwoActivity extends BaseMvpActivity<ChangeCallTwoPresenter> implements ChangeCallTwoContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.changecall_tvyes)
    TextView tv_yes;
    @BindView(R.id.changecalltwo_btnyzm)
    Button btn_yzm;
    @BindView(R.id.changecall_twoet_call)
    EditText et_call;
    @BindView(R.id.changecall_twoet_yzm)
    EditText et_yzm;


    /**
     * Countdown bound to btn_yzm; it stays null until initView runs.
     */
    private MyCountTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.changecalltwo_layout;
    }

    @Override
    public void initView() {
        mPresenter = new ChangeCallTwoPresenter();
        mPresenter.attachView(this);

        // Built before initListener, so the code button's handler always finds a timer.
        timer = new MyCountTimer(btn_yzm, "获取验证码");

        tv_title.setText("更换手机号");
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

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit body is built from whatever the two fields hold at this moment,
                // including empty text.
                if (SpManager.getUserType() == 0) {
                    setYhnew();//用户的
                } else {
                    setSjnew();//商家的
                }
            }
        });

        btn_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty number is rejected; for any other text the timer starts and the
                // request goes out, with no length check.
                if (!"".equals(et_call.getText().toString())) {
                    timer.start();
                    if (SpManager.getUserType() == 0) {
                        setYhnewcode();//用户的
                    } else {
                        setSjnewcode();//商家的
                    }
                } else {
                    ToastUtil.showShortToast("手机号不能为空");
                }
            }
        });
    }

    /**
     * The Sj code request sends the new number under the key NewPhone.
     */
    private void setSjnewcode() {
        Map<String, String> map = new HashMap<>();
        map.put("NewPhone", et_call.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.ChangeCallSjCode(body);
    }

    /**
     * The Yh code request uses the key PhoneNO, while setYhnew below uses PhoneNo; each key is
     * sent exactly as written.
     */
    private void setYhnewcode() {
        Map<String, String> map = new HashMap<>();
        map.put("PhoneNO", et_call.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.ChangeCallYhCode(body);
    }

    /**
     * Submit body for the Sj path: the new number under NewPhone and the typed code under
     * VerifyCode.
     */
    private void setSjnew() {
        Map<String, String> map = new HashMap<>();
        map.put("NewPhone", et_call.getText().toString());
        map.put("VerifyCode", et_yzm.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.ChangeCallSj(body);
    }

    /**
     * Submit body for the Yh path: the number under PhoneNo and the code under VerifyCode.
     */
    private void setYhnew() {
        Map<String, String> map = new HashMap<>();
        map.put("PhoneNo", et_call.getText().toString());
        map.put("VerifyCode", et_yzm.getText().toString());
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.ChangeCallYh(body);
    }

    @Override
    public void onChangeCallSjCodeSuccess(BaseObjectBean<String> bean) {
        // Code 1 shows the returned data string; any other code shows the message and ends the
        // countdown at once.
        if (bean != null && bean.getCode() == 1) {
            ToastUtil.showShortToast("" + bean.getData());
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
            // stop cancels the running count, and onFinish then runs its end handling right away
            // rather than at the end of the count.
            timer.stop();
            timer.onFinish();
        }
    }

    @Override
    public void onChangeCallYhCodeSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {
            ToastUtil.showShortToast("" + bean.getData());
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
            timer.stop();
            timer.onFinish();
        }
    }

    @Override
    public void onChangeCallSjSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {
            Intent intent = new Intent(ChangeCallTwoActivity.this, ForgetPwdEndActivity.class);
            // ForgetPwdEndActivity receives the string "changecall" under the "type" key.
            intent.putExtra("type", "changecall");
            startActivity(intent);
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onChangeCallYhSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {
            Intent intent = new Intent(ChangeCallTwoActivity.this, ForgetPwdEndActivity.class);
            intent.putExtra("type", "changecall");
            startActivity(intent);
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failed request, whether a code request or a submit, ends the countdown the same way
        // a refused code does.
        super.onError(e);
        timer.stop();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the activity is destroyed before initView has created the timer.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }
}
