// Not part of the Baidu SDK: the setting the plain stand-ins of the Baidu location and search SDKs
// read their answers from (System properties yld.lat, yld.lng, yld.city, yld.address).
package com.baidu.location;

public final class LocationSetting {

    private LocationSetting() {
    }

    /** Latitude (bd09ll), default the centre of Beijing. */
    public static double lat() {
        return Double.parseDouble(System.getProperty("yld.lat", "39.915119"));
    }

    /** Longitude (bd09ll). */
    public static double lng() {
        return Double.parseDouble(System.getProperty("yld.lng", "116.403963"));
    }

    public static String city() {
        return System.getProperty("yld.city", "北京市");
    }

    public static String address() {
        return System.getProperty("yld.address", "北京市东城区东长安街");
    }
}
