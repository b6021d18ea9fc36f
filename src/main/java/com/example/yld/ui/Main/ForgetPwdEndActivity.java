/*
 * Shows the last screen after a password reset, a registration, a password change or a phone
 * number binding or change. initView reads the "type" extra and fills the title, headline and hint
 * texts to match. For every case except "forget" and "register", it also relabels the main button.
 * The close icon finishes only this screen. The main button calls ActivityUtils.finishAllActivity
 * instead.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.util.ActivityUtils;

public class ForgetPwdEndActivity extends BaseMvpActivity {


    @BindView(R.id.title_ivcancel)
    ImageView iv_cancel;

    @BindView(R.id.title_tvname)
    TextView tv_title;

    @BindView(R.id.forgetent_btndl)
    Button btn_go;

    @BindView(R.id.forget_tvtitle)
    TextView tv_cgtitle;

    @BindView(R.id.forget_tvcontent)
    TextView tv_content;

    /**
     * Filled from the "type" extra in initView; getStringExtra returns null when the extra is
     * absent, and that null replaces the empty default.
     */
    private String type = "";//判断从那边来

    @Override
    public int getLayoutId() {
        return R.layout.forget_end_layout;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // Calling equals on the literal keeps a null type from throwing; null or any unknown value
        // falls through to the final else, which shows the phone-number-changed texts. Example:
        // "sfcall" shows the binding texts and sets the button to "确定".
        if ("forget".equals(type)) {
            tv_title.setText("重置成功");
            tv_cgtitle.setText("密码重置成功");
            tv_content.setText("请使用新密码进行登录");
        } else if ("register".equals(type)) {
            tv_title.setText("注册成功");
            tv_cgtitle.setText("恭喜注册成功");
            tv_content.setText("请妥善保管您的账号信息");
        } else if ("changepwd".equals(type)) {
            tv_title.setText("修改成功");
            tv_cgtitle.setText("密码修改成功");
            tv_content.setText("您可以在下次使用新密码进行登录");
            btn_go.setText("确定");
        } else if ("sfcall".equals(type)){
            tv_title.setText("绑定成功");
            tv_cgtitle.setText("手机号码绑定成功");
            tv_content.setText("您可以在下次使用手机号码进行登录");
            btn_go.setText("确定");
        }else {
            tv_title.setText("更换成功");
            tv_cgtitle.setText("手机号码更换成功");
            tv_content.setText("您可以在下次使用新号码进行登录");
            btn_go.setText("确定");
        }
        // Registration comes before the listeners are set; both earlier reset screens make the
        // same addActivity call on themselves.
        new ActivityUtils().addActivity(this);
        initListener();
    }


    private void initListener() {

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the close icon, this does not just return to ForgetPwdTwoActivity, which
                // stays on the back stack below this screen.
                new ActivityUtils().finishAllActivity();
            }
        });
    }

}
