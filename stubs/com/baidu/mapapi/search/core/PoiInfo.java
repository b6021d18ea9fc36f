// Plain stand-in for the Baidu Search SDK's PoiInfo (com.baidu.mapapi.search.core): one point of interest.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    private String address;

    public String getAddress() {
        return address;
    }
}
