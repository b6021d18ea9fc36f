// Plain stand-in for the Baidu Map SDK's MapPoi (com.baidu.mapapi.map): a point of interest on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {

    private LatLng position;
    private String name;

    public LatLng getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
