/*
 * Holds three string fields with plain getters and setters. Nothing here computes any of the three
 * from the others, so they are only as consistent as the values passed to the setters.
 */
package com.example.yld.bean;

public class MyJfBean {

    private String UserIntegralTotal;
    private String UserIntegralUsed;
    private String UserIntegral;

    public String getUserIntegralTotal() {
        return UserIntegralTotal;
    }

    public void setUserIntegralTotal(String UserIntegralTotal) {
        this.UserIntegralTotal = UserIntegralTotal;
    }

    public String getUserIntegralUsed() {
        return UserIntegralUsed;
    }

    public void setUserIntegralUsed(String UserIntegralUsed) {
        this.UserIntegralUsed = UserIntegralUsed;
    }

    public String getUserIntegral() {
        return UserIntegral;
    }

    public void setUserIntegral(String UserIntegral) {
        this.UserIntegral = UserIntegral;
    }
}
