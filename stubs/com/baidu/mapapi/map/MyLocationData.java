// Plain stand-in for the Baidu Map SDK's MyLocationData (com.baidu.mapapi.map): the my-location point.
package com.baidu.mapapi.map;

public class MyLocationData {

    /**
     * These are private here and cannot be read; the real class exposes them as public fields,
     * along with accuracy, direction and speed.
     */
    private final double latitude;
    private final double longitude;

    MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {

        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude);
        }
    }
}
