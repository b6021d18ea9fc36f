package com.example.yld.bean;

/**
 * Token and user type ("c" for a user) after a third-party login.
 */
public class SfLoginBean {
    private String token;
    private String userType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
