/*
 * Builds the profile tab and switches between two layouts based on SpManager.getUserType(). Type 0
 * gets the personal rows (points, check-in, my orders, collection and two authorization rows), and
 * any other type gets the merchant management rows. Control runs from initView, which creates and
 * attaches a MyPresenter and calls upData, to upData, which sets visibilities and fires presenter
 * requests. The presenter answers through the MyContract.View callbacks below, which fill text,
 * images and badges and cache nickname, phone, logo and agreement for the settings and security
 * screens. onResume reruns upData on every visit after the first, and the flag tbsq lets the
 * switch listener tell its own programmatic setChecked calls from user taps.
 */
package com.example.yld.ui.My;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginMsgBean;
import com.example.yld.bean.MsgWdBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.bean.MyYhInfoBean;
import com.example.yld.bean.QdBean;
import com.example.yld.bean.SqBean;
import com.example.yld.contract.MyContract;
import com.example.yld.presenter.MyPresenter;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.My.activity.BusinessInfoActivity;
import com.example.yld.ui.My.activity.ClassifiedMagActivity;
import com.example.yld.ui.My.activity.IntegralGlActivity;
import com.example.yld.ui.My.activity.IntroductionActivity;
import com.example.yld.ui.My.activity.InvitetoShareActivity;
import com.example.yld.ui.My.activity.MsgActivity;
import com.example.yld.ui.My.activity.MyIntegralActivity;
import com.example.yld.ui.My.activity.MyOrderActivity;
import com.example.yld.ui.My.activity.OrderGlActivity;
import com.example.yld.ui.My.activity.ProductMagActivity;
import com.example.yld.ui.My.activity.QrCodeGlActivity;
import com.example.yld.ui.My.activity.ScanCodePointsActivity;
import com.example.yld.ui.My.activity.ScanGetpointsActivity;
import com.example.yld.ui.My.activity.SecuritySetActivity;
import com.example.yld.ui.My.activity.SetActivity;
import com.example.yld.ui.My.activity.SfPhoneActivity;
import com.example.yld.ui.My.collect.MyCollectActivity;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.KfUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.StatusBarUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.AlertTsDialog;
import com.example.yld.weight.PointImageView;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Every bound view below is used directly by upData, init and the presenter callbacks, so none of
 * them may be touched before binding has happened.
 */
public class MyFragment extends BaseMvpFragment<MyPresenter> implements MyContract.View {
    @BindView(R.id.my_rlwsmsg)
    RelativeLayout rl_wsmsg;
    @BindView(R.id.my_sjtvv)
    TextView tv_sjvv;
    @BindView(R.id.my_profile_image)
    CircleImageView iv_tx;
    @BindView(R.id.my_rl_flgl)
    RelativeLayout rl_flgl;
    @BindView(R.id.my_rl_tb)
    RelativeLayout rl_tb;
    @BindView(R.id.my_rl_pdd)
    RelativeLayout rl_pdd;
    @BindView(R.id.my_rl_cp)
    RelativeLayout rl_cpgl;
    @BindView(R.id.my_rl_order)
    RelativeLayout rl_ordergl;
    @BindView(R.id.my_ligrjf)
    ConstraintLayout li_grjf;
    @BindView(R.id.my_rl_jfgl)
    RelativeLayout rl_jfgl;
    @BindView(R.id.my_rl_rwm)
    RelativeLayout rl_rwm;
    @BindView(R.id.my_rl_smjf)
    RelativeLayout rl_smjf;
    @BindView(R.id.my_rlonlogin)
    RelativeLayout rl_onlogin;
    @BindView(R.id.my_ivtopbg)
    ImageView iv_top;
    @BindView(R.id.my_rl_sj)
    RelativeLayout rl_sjmsg;
    @BindView(R.id.my_rl_dd)
    RelativeLayout rl_myorder;
    /**
     * The authorization switch on the Alibc side: its listener in init() reads tbsq to decide
     * whether a change came from the user or from setChecked in this class.
     */
    @BindView(R.id.addproduct_switchtbsq)
    SwitchButton sb_tb;
    @BindView(R.id.my_tvhejf_num)
    TextView tv_hdjfnum;
    @BindView(R.id.my_tvmyjf_num)
    TextView tv_myjf;
    @BindView(R.id.my_tvsyjf_num)
    TextView tv_syjf;
    @BindView(R.id.my_rl_jf)
    RelativeLayout rl_myjf;
    @BindView(R.id.my_tv_iphonezc)
    TextView tv_iphonezc;
    @BindView(R.id.my_tv_zctx)
    TextView tv_tx;
    @BindView(R.id.my_ivset)
    ImageView iv_set;
    @BindView(R.id.my_rl_shear)
    RelativeLayout rl_shear;
    /**
     * Unread-message badge, fed by getMsgNum for personal users and by onMsgWdDataSuccess for
     * merchants.
     */
    @BindView(R.id.my_ivmsg)
    PointImageView iv_msg;
    @BindView(R.id.my_ivsm)
    ImageView iv_sm;
    @BindView(R.id.my_ivkf)
    ImageView iv_kf;
    @BindView(R.id.my_tv_pddsq)
    TextView tv_pdd;
    @BindView(R.id.my_rl_sm)
    RelativeLayout rl_sm;
    @BindView(R.id.my_rl_aq)
    RelativeLayout rl_aq;
    @BindView(R.id.my_tv_zcxq)
    TextView tv_zcxq;
    @BindView(R.id.my_tvqd)
    TextView tv_qd;
    @BindView(R.id.my_tvorder)
    TextView tv_orderglv;
    @BindView(R.id.my_rl_collect)
    RelativeLayout myRlCollect;

    @BindView(R.id.my_tvname)
    TextView tv_name;
    @BindView(R.id.my_tviphone)
    TextView tv_iphone;
    /**
     * Counts onResume calls with a post-increment, so only the first resume sees 0; that resume
     * comes right after initView has already run upData.
     */
    private int isup = 0;//0表示首次进入显示有，之后表示没有
    /**
     * These four are filled by onSjInfoSuccess or onYhInfoSuccess and sent as extras to
     * SetActivity and SecuritySetActivity; they stay empty strings until a response arrives, so a
     * tap before then sends empty extras.
     */
    private String nickname = "";
    private String phone = "";
    private String type = "";
    private String logo = "";
    private String agreement = "";
    /**
     * Guard for sb_tb's listener: while it is "0", the next checked change is swallowed and the
     * flag flips to "1". Any other value makes a change act as a user toggle.
     */
    private String tbsq = "0";
    /**
     * Time in milliseconds of the last accepted check-in tap, where 0 means none yet; used by the
     * 5-second throttle in tv_qd's listener.
     */
    private long startTime;

    /**
     * The presenter must be created and attached before upData, because upData calls presenter
     * methods at once for a logged-in user.
     */
    @Override
    protected void initView(View view) {
        mPresenter = new MyPresenter();
        mPresenter.attachView(this);
        upData();
    }

    /**
     * Rebuilds the screen from SpManager: a logged-in type 0 user gets the personal layout plus
     * getMsgNum, LoginMsgData and YhInfo, and any other type gets the merchant layout plus
     * MsgWdData, SjOrderData and SjInfo. Without a login it only opens LoginActivity and leaves
     * visibilities as they were. Called from initView, from onResume after the first resume, and
     * after a successful authorization link or revoke.
     */
    private void upData() {
        if (SpManager.getIsLogin()) {
            if (SpManager.getUserType() == 0) {
                // Arms the switch guard, so a change of sb_tb that fires before the YhInfo
                // response arrives is treated as programmatic rather than as a user toggle.
                tbsq = "0";
                iv_top.setBackgroundResource(R.mipmap.icon_mytop_bg);
                li_grjf.setVisibility(View.VISIBLE);
                //个人-签到
                tv_qd.setVisibility(View.VISIBLE);
                //个人-实名认证
                rl_sm.setVisibility(View.VISIBLE);
                //商家-商家信息
                rl_sjmsg.setVisibility(View.GONE);
                // Merchant category row, hidden for personal users like the other merchant rows.
                rl_flgl.setVisibility(View.GONE);
                //商品管理
                rl_cpgl.setVisibility(View.GONE);
                //订单管理
                rl_ordergl.setVisibility(View.GONE);
                //二维码管理
                rl_rwm.setVisibility(View.GONE);
                //积分管理
                rl_jfgl.setVisibility(View.GONE);
                //扫码积分
                rl_smjf.setVisibility(View.GONE);
                // Personal-only rows: my orders, the points summary, both authorization rows and
                // the collection.
                rl_myorder.setVisibility(View.VISIBLE);
                // tv_sjvv is made visible only later, by onSjInfoSuccess when isPhoneExist is 1 or
                // by onLoginMsgSuccess for non-zero user types.
                tv_sjvv.setVisibility(View.GONE);
                rl_myjf.setVisibility(View.VISIBLE);
                rl_pdd.setVisibility(View.VISIBLE);
                rl_tb.setVisibility(View.VISIBLE);
                myRlCollect.setVisibility(View.VISIBLE);
                //我的消息
                mPresenter.getMsgNum();
                //登录活动
                mPresenter.LoginMsgData();
                //个人信息
                mPresenter.YhInfo();
            } else {
                // Merchant branch, taken for every stored user type other than 0.
                iv_top.setBackgroundResource(R.mipmap.icon_my_top);
                //个人-我的积分
                rl_myjf.setVisibility(View.GONE);
                li_grjf.setVisibility(View.GONE);
                //个人-签到
                tv_qd.setVisibility(View.GONE);
                //个人-实名认证
                rl_sm.setVisibility(View.GONE);
                //商家-商家信息
                rl_sjmsg.setVisibility(View.VISIBLE);
                //分类管理
                rl_flgl.setVisibility(View.VISIBLE);
                //商品管理
                rl_cpgl.setVisibility(View.VISIBLE);
                //订单管理
                rl_ordergl.setVisibility(View.VISIBLE);
                // Only onLoginMsgSuccess ever shows rl_onlogin, and this branch never requests
                // LoginMsgData, so the banner stays hidden for merchants.
                rl_onlogin.setVisibility(View.GONE);
                //二维码管理
                rl_rwm.setVisibility(View.VISIBLE);
                //积分管理
                rl_jfgl.setVisibility(View.VISIBLE);
                //扫码积分
                rl_smjf.setVisibility(View.VISIBLE);
                //我的订单
                rl_myorder.setVisibility(View.GONE);
                // Hidden explicitly rather than left alone, because the same fragment instance can
                // rerun upData on resume after the session changed from personal to merchant.
                rl_pdd.setVisibility(View.GONE);
                rl_tb.setVisibility(View.GONE);
                myRlCollect.setVisibility(View.GONE);
                //我的消息
                mPresenter.MsgWdData();
                //订单管理的小v
                mPresenter.SjOrderData();
                //获取个人信息
                mPresenter.SjInfo();
            }
        } else {
            // Nothing is requested here; since onResume calls upData on each later resume, coming
            // back from LoginActivity rebuilds the screen for the new session.
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Sets the status bar style and wires the click and check listeners; each listener reads the
     * cached fields and SpManager at tap time, not when it is wired.
     */
    @Override
    public void init() {
        StatusBarUtil.setLightMode(getActivity(), false);
        tv_iphonezc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SfPhoneActivity.class));
            }
        });
        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the badge on tap; the next upData sets it again from the server count.
                iv_msg.setHaveMesage(false);
                startActivity(new Intent(mContext, MsgActivity.class));
            }
        });

        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check-in needs a bound phone: onYhInfoSuccess stores the user's tel through
                // SpManager.setMobile, or an empty string when there is none, and this test
                // rejects the empty string.
                if (!"".equals(SpManager.getMobile())) {
                    long currentTime = System.currentTimeMillis();
                    // Accepts the first tap, then only taps more than 5000 ms after the last
                    // accepted one; rejected taps don't move startTime. Example: taps at t=1000
                    // and t=4000 give the "too fast" toast for the second (3000 ms), while a tap
                    // at t=6500 (5500 ms) is accepted and becomes the new startTime.
                    if (startTime == 0 || currentTime - startTime > 5000) {
                        startTime = currentTime;
                        // The loading indicator is hidden again in onQdSuccess.
                        showLoading();
                        mPresenter.QdData();
                    } else {
                        ToastUtil.showShortToast("您点击太快了，请稍后再试");
                    }
                } else {
                    ToastUtil.showShortToast("需要绑定手机号才可签到");
                }

            }
        });
        tv_zcxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IntroductionActivity.class));
            }
        });
        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the cached profile values, which are empty strings until an info response
                // has arrived.
                startActivity(new Intent(mContext, SetActivity.class).putExtra("name", nickname).putExtra("logo", logo).putExtra("agreement", agreement));
            }
        });
        rl_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ScanGetpointsActivity.class));
            }
        });
        rl_aq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SecuritySetActivity.class).putExtra("name", nickname).putExtra("phone", phone));
            }
        });
        rl_myjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyIntegralActivity.class));
            }
        });
        rl_shear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InvitetoShareActivity.class));
            }
        });
        rl_myorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type extra here is the String "0", so the receiver has to read it with
                // getStringExtra.
                startActivity(new Intent(mContext, MyOrderActivity.class).putExtra("type", "0"));
            }
        });
        myRlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyCollectActivity.class));
            }
        });
        rl_flgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ClassifiedMagActivity.class));
            }
        });
        rl_sjmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BusinessInfoActivity.class));
            }
        });
        rl_cpgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ProductMagActivity.class));
            }
        });
        rl_rwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, QrCodeGlActivity.class));
            }
        });
        rl_jfgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here type is an int, so the receiver reads it with getIntExtra.
                startActivity(new Intent(mContext, IntegralGlActivity.class).putExtra("type", 0));
            }
        });
        rl_smjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ScanCodePointsActivity.class));
            }
        });
        rl_ordergl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, OrderGlActivity.class));
            }
        });
        iv_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check comes before the login check, so a user without camera
                // permission gets only the toast, even when logged out.
                if (CheckPermissionUtils.checkCameraPermission(mContext)) {
                    if (SpManager.getIsLogin()) {
                        //扫码
                        startActivity(new Intent(mContext, TestScanActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }

            }
        });
        iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KfUtil.setKf(mContext);
            }
        });
        // Fires on user taps and possibly on setChecked calls; tbsq separates the two. With tbsq
        // "0" the change is swallowed and tbsq becomes "1". Otherwise, checking starts
        // authorization (at once if the Alibc login session exists, else after showLogin
        // succeeds), and unchecking sends a revoke with platformType "2".
        sb_tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if ("0".equals(tbsq)) {
                    tbsq = "1";
                } else {
                    if (b) {
                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                        if (alibcLogin.isLogin()) {
                            showLoading();
                            // The answer arrives in onTbLinkSuccess, which hides the loading
                            // indicator and opens the returned url.
                            mPresenter.TbLinkData();
                        } else {
                            alibcLogin.showLogin(new AlibcLoginCallback() {

                                @Override
                                public void onSuccess(int loginResult, String userid, String username) {
                                    //登录成功
                                    showLoading();
                                    mPresenter.TbLinkData();
                                    Log.e("TAG", "获取淘宝用户信息");
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    //登录失败
                                    tbsq = "0";
                                    sb_tb.setChecked(false);
                                    tbsq = "1";
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        // A user uncheck asks the server to revoke; onQxSqSuccess then reruns
                        // upData, which resets the switch from the fresh isTBAuthorization value.
                        setQxSqData("2");
                    }
                }

            }
        });
        rl_pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authorization state is read back from the label text set by onYhInfoSuccess,
                // so the link request is sent only while the label reads "未授权". Before that
                // response the label keeps its layout text.
                if ("未授权".equals(tv_pdd.getText().toString())) {
                    mPresenter.PddSqLinkData();
                } else {
                    ToastUtil.showShortToast("已授权");
                }
            }
        });
    }

    /**
     * Wraps the platform code in the request map for QxSqData; init() calls it only with "2".
     */
    private void setQxSqData(String platformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("platformType", platformType);
        mPresenter.QxSqData(map);
    }

    @Override
    public void onSjInfoSuccess(BaseObjectBean<MySjInfoBean> baseObject) {
        // Caches the merchant profile for the settings screens. Order management and QR rows are
        // shown only when getBigCatgroup is non-empty and not "0", and null or empty is treated
        // like "0". For example, "3" shows both rows, while "0" or "" hides them.
        if (baseObject != null && baseObject.getCode() == 1) {
            nickname = baseObject.getData().getName();
            // A null or empty phone is cached as "", so this path never puts null into the
            // security screen's phone extra.
            if (baseObject.getData().getPhone() != null && !"".equals(baseObject.getData().getPhone())) {
                phone = baseObject.getData().getPhone();
            } else {
                phone = "";
            }
            logo = baseObject.getData().getLogo();
            agreement = baseObject.getData().getAgreement();
            if (baseObject.getData().getBigCatgroup() != null && !"".equals(baseObject.getData().getBigCatgroup())) {
                if ("0".equals(baseObject.getData().getBigCatgroup())) {
                    rl_ordergl.setVisibility(View.GONE);
                    rl_rwm.setVisibility(View.GONE);
                } else {
                    rl_ordergl.setVisibility(View.VISIBLE);
                    rl_rwm.setVisibility(View.VISIBLE);
                }
            } else {//没有类别隐藏
                rl_ordergl.setVisibility(View.GONE);
                rl_rwm.setVisibility(View.GONE);
            }
            tv_name.setText(baseObject.getData().getName());
            tv_iphone.setText(baseObject.getData().getPhone());
            // The default avatar is used only when loading fails; onYhInfoSuccess sets no error
            // image.
            Glide.with(this).load(baseObject.getData().getLogo()).error(R.mipmap.icon_tx_default).into(iv_tx);
            // isPhoneExist 1 shows rl_wsmsg and tv_sjvv; any other value hides only rl_wsmsg and
            // leaves tv_sjvv as it was.
            if (baseObject.getData().getIsPhoneExist() == 1) {
                rl_wsmsg.setVisibility(View.VISIBLE);
                tv_sjvv.setVisibility(View.VISIBLE);
            } else {
                rl_wsmsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onYhInfoSuccess(BaseObjectBean<MyYhInfoBean> baseObject) {
        // Fills the personal profile, stores the phone for the check-in test, writes the three
        // point counters and sets both authorization indicators.
        if (baseObject != null && baseObject.getCode() == 1) {
            nickname = baseObject.getData().getNickName();
            phone = baseObject.getData().getUserTel();
            logo = baseObject.getData().getUserImg();
            agreement = baseObject.getData().getAgreement();
            tv_name.setText(baseObject.getData().getNickName());
            tv_iphone.setText(baseObject.getData().getUserTel());
            if (baseObject.getData().getUserTel() != null && !"".equals(baseObject.getData().getUserTel())) {
                SpManager.setMobile(baseObject.getData().getUserTel());
            } else {
                SpManager.setMobile("");
            }
            Glide.with(this).load(baseObject.getData().getUserImg()).into(iv_tx);
            if (baseObject.getData().getIsPhoneExist() == 1) {
                rl_wsmsg.setVisibility(View.VISIBLE);
            } else {
                rl_wsmsg.setVisibility(View.GONE);
            }
            // All three counters come from the first element of getUserJifen.
            tv_hdjfnum.setText(baseObject.getData().getUserJifen().get(0).getUserIntegralTotal());
            tv_myjf.setText(baseObject.getData().getUserJifen().get(0).getUserIntegral());
            tv_syjf.setText(baseObject.getData().getUserJifen().get(0).getUserIntegralUsed());
            // Only "0" counts as not authorized; any other value, including null, shows "已授权" and
            // lets rl_pdd's tap just toast.
            if ("0".equals(baseObject.getData().getIsPddAuthorization())) {
                tv_pdd.setTextColor(mContext.getResources().getColor(R.color.font_6));
                tv_pdd.setText("未授权");
            } else {
                tv_pdd.setTextColor(mContext.getResources().getColor(R.color.font_4a));
                tv_pdd.setText("已授权");
            }
            // The same "0" rule drives sb_tb; a null value checks the switch.
            if ("0".equals(baseObject.getData().getIsTBAuthorization())) {//未授权
                // Set to "0" around setChecked(false) so the change this call may fire is taken
                // as programmatic, then back to "1" for the next user action.
                tbsq = "0";
                sb_tb.setChecked(false);
                tbsq = "1";
            } else {
                tbsq = "0";
                sb_tb.setChecked(true);
                tbsq = "1";
            }
        }
    }

    @Override
    public void onQdSuccess(BaseObjectBean<QdBean> baseObject) {
        // Loading is hidden before the code check, so it goes away on success and on failure
        // alike.
        hideLoading();
        if (baseObject != null && baseObject.getCode() == 1) {
            // Shows the server's check-in text in a dialog whose cancel button only closes it;
            // appending "" turns a null message into the text "null".
            new AlertTsDialog(mContext).builder()
                    .setMsg(baseObject.getData().getCheckInMsg() + "")
                    .setNegativeButton(new View.OnClickListener() {//取消
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onMsgWdDataSuccess(BaseObjectBean<MsgWdBean> baseObject) {
        if (baseObject != null && baseObject.getCode() == 1) {
            // A null count or "0" clears the badge. Otherwise the count is parsed with
            // Integer.valueOf, so it must be a decimal number string, and point mode 3 is set
            // before the badge is switched on.
            if (baseObject.getData().getCount() != null && !"0".equals(baseObject.getData().getCount())) {
                iv_msg.setMessageNum(Integer.valueOf(baseObject.getData().getCount()));
                iv_msg.setPointMode(3);
                iv_msg.setHaveMesage(true);
            } else {
                iv_msg.setHaveMesage(false);
            }
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    /**
     * Same handling as onMsgWdDataSuccess; this callback answers the personal request getMsgNum,
     * the other one the merchant request MsgWdData.
     */
    @Override
    public void getMsgNum(BaseObjectBean<MsgWdBean> baseObject) {
        if (baseObject != null && baseObject.getCode() == 1) {
            if (baseObject.getData().getCount() != null && !"0".equals(baseObject.getData().getCount())) {
                iv_msg.setMessageNum(Integer.valueOf(baseObject.getData().getCount()));
                iv_msg.setPointMode(3);
                iv_msg.setHaveMesage(true);
            } else {
                iv_msg.setHaveMesage(false);
            }
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onLoginMsgSuccess(BaseObjectBean<LoginMsgBean> baseObject) {
        if (baseObject != null && baseObject.getCode() == 1) {
            // The banner needs activityState true plus a non-null activity message whose toString
            // is non-empty; then rl_onlogin is shown, and tv_tx is changed only when a login
            // message exists.
            if (baseObject.getData().isActivityState() && baseObject.getData().getActivityMessage() != null && baseObject.getData().getActivityMessage().toString().length() > 0) {
                // tv_sjvv is shown only when the stored user type is not 0.
                if (SpManager.getUserType() != 0) {
                    tv_sjvv.setVisibility(View.VISIBLE);
                }
                rl_onlogin.setVisibility(View.VISIBLE);
                if (baseObject.getData().getActivityMessage().getLoginMessage() != null) {
                    tv_tx.setText(baseObject.getData().getActivityMessage().getLoginMessage());
                }
            } else {
                rl_onlogin.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onTbSqLinkSuccess(BaseObjectBean<String> baseObject) {
        hideLoading();
        if (baseObject != null && baseObject.getCode() == 1) {
            // A successful answer reloads the whole screen through upData.
            upData();
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onTbLinkSuccess(BaseObjectBean<SqBean> baseObject) {
        hideLoading();
        if (baseObject != null && baseObject.getCode() == 1) {
            // Opens the returned url in the native client through the Alibc trade SDK and falls
            // back to an H5 page if the native open fails.
            AlibcShowParams alibcShowParams = new AlibcShowParams();
            alibcShowParams.setOpenType(OpenType.Native);
            alibcShowParams.setClientType("taobao");
            alibcShowParams.setBackUrl("");
            alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
            // Empty taoke ids, an empty back url and an empty extra-parameter map are sent with
            // the request.
            AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
            HashMap<String, String> exParams = new HashMap<>();
            // mContext is cast to Activity, so the fragment's context has to be its hosting
            // Activity for this call.
            AlibcTrade.openByUrl((Activity) mContext, "", baseObject.getData().getUrl(), null, new WebViewClient(), new WebChromeClient(), alibcShowParams, taokeParams, exParams, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult tradeResult) {
                    Log.e("Tag", "request success");
                }

                @Override
                public void onFailure(int code, String msg) {
                    //open fail
                    if (code == -1) {
                        // Only code -1 produces a toast; every other failure code passes silently.
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onPddSqLinkSuccess(BaseObjectBean<SqBean> baseObject) {
        if (baseObject != null && baseObject.getCode() == 1) {
            // Opens the authorization page in AgentWebActivity. The rl_pdd label changes only when
            // YhInfo runs again, for example on the next resume.
            startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", baseObject.getData().getUrl()));
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onSjOrderSuccess(BaseObjectBean<String> baseObject) {
        if (baseObject != null && baseObject.getCode() == 1) {
            // Puts a dot on the order-management row when the data is something other than null,
            // "0" or the literal text "null". For example, "5" shows "•" and "0" clears it.
            if (baseObject.getData() != null && !"0".equals(baseObject.getData()) && !"null".equals(baseObject.getData())) {
                tv_orderglv.setText("•");
            } else {
                tv_orderglv.setText("");
            }
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onQxSqSuccess(BaseObjectBean<String> baseObject) {
        if (baseObject != null && baseObject.getCode() == 1) {
            // Reloads before showing the server's data text as the toast, so the switch is reset
            // from the fresh authorization state.
            upData();
            ToastUtil.showShortToast(baseObject.getData() + "");
        } else {
            ToastUtil.showShortToast(baseObject.getMsg() + "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the status bar style from init() each time the fragment is shown again
            // after being hidden.
            StatusBarUtil.setLightMode(getActivity(), false);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout that the @BindView ids above refer to.
        return R.layout.my_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The post-increment makes the first resume see 0, and it only refreshes the merchant
        // order dot because initView has just run upData. Every later resume sees a value above 0
        // and reruns upData. Example: the first resume moves isup from 0 to 1 without a reload,
        // and the second moves it from 1 to 2 and reloads.
        if (isup++ > 0) {
            upData();
        } else {
            if (SpManager.getIsLogin()) {
                if (SpManager.getUserType() != 0) {
                    mPresenter.SjOrderData();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The trade SDK is torn down together with this fragment.
        AlibcTradeSDK.destory();
    }
}
