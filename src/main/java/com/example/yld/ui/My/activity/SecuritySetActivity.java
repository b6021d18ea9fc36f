/*
 * Shows the account's security settings: the nickname and phone passed in by the caller, plus
 * actions that depend on whether a phone is bound. initView picks one of two states from the phone
 * string. The click listeners later read the label text set in that step to choose where the phone
 * action leads.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.util.ActivityUtils;

public class SecuritySetActivity extends BaseMvpActivity {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.security_tvpwdxg)
    TextView tv_pwdxg;
    @BindView(R.id.security_tvcallgh)
    TextView tv_callgh;
    @BindView(R.id.security_tvnc)
    TextView tv_nickname;//昵称
    @BindView(R.id.security_tvcalltitle)
    TextView tv_phone;//手机绑定还是手机号
    @BindView(R.id.securityset_rlpwd)
    RelativeLayout rl_pwd;
    @BindView(R.id.securityset_vpwd)
    View v_pwd;

    private String name="";
    private String phone="";

    @Override
    public int getLayoutId() {
        return R.layout.securityset_layout;
    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        //添加 activity 到栈中
        new ActivityUtils().addActivity(this);

        tv_title.setText("安全设置");

        tv_nickname.setText(""+name);
        // A phone that is not exactly 11 characters is treated as unbound: the password change
        // row, its container and divider are hidden and the phone row gets its binding wording.
        if("".equals(phone) || phone.length() != 11){
            tv_pwdxg.setVisibility(View.GONE);
            rl_pwd.setVisibility(View.GONE);
            v_pwd.setVisibility(View.GONE);

            tv_phone.setText("绑定安全手机");
            tv_callgh.setText("设置");
        }else {
            tv_pwdxg.setVisibility(View.VISIBLE);
            rl_pwd.setVisibility(View.VISIBLE);
            v_pwd.setVisibility(View.VISIBLE);

            // Masks the middle four digits, so 12345678901 becomes 123****8901; the length check
            // above keeps both substrings in range.
            tv_phone.setText("安全手机 "+phone.substring(0,3)+"****"+phone.substring(7,11));
            tv_callgh.setText("更换");
        }

        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_pwdxg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecuritySetActivity.this,ChangePwdActivity.class)
                        .putExtra("call",phone));
            }
        });

        tv_callgh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination follows the label set in initView: the bound-phone label opens
                // ChangeCallActivity with the current number, anything else opens SfPhoneActivity.
                if("更换".equals(tv_callgh.getText().toString()))
                    startActivity(new Intent(SecuritySetActivity.this,ChangeCallActivity.class)
                            .putExtra("call",phone));
                else
                    startActivity(new Intent(SecuritySetActivity.this,SfPhoneActivity.class));
            }
        });
    }
}
