/*
 * Runs a third-party account login. It checks that the account and password are not empty, then
 * sends them to the presenter with the stored device token and phoneSystemType "1". A reply with
 * code 1 or 4 stores the token, the login flag and the user type, posts an EventBus event,
 * finishes every activity through ActivityUtils and then closes this screen; code 4 also shows the
 * server message. Any other reply only shows the message.
 */
package com.example.yld.ui.Main;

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
import com.example.yld.bean.EventBean;
import com.example.yld.bean.SfLoginBean;
import com.example.yld.contract.SfLoginContract;
import com.example.yld.presenter.SfLoginPresenter;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录
 */

public class SfLoginActivity extends BaseMvpActivity<SfLoginPresenter> implements SfLoginContract.View {

   @BindView(R.id.title_tvname)
   TextView tv_title;
   @BindView(R.id.title_ivcancel)
   ImageView iv_cancel;
   @BindView(R.id.sflogin_etcall)
   EditText et_call;
   @BindView(R.id.sflogin_etpwd)
   EditText et_pwd;
   @BindView(R.id.sflogin_btndl)
   Button btn_login;
   @BindView(R.id.sflogin_ivpwdy)
   ImageView iv_ispwd;
   @BindView(R.id.login_ivyld)
   ImageView iv_yld;

   /**
    * True while the password is shown in plain text; the eye icon flips it.
    */
   private Boolean ispwd =false;

   @Override
   public void initView() {

      // Attached before initListener, so the login click can reach mPresenter.
      mPresenter=new SfLoginPresenter();
      mPresenter.attachView(this);

      tv_title.setText("第三方账号登录");
      initListener();
   }

   private void initListener(){
      iv_cancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      // The account is checked before the password, so only one toast appears per click.
      btn_login.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if(!"".equals(et_call.getText().toString())){
               if(!"".equals(et_pwd.getText().toString())){
                  setLoginYh();
               }else {
                  ToastUtil.showShortToast("密码不能为空");
               }
            }else {
               ToastUtil.showShortToast("第三方账号不能为空");
            }
         }
      });
      iv_ispwd.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if(ispwd){
               iv_ispwd.setImageResource(R.mipmap.icon_pwd_no);
               ispwd =false;
               et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else {
               iv_ispwd.setImageResource(R.mipmap.icon_pwd_yes);
               ispwd =true;
               et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
         }
      });
      // Tapping the logo image also closes the screen, just like the cancel icon.
      iv_yld.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
   }

   /**
    * 登录
    */
   private void setLoginYh(){

      // uid carries the device token from SpManager; phoneSystemType is sent as the fixed string
      // "1".
      Map<String,Object> map=new HashMap<>();
      map.put("Username",et_call.getText().toString());
      map.put("Password", et_pwd.getText().toString());
      map.put("uid", SpManager.getDeviceToken());
      map.put("phoneSystemType", "1");

      mPresenter.Login(map);
   }

   @Override
   public int getLayoutId() {
      return R.layout.sflogin_layout;
   }

   @Override
   public void onLoginSuccess(BaseObjectBean<SfLoginBean> mBaseObjectBean) {
      // Code 1 is a plain success. Code 4 does the same login steps but shows the server message
      // first.
      if(mBaseObjectBean!=null&&mBaseObjectBean.getCode()==1){

         SpManager.setToken(mBaseObjectBean.getData().getToken());
         SpManager.setIsLogin(true);
         // User type "c" is stored as 0 and posts "yhdl"; any other type is stored as 1 and posts
         // "sjdl". This matches RegisterActivity's 0 for ordinary users and 1 for merchants.
         if("c".equals(mBaseObjectBean.getData().getUserType())){
            SpManager.setUserType(0);
            EventBus.getDefault().post(new EventBean("yhdl"));
         }else {
            SpManager.setUserType(1);
            EventBus.getDefault().post(new EventBean("sjdl"));
         }
         // Closes every activity registered with ActivityUtils, then this one, which is finished
         // explicitly.
         new ActivityUtils().finishAllActivity();
         finish();
      }else if(mBaseObjectBean!=null&&mBaseObjectBean.getCode()==4){

         ToastUtil.showShortToast(""+mBaseObjectBean.getMsg());

         SpManager.setToken(mBaseObjectBean.getData().getToken());
         SpManager.setIsLogin(true);
         if("c".equals(mBaseObjectBean.getData().getUserType())){
            SpManager.setUserType(0);
            EventBus.getDefault().post(new EventBean("yhdl"));
         }else {
            SpManager.setUserType(1);
            EventBus.getDefault().post(new EventBean("sjdl"));
         }
         new ActivityUtils().finishAllActivity();
         finish();
      }else {
         // Any code other than 1 or 4 only shows the message and leaves the inputs as they are.
         ToastUtil.showShortToast(""+mBaseObjectBean.getMsg());
      }
   }
}
