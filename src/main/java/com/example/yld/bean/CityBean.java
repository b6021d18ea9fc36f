/*
 * Holds a city's name and id as two strings with no validation, so either may be null when never
 * set.
 */
package com.example.yld.bean;

public class CityBean {
    private String CityName;
    private String CityId;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }
}
