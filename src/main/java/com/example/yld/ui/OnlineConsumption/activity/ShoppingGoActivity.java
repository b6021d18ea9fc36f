/*
 * Shows a countdown screen before leaving for a shop page. initView reads the url, imgurl and name
 * extras, shows the image and a message, wires the back and go views, then calls countDown.
 * Tapping go or letting the countdown end both pass url to IntentUtils.setIeIntent and finish the
 * activity. The timer field is created by countDown and used later by the go click and by
 * onDestroy.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.util.DownTimer;
import com.example.yld.util.IntentUtils;

public class ShoppingGoActivity extends BaseMvpActivity {
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.shoppinggo_tvgo)
    TextView tv_go;
    @BindView(R.id.shoppinggo_tvnum)
    TextView tv_num;
    @BindView(R.id.shoppinggo_ivsc)
    ImageView iv_sc;
    @BindView(R.id.shoppinggo_tvmsg)
    TextView tv_msg;
    /**
     * Overwritten in initView; getStringExtra returns null for an absent extra, so these empty
     * defaults do not survive a missing extra.
     */
    private String url = "";
    private String imgurl = "";
    private String name = "";
    private DownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.shoppinggo_layout;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        imgurl = getIntent().getStringExtra("imgurl");
        name = getIntent().getStringExtra("name");
        // Only the image URL is null-checked; without it Glide is skipped and iv_sc keeps its
        // layout content.
        if (imgurl != null) {
            Glide.with(this).load(imgurl).into(iv_sc);
        }
        // String concatenation turns a missing name into the text "null" inside the message.
        tv_msg.setText("返利网正带您进入“" + name + "”，购物拿任务奖励");
        tv_title.setText("商城跳转");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is stopped first because its onFinish also opens url and finishes
                // this screen.
                timer.cancel();
                IntentUtils.setIeIntent(ShoppingGoActivity.this, url);
                finish();
            }
        });
        // Started last, after both click listeners are in place.
        countDown();
    }

    /**
     * 倒计时
     */
    private void countDown() {
        timer = new DownTimer();
        // Six seconds in one-second steps; the label uses integer division, so l = 5999 shows "5"
        // and l = 999 shows "0".
        timer.setTotalTime(6000);
        timer.setIntervalTime(1000);
        timer.setTimerLiener(new DownTimer.TimeListener() {
            @Override
            public void onInterval(long l) {
                tv_num.setText((l / 1000 + ""));
            }

            @Override
            public void onFinish() {
                // Same exit as tapping go: open url, then close this screen.
                IntentUtils.setIeIntent(ShoppingGoActivity.this, url);
                finish();
            }
        });
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after back is tapped mid-countdown.
        timer.pause();
    }
}
