/*
 * Runs a five-tab bottom bar in which each tab layout swaps one fragment into the content
 * container, using a single hide/show transaction per switch. onCreate picks up restored
 * fragments, registers for EventBus messages, and asks OpenInstall for wake-up and install data.
 * Both kinds of data go to toIntent, which opens a detail page or registration depending on the
 * jump type and login state. Which tabs are visible depends on login state and user type, and bus
 * messages can switch tabs or change that visibility. Pressing back needs a second press within
 * three seconds to finish.
 */
package com.example.yld.ui.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.yld.R;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.OpenInstallShareBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.BusinessSchool.BusinessSchoolFragment;
import com.example.yld.ui.EntityConsumption.EntityConsumptionFragment;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.EntityConsumption.activity.GroundGoodsDeActivity;
import com.example.yld.ui.EntityConsumption.activity.ShoopSpDeActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.My.MyFragment;
import com.example.yld.ui.OnlineConsumption.OnlineConsumptionFragment;
import com.example.yld.ui.home.HomeFragment;
import com.example.yld.util.ActivityUtils;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.SpManager;
import com.example.yld.util.StatusBarUtil;
import com.example.yld.util.ToastUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.Unicorn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private FrameLayout flayout;
    private ImageView home_image, online_image, entity_image, my_image, businessSchool_image;
    private TextView my_text, online_text, home_text, entity_text, businessSchool_text;
    private RelativeLayout my_layout, home_layout, online_layout, entity_layout, businessSchool_layout;
    private FragmentManager fManager;
    /**
     * Colors are ARGB ints: whirt is the background of every tab layout, gray is inactive tab text
     * and blue is the selected tab's text.
     */
    private int whirt = 0xffffffff;
    private int gray = 0xff999999;
    private int blue = 0xfff38a1d;
    /**
     * Each fragment field stays null until its tab is first chosen or a restored instance is
     * picked up. Null tells setChioceItem to add a new fragment rather than show the existing one.
     */
    private HomeFragment homeFragment;
    private OnlineConsumptionFragment onlineFragment;
    private EntityConsumptionFragment entityFragment;
    private BusinessSchoolFragment businessSchoolFragment;
    private MyFragment myFragment;
    /**
     * Set by the first back press and cleared by a background thread 3000 ms later.
     */
    private boolean isExit = false;
    /**
     * Read only when the entity fragment is first created through newInstance(type). Changing it
     * later does not affect an entity fragment that already exists.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Must be assigned before restoreFragments and before initViews, because initViews calls
        // setChioceItem, which begins a transaction on it.
        fManager = getSupportFragmentManager();
        // After recreation the manager already holds the tab fragments. Without picking them up,
        // the null fields would make setChioceItem add a second copy of each tab.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        // Only warns with a toast; startup carries on without the permission.
        if (!CheckPermissionUtils.checkLocationPermission(this)) {
            ToastUtil.showShortToast("请开启位置权限");
        }
        Unicorn.initSdk();
        // Needed for onMessageEvent to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ActivityUtils activityUtils = new ActivityUtils();
        activityUtils.zcActivity(this);
        // Checks the launch intent for wake-up data; onNewIntent does the same for later intents.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        // Install data, reported by OpenInstall through this callback, is routed through the same
        // toIntent logic as wake-ups.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                toIntent(appData);
            }
        });
        // Runs last so the first tab selection happens after fManager is set and the bus is
        // registered.
        initViews();
    }

    // Picks up the tab fragments that the fragment manager restored after recreation.
    private void restoreFragments() {
        // Matches by exact tab type; any other fragment in the manager is ignored.
        for (Fragment fragment : fManager.getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof OnlineConsumptionFragment) {
                onlineFragment = (OnlineConsumptionFragment) fragment;
            } else if (fragment instanceof EntityConsumptionFragment) {
                entityFragment = (EntityConsumptionFragment) fragment;
            } else if (fragment instanceof BusinessSchoolFragment) {
                businessSchoolFragment = (BusinessSchoolFragment) fragment;
            } else if (fragment instanceof MyFragment) {
                myFragment = (MyFragment) fragment;
            }
        }
    }

    /**
     * Kept in a field because both onCreate and onNewIntent pass it to getWakeUp; onDestroy sets
     * it to null.
     */
    private AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            toIntent(appData);
        }
    };

    // Opens the page described by the OpenInstall share data, or registration when not logged in
    private void toIntent(AppData appData) {
        // The share payload is JSON in appData.data. When Gson yields null, or jumpType is null,
        // nothing is opened.
        OpenInstallShareBean shareBean = new Gson().fromJson(appData.data, OpenInstallShareBean.class);
        if (shareBean != null) {
            if (shareBean.getJumpType() != null) {
                // Jump types "1" to "4" open a detail page for logged-in users and otherwise open
                // registration with the invite code. Type "5" opens registration only when logged
                // out, and unknown types do nothing. Example: type "2" with shopType true and
                // shopCart false opens BusinessDeActivity with type "ms" and issm "no".
                switch (shareBean.getJumpType()) {
                    case "5":
                        if (!SpManager.getIsLogin()) {
                            startActivity(new Intent(this, RegisterActivity.class).putExtra("invite", shareBean.getInvitecode()));
                        }
                        break;
                    case "4":
                        if (SpManager.getIsLogin()) {
                            startActivity(new Intent(this, ShoopSpDeActivity.class)
                                    .putExtra("id", shareBean.getProductId()));
                        } else {
                            startActivity(new Intent(this, RegisterActivity.class).putExtra("invite", shareBean.getInvitecode()));
                        }
                        break;
                    case "3":
                        if (SpManager.getIsLogin()) {
                            startActivity(new Intent(this, GroundGoodsDeActivity.class)
                                    .putExtra("id", shareBean.getId())
                                    .putExtra("issm", shareBean.getShopCart() ? "yes" : "no"));
                        } else {
                            startActivity(new Intent(this, RegisterActivity.class).putExtra("invite", shareBean.getInvitecode()));
                        }
                        break;
                    case "2":
                        if (SpManager.getIsLogin()) {
                            startActivity(new Intent(this, BusinessDeActivity.class)
                                    .putExtra("id", shareBean.getId())
                                    .putExtra("type", shareBean.getShopType() ? "ms" : "gw")
                                    .putExtra("issm", shareBean.getShopCart() ? "yes" : "no"));
                        } else {
                            startActivity(new Intent(this, RegisterActivity.class).putExtra("invite", shareBean.getInvitecode()));
                        }
                        break;
                    case "1":
                        if (SpManager.getIsLogin()) {
                            // The URL is the API base plus a product-detail route, so goodsType 1
                            // and goodsId 42 end in productDetail?goodsType=1&goodsId=42.
                            startActivity(new Intent(this, AgentWebActivity.class)
                                    .putExtra("url", RetrofitClient.Apiurl + "youleduiAPP/#/productDetail?goodsType=" + shareBean.getGoodsType() + "&goodsId=" + shareBean.getGoodsId())
                                    .putExtra("name", "商品详情")
                                    .putExtra("title", shareBean.getGoodsTitle())
                                    .putExtra("imgurl", shareBean.getGoodsImgUrl())
                            );
                        } else {
                            startActivity(new Intent(this, RegisterActivity.class).putExtra("invite", shareBean.getInvitecode()));
                        }
                        break;
                }
            }
        }
    }

    public void initViews() {
        home_image = findViewById(R.id.home_image);
        online_image = findViewById(R.id.online_image);
        entity_image = findViewById(R.id.entity_image);
        businessSchool_image = findViewById(R.id.business_image);
        my_image = findViewById(R.id.my_image);
        my_text = findViewById(R.id.my_text);
        online_text = findViewById(R.id.online_text);
        home_text = findViewById(R.id.home_text);
        entity_text = findViewById(R.id.entity_text);
        businessSchool_text = findViewById(R.id.business_text);
        my_layout = findViewById(R.id.my_layout);
        home_layout = findViewById(R.id.home_layout);
        online_layout = findViewById(R.id.online_layout);
        entity_layout = findViewById(R.id.entity_layout);
        businessSchool_layout = findViewById(R.id.business_layout);
        home_layout.setOnClickListener(this);
        online_layout.setOnClickListener(this);
        entity_layout.setOnClickListener(this);
        businessSchool_layout.setOnClickListener(this);
        my_layout.setOnClickListener(this);
        // Logged-out users, and logged-in users with user type 0, see every tab and start on home
        // (index 0). Other logged-in user types lose the home, online and entity tabs and start on
        // the business school tab (index 3).
        if (SpManager.getIsLogin()) {
            if (SpManager.getUserType() == 0) {
                home_layout.setVisibility(View.VISIBLE);
                online_layout.setVisibility(View.VISIBLE);
                entity_layout.setVisibility(View.VISIBLE);
                setChioceItem(0);
            } else {
                home_layout.setVisibility(View.GONE);
                online_layout.setVisibility(View.GONE);
                entity_layout.setVisibility(View.GONE);
                setChioceItem(3);
            }
        } else {
            home_layout.setVisibility(View.VISIBLE);
            online_layout.setVisibility(View.VISIBLE);
            entity_layout.setVisibility(View.VISIBLE);
            setChioceItem(0);
        }

    }

    @Override
    public void onClick(View v) {
        // Tab indices are home 0, entity 1, online 2, business school 3 and my 4. The my tab needs
        // login; otherwise LoginActivity opens and the current tab stays selected.
        switch (v.getId()) {
            case R.id.my_layout:
                if (SpManager.getIsLogin()) {
                    setChioceItem(4);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.home_layout: {
                setChioceItem(0);
            }
            break;
            case R.id.online_layout: {
                setChioceItem(2);
            }
            break;
            case R.id.entity_layout: {
                setChioceItem(1);
            }
            break;
            case R.id.business_layout: {
                setChioceItem(3);
            }
            break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running activity is checked for wake-up data as well.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * Resets every tab's style, hides every fragment created so far, then highlights the chosen
     * tab and adds or shows its fragment, all in one transaction. Fragments are never removed, so
     * each keeps its state between switches. An index outside 0 to 4 leaves every fragment hidden
     * and no tab highlighted.
     */
    public void setChioceItem(int index) {
        FragmentTransaction fTransaction = fManager.beginTransaction();
        clearChioce();
        hideFragments(fTransaction);
        switch (index) {
            case 0:
                home_image.setImageResource(R.mipmap.icon_home_y);
                home_text.setTextColor(blue);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fTransaction.add(R.id.content, homeFragment);
                } else {
                    fTransaction.show(homeFragment);
                }
                break;
            case 2:
                online_image.setImageResource(R.mipmap.icon_online_y);
                online_text.setTextColor(blue);
                if (onlineFragment == null) {
                    onlineFragment = new OnlineConsumptionFragment();
                    fTransaction.add(R.id.content, onlineFragment);
                } else {
                    fTransaction.show(onlineFragment);
                }
                break;
            case 1:
                entity_image.setImageResource(R.mipmap.icon_entity_y);
                entity_text.setTextColor(blue);
                if (entityFragment == null) {
                    entityFragment = EntityConsumptionFragment.newInstance(type);
                    fTransaction.add(R.id.content, entityFragment);
                } else {
                    fTransaction.show(entityFragment);
                }
                break;
            case 3:
                businessSchool_image.setImageResource(R.mipmap.icon_school_y);
                businessSchool_text.setTextColor(blue);
                if (businessSchoolFragment == null) {
                    businessSchoolFragment = new BusinessSchoolFragment();
                    fTransaction.add(R.id.content, businessSchoolFragment);
                } else {
                    fTransaction.show(businessSchoolFragment);
                }
                break;
            case 4:
                my_image.setImageResource(R.mipmap.icon_my_y);
                my_text.setTextColor(blue);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    fTransaction.add(R.id.content, myFragment);
                } else {
                    fTransaction.show(myFragment);
                }
                break;
        }
        // Allows the commit even after the activity state has been saved, for example when a bus
        // event arrives then. The cost is that this switch can be missing after a restore.
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Only fragments that already exist are hidden; null fields are skipped.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (onlineFragment != null) {
            fragmentTransaction.hide(onlineFragment);
        }
        if (entityFragment != null) {
            fragmentTransaction.hide(entityFragment);
        }
        if (businessSchoolFragment != null) {
            fragmentTransaction.hide(businessSchoolFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

    /**
     * Puts every tab back to its unselected icon, white background and gray text, so only the tab
     * chosen afterwards looks active.
     */
    public void clearChioce() {
        home_image.setImageResource(R.mipmap.icon_home_n);
        home_layout.setBackgroundColor(whirt);
        home_text.setTextColor(gray);
        online_image.setImageResource(R.mipmap.icon_online_n);
        online_layout.setBackgroundColor(whirt);
        online_text.setTextColor(gray);
        entity_image.setImageResource(R.mipmap.icon_entity_n);
        entity_layout.setBackgroundColor(whirt);
        entity_text.setTextColor(gray);
        businessSchool_image.setImageResource(R.mipmap.icon_school_n);
        businessSchool_layout.setBackgroundColor(whirt);
        businessSchool_text.setTextColor(gray);
        my_image.setImageResource(R.mipmap.icon_my_n);
        my_layout.setBackgroundColor(whirt);
        my_text.setTextColor(gray);
    }

    /**
     * 第二次点击 退出程序
     */
    @Override
    public void onBackPressed() {
        // The first press arms the flag and shows a toast. A press while the flag is still set,
        // that is within about 3 seconds, finishes the activity.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show();
            new Thread() {
                public void run() {
                    try {
                        // An interruption is swallowed and the flag is still cleared afterwards.
                        sleep(3000);
                    } catch (Exception e) {
                    }
                    isExit = false;
                }
            }.start();
        } else {
            finish();
        }
    }


    /**
     * Delivered on the main thread, so the tab and visibility changes here touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // "gw" selects the online tab. "gj" sets type to "gjgw", selects the entity tab and posts
        // a "gjgw" event. "gc" selects the entity tab and posts "msgc". A newly created entity
        // fragment also gets "gjgw" through newInstance(type).
        if ("gw".equals(event.getTitle())) {
            setChioceItem(2);
        } else if ("gj".equals(event.getTitle())) {
            type = "gjgw";
            setChioceItem(1);
            EventBean eventBean = new EventBean();
            eventBean.setTitle("gjgw");
            EventBus.getDefault().post(eventBean);
        } else if ("gc".equals(event.getTitle())) {
            setChioceItem(1);
            EventBean eventBean = new EventBean();
            eventBean.setTitle("msgc");
            EventBus.getDefault().post(eventBean);
        }
        // These checks stand apart from the chain above. "yhdl" shows the three consumer tabs
        // again without changing the selection. "sjdl" selects the business school tab before
        // hiding them, which matches initViews for non-zero user types.
        if ("yhdl".equals(event.getTitle())) {
            home_layout.setVisibility(View.VISIBLE);
            online_layout.setVisibility(View.VISIBLE);
            entity_layout.setVisibility(View.VISIBLE);
        }
        if ("sjdl".equals(event.getTitle())) {
            setChioceItem(3);
            home_layout.setVisibility(View.GONE);
            online_layout.setVisibility(View.GONE);
            entity_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives bus
        // events.
        EventBus.getDefault().unregister(this);
        //解除OpenInstall资源
        wakeUpAdapter = null;
    }
}
