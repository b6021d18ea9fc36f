/*
 * Converts one BD-09 point to GCJ-02 by subtracting a fixed offset, correcting the point's polar
 * radius and angle with small sine and cosine terms, and converting back.
 */
package com.example.yld.util;

/**
 * 坐标系转换：百度 BD-09 转国测局 GCJ-02（高德、腾讯地图使用）
 */
public class GPSUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * @return {纬度, 经度}
     */
    public static double[] bd09_To_Gcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lon};
    }
}
