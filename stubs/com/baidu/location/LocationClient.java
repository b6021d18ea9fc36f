// Plain stand-in for the Baidu Location SDK's LocationClient (com.baidu.location). It locates
// nothing: start() reports one fix taken from the setting (LocationSetting) to the registered
// listeners, posted on the main Looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            Address address = option.isNeedAddress
                    ? new Address(LocationSetting.city(), LocationSetting.address()) : null;
            // The fix is always the configured point with a 30 m radius and the network type. The
            // Baidu SDK reports the measured accuracy and source.
            BDLocation location = new BDLocation(LocationSetting.lat(), LocationSetting.lng(), 30f,
                    option.coorType, BDLocation.TypeNetWorkLocation, address);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
