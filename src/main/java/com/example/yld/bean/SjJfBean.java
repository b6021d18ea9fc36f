/*
 * Holds two independent String values, SurplusIntegral and TobeReturnIntegral, with plain
 * accessors, and neither is parsed, checked or derived from the other, so both read as null until
 * set.
 */
package com.example.yld.bean;

public class SjJfBean {

    private String SurplusIntegral;
    private String TobeReturnIntegral;

    public String getSurplusIntegral() {
        return SurplusIntegral;
    }

    public void setSurplusIntegral(String SurplusIntegral) {
        this.SurplusIntegral = SurplusIntegral;
    }

    public String getTobeReturnIntegral() {
        return TobeReturnIntegral;
    }

    public void setTobeReturnIntegral(String TobeReturnIntegral) {
        this.TobeReturnIntegral = TobeReturnIntegral;
    }
}
