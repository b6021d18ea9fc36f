/*
 * Stand-in for azhon AppUpdate v3 (com.azhon.appupdate), which no registry here serves: the
 * download settings. This stand-in shows no notification or toast, uses no app store and never
 * opens the installer itself, so those switches only take the "off" the app gives them; the
 * listener is what it acts on.
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enable) {
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jump) {
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean show) {
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean show) {
        return this;
    }

    public UpdateConfiguration setUsePlatform(boolean usePlatform) {
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forced) {
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        onDownloadListener = listener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
