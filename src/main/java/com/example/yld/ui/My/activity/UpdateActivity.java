/*
 * Shows an update prompt, downloads a new APK from the URL in the "updateUrl" intent extra, and
 * then hands the APK to the system installer. Tapping update starts DownloadManager with logging,
 * notifications, the background toast and the automatic install page turned off, so this screen's
 * listener shows the progress. It hides the buttons and shows the progress bar, advances the bar,
 * and on completion keeps the file and shows the finish button. Cancel or error restores the
 * update and know buttons. The back key is swallowed, so the screen closes only through the know
 * button.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.util.ToastUtil;

import java.io.File;

public class UpdateActivity extends BaseMvpActivity {

    @BindView(R.id.ivUpdate)
    ImageView ivUpdate;
    @BindView(R.id.tvUpdateHint)
    TextView tvUpdateHint;
    @BindView(R.id.tvBtnFinish)
    TextView tvBtnFinish;
    @BindView(R.id.sUpdate)
    Space sUpdate;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvBtnUpdate)
    TextView tvBtnUpdate;
    @BindView(R.id.tvBtnKnow)
    TextView tvBtnKnow;

    //apk保存位置
    private File file;

    @OnClick({R.id.tvBtnKnow, R.id.tvBtnUpdate, R.id.tvBtnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBtnKnow:
                finish();
                break;
            case R.id.tvBtnUpdate: {
                // The APK is saved as yld.apk; because setJumpInstallPage is false, installing is
                // left to the tvBtnFinish branch below.
                DownloadManager.getInstance(this)
                        .setApkName("yld.apk")
                        .setApkUrl(getIntent().getStringExtra("updateUrl"))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setShowNewerToast(true)
                        .setConfiguration(new UpdateConfiguration()
                                .setEnableLog(false)
                                .setJumpInstallPage(false)
                                .setShowNotification(false)
                                .setShowBgdToast(false)
                                .setUsePlatform(false)
                                .setForcedUpgrade(false)
                                .setOnDownloadListener(new OnDownloadListener() {
                                    @Override
                                    public void start() {
                                        tvBtnUpdate.setVisibility(View.GONE);
                                        tvBtnKnow.setVisibility(View.GONE);
                                        rlProgress.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void downloading(int max, int progress) {
                                        // max and progress arrive together from the library; for
                                        // example, max 100 with progress 40 fills the bar to 40%.
                                        pbProgress.setMax(max);
                                        pbProgress.setProgress(progress);
                                    }

                                    @Override
                                    public void done(File apk) {
                                        // Keeps the downloaded file for the install intent and
                                        // swaps the progress area for the finish button.
                                        file = apk;
                                        tvUpdateHint.setText("升级新版成功");
                                        sUpdate.setVisibility(View.GONE);
                                        rlProgress.setVisibility(View.GONE);
                                        tvBtnFinish.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void cancel() {
                                        // Cancel and error both restore the update and know
                                        // buttons, so the user can retry the download or leave.
                                        rlProgress.setVisibility(View.GONE);
                                        tvBtnUpdate.setVisibility(View.VISIBLE);
                                        tvBtnKnow.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void error(Exception e) {
                                        ToastUtil.showShortToast("下载失败，请重试");
                                        rlProgress.setVisibility(View.GONE);
                                        tvBtnUpdate.setVisibility(View.VISIBLE);
                                        tvBtnKnow.setVisibility(View.VISIBLE);
                                    }
                                })
                        ).download();
            }
            break;
            case R.id.tvBtnFinish: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(
                            this, getPackageName() + ".fileprovider", file);

                    // The standard APK MIME type lets the system package installer handle the
                    // ACTION_VIEW intent.
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never reaches the default handling that
        // would close the screen during a download.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_activity;
    }
}
