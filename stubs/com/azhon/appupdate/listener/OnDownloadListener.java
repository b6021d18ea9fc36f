/*
 * Stand-in for azhon AppUpdate v3 (com.azhon.appupdate), which no registry here serves: hears
 * how the APK download goes.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** max 为总字节数，progress 为已下载字节数 */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
