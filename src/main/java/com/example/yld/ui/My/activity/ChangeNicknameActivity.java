/*
 * Lets the user edit the nickname. It shows the current name from the "name" extra, keeps a live
 * character count against 10, and on confirm sends the name together with the current avatar path
 * to the presenter's UpUserInfo. A reply code of 1 returns the new name to the caller with
 * RESULT_OK and closes the screen; any other code shows the server message. The other
 * SetContract.View callbacks are empty because UpUserInfo is the only presenter call made here.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.contract.SetContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.SetPresenter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ChangeNicknameActivity extends BaseMvpActivity<SetPresenter> implements SetContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.nikename_etname)
    EditText et_name;
    @BindView(R.id.nikname_tvnum)
    TextView tv_num;
    @BindView(R.id.nikname_tvyes)
    TextView tv_yes;

    /**
     * Starts as the "name" extra and is replaced by the field text on confirm; this is the value
     * that is both sent and returned.
     */
    private String name = "";
    /**
     * Avatar address from the "logo" extra, sent along because the update request carries both
     * image and nickname.
     */
    private String logo = "";


    @Override
    public void initView() {
        mPresenter = new SetPresenter();
        mPresenter.attachView(this);

        name = getIntent().getStringExtra("name");
        logo = getIntent().getStringExtra("logo");

        tv_title.setText("修改昵称");
        et_name.setText(name);
        // The counter shows the character count over 10, e.g. a 3-character name gives "3/10".
        tv_num.setText(name.length() + "/10");

        initListener();
    }

    private void initListener() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshed on every edit; the count is only displayed and is not enforced here.
                tv_num.setText(s.length() + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at confirm time, so the name that is sent and returned is the
                // one on screen.
                name = et_name.getText().toString();
                setUpUserInfo();
            }
        });
    }

    private void setUpUserInfo() {
        Map<String, String> map = new HashMap<>();
        // Strips RetrofitClient.ApiImgurl so only the remainder is sent, e.g. ApiImgurl + "a.png"
        // becomes "a.png"; replace removes every occurrence, not only a leading one.
        map.put("UserImg", logo.replace(RetrofitClient.ApiImgurl, ""));
        map.put("NickName", name);
        String parseMapToJson = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, parseMapToJson);
        mPresenter.UpUserInfo(body);
    }

    @Override
    public void onGetUpdateInfoSuccess(BaseObjectBean<SetUpdateBean> bean) {

    }

    @Override
    public void onUserUrlSuccess(BaseObjectBean<JfCzBean> bean) {

    }

    @Override
    public void onUpUserInfoSuccess(BaseObjectBean<String> bean) {
        if (bean != null && bean.getCode() == 1) {
            // The caller reads the new name from the "name" extra of the result.
            setResult(RESULT_OK, new Intent().putExtra("name", name));
            finish();
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onUserLoginOutSuccess(BaseObjectBean<String> bean) {

    }

    @Override
    public void onSjUrlSuccess(BaseObjectBean<JfCzBean> bean) {

    }

    @Override
    public void onSjLoginOutSuccess(BaseObjectBean<String> bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hideLoading runs after super.onDestroy.
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.changenikename_layout;
    }

    @Override
    public void ongetTuSuccess(BaseObjectBean<String> bean) {

    }
}
