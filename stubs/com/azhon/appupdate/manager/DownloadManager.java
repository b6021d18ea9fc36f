/*
 * Stand-in for azhon AppUpdate v3 (com.azhon.appupdate), which no registry here serves:
 * download() fetches apkUrl with the served FileDownloader into the app's external cache
 * directory under apkName and reports start, progress, done, cancel (paused) and error to the
 * configuration's listener.
 */
package com.azhon.appupdate.manager;

import android.content.Context;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownloadManager {
    private static DownloadManager manager;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context.getApplicationContext());
            FileDownloader.setup(manager.context);
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** 通知栏图标；这里不显示通知 */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /** 已是最新版时的提示；这里不比较版本 */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        OnDownloadListener listener = configuration.getOnDownloadListener();
        File apk = new File(context.getExternalCacheDir(), apkName);
        listener.start();
        FileDownloader.getImpl().create(apkUrl).setPath(apk.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        listener.downloading(totalBytes, soFarBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        listener.done(apk);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // FileDownloader's pause is passed on here as cancel. In AppUpdate, by
                        // contrast, the listener hears cancel when DownloadManager.cancel() stops
                        // the download, and this stub has no such call.
                        listener.cancel();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        listener.error(e instanceof Exception ? (Exception) e : new Exception(e));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }
}
