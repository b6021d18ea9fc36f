/*
 * Runs a QR-code scan screen that takes a code either from the live camera through ZBarView or
 * from one gallery image decoded on a background thread, and sends both kinds of result into
 * scanEnd. The camera is started in onStart and stopped in onStop, and the view is released in
 * onDestroy. scanEnd routes the result by its content and the current user type to another screen
 * or a web intent, then vibrates and closes the screen. The position counter stops a second JSON
 * result from starting another navigation before the screen finishes.
 */
package com.example.yld.ui.Main;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.ErmBaseBean;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.My.activity.ScanCodePointsActivity;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.GlideEngine;
import com.example.yld.util.IntentUtils;
import com.example.yld.util.IsJsonUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.List;

public class TestScanActivity extends BaseMvpActivity implements QRCodeView.Delegate {
    private static final String TAG = TestScanActivity.class.getSimpleName();
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_album)
    TextView titleAlbum;
    /**
     * Counts handled JSON results: scanEnd acts on a JSON payload only while this is 0 and sets it
     * to 1 first, so a repeated callback does not navigate twice; onDestroy sets it back to 0.
     */
    private int position=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_test_scan;
    }

    @Override
    public void initView() {
        // Registers this activity as the receiver of scan success, brightness and camera-error
        // callbacks, so it must run before onStart starts the camera.
        mZBarView.setDelegate(this);
        tv_title.setText("二维码扫描");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleAlbum.setVisibility(View.VISIBLE);
        // The album button opens the picker only when CheckPermissionUtils reports the permission;
        // the single picked image comes back through onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        titleAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckPermissionUtils.checkCameraPermission(TestScanActivity.this)){
                    PictureSelector.create(TestScanActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isSingleDirectReturn(true)
                            .isPreviewImage(true)
                            .isCamera(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera();
        // 显示扫描框
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stops the camera before super.onStop so the preview is released while the activity is
        // still in a known state; onStart starts it again when the screen returns.
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        position=0;
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        scanEnd(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the image picker is handled; a cancel or any other request
        // code is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            showLoading();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // On Android Q and later the real file path is used instead of getPath. Only the first
            // selected item is read, which matches the single-selection mode set in initView.
            String path=Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q?selectList.get(0).getRealPath():selectList.get(0).getPath();
            // Decoding a bitmap file is slow, so it runs in doInBackground. onPostExecute runs on
            // the UI thread, where it shows the toast or calls scanEnd and then hides the loading
            // dialog in both branches.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                   return  QRCodeDecoder.syncDecodeQRCode(path);
                }

                @Override
                protected void onPostExecute(String result) {
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(TestScanActivity.this, "二维码解析失败", Toast.LENGTH_SHORT).show();
                    } else {
                        scanEnd(result);
                    }
                    hideLoading();
                }
            }.execute();
        }
    }

    /**
     * When IsJsonUtils.isBadJson returns true, the text is parsed as ErmBaseBean and QRtype picks
     * the action. Type "2" needs user type 1 and opens the points screen with the phone as "num".
     * Type "3" passes the invite code to IntentUtils.setIeIntent. Type "1" needs user type 0 and
     * opens BusinessDeActivity for the merchant. Any other text goes to setIeIntent if it is
     * non-empty. In every case the screen then vibrates and finishes.
     */
    private void scanEnd(String result){
        Logger.e("扫码结果："+result);
        if (IsJsonUtils.isBadJson(result)){
            if (position==0){
                position++;
                ErmBaseBean ermBaseBean= JsonUtil.parseJsonToBean(result,ErmBaseBean.class);
                if ("2".equals(ermBaseBean.getQRtype())){
                    if (SpManager.getUserType()==1){
                        startActivity(new Intent(this, ScanCodePointsActivity.class).putExtra("num",ermBaseBean.getPhone()));
                    }else {
                        ToastUtil.showShortToast("您不是优乐兑商家无法识别");
                    }
                }else if ("3".equals(ermBaseBean.getQRtype())){
                    IntentUtils.setIeIntent(TestScanActivity.this,ermBaseBean.getInvitecode());
                }else if ("1".equals(ermBaseBean.getQRtype())){
                    if (SpManager.getUserType()==0){
                        startActivity(new Intent(this, BusinessDeActivity.class)
                                .putExtra("issm","yes")
                                .putExtra("type","ms")
                                .putExtra("id",ermBaseBean.getMerchanterId())
                                .putExtra("isGoods",true)
                                .putExtra("tableNum",ermBaseBean.getTablenumber()!=null?ermBaseBean.getTablenumber():""));
                        SpManager.setZh(ermBaseBean.getTablenumber());
                    }else {
                        ToastUtil.showShortToast("您不是优乐兑用户无法识别");
                    }
                }
            }
        }else {
            if (result!=null&&!"".equals(result)){
                IntentUtils.setIeIntent(TestScanActivity.this,result);
            }else {
                ToastUtil.showShortToast("二维码不正确，请检查二维码。");
            }
        }
        // These steps run after every branch, including the toast and wrong-user-type branches, so
        // each scan ends the screen.
        vibrate();
        mZBarView.startSpot();
        finish();
    }
    /**
     * 震动
     */
    private void vibrate() {
        // Vibrates for 200 milliseconds as feedback that a scan has been handled.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
