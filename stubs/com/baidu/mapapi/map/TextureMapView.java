// Plain stand-in for the Baidu Map SDK's TextureMapView (com.baidu.mapapi.map): the same plain view as the
// MapView stand-in, drawing no map and keeping the BaiduMap state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
