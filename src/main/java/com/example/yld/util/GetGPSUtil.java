/*
 * Reads the device's last known location, preferring the GPS provider and falling back to the
 * network provider. It returns the result either as a "lat,lng" string or as a city name resolved
 * through Geocoder. No new location fix is requested, so both public methods return an empty
 * string when neither provider has a cached fix.
 */
package com.example.yld.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 取设备最后一次定位（调用前需已有定位权限）
 */
public class GetGPSUtil {
    private static GetGPSUtil instance;

    /**
     * The instance has no fields, so the shared singleton carries no state between calls.
     */
    public static GetGPSUtil getInstance() {
        if (instance == null) {
            instance = new GetGPSUtil();
        }
        return instance;
    }

    /**
     * "纬度,经度"，没有定位时返回 ""
     */
    public String getLng(Context context) {
        Location location = getLocation(context);
        if (location == null) {
            return "";
        }
        // Latitude comes first, for example "31.23,121.47".
        return location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * 当前位置所在城市，取不到时返回 ""
     */
    public String getLngAndLat(Context context) {
        Location location = getLocation(context);
        if (location == null) {
            return "";
        }
        try {
            // Asks for at most one address; getFromLocation blocks until the lookup finishes.
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // An empty result, or an address with no locality, falls through to the empty-string
            // return.
            if (list != null && list.size() > 0 && list.get(0).getLocality() != null) {
                return list.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    private Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //先取 GPS，没有再取网络定位
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }
}
