// Plain stand-in for the Baidu Map SDK's Marker (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Only the extra info can be read back; the real Marker also exposes its position, icon and
 * visibility.
 */
public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final boolean visible;
    private final Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon, boolean visible, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.visible = visible;
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
