// Plain stand-in for the Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map): an icon image,
// either a resource id or a bitmap drawn from a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }
}
