// Plain stand-in for the Baidu Location SDK's BDLocation (com.baidu.location): one location fix.
package com.baidu.location;

public class BDLocation {

    /** Location types of a successful fix: satellite, network and offline. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String coorType;
    private final int locType;
    private final Address address;

    BDLocation(double latitude, double longitude, float radius, String coorType, int locType, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
        this.locType = locType;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    /** Null when the option did not ask for the address. */
    public Address getAddress() {
        return address;
    }
}
