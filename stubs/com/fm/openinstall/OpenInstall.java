// Plain stand-in for OpenInstall's OpenInstall (com.fm.openinstall). No server is asked: a wake-up
// hands over the query parameters of the launching Intent's data Uri as JSON (each parameter a key),
// and the install data is the JSON in the System property yld.openinstall (no callback when unset).
// Both answers are posted on the main Looper.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenInstall {

    private OpenInstall() {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : uri.getQueryParameterNames()) {
                json.put(key, uri.getQueryParameter(key));
            }
        } catch (JSONException e) {
            return false;
        }
        AppData appData = new AppData();
        appData.data = json.toString();
        new Handler(Looper.getMainLooper()).post(() -> adapter.onWakeUp(appData));
        return true;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        String data = System.getProperty("yld.openinstall");
        if (data == null || data.isEmpty()) {
            return;
        }
        AppData appData = new AppData();
        appData.data = data;
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(appData));
    }
}
