/*
 * Pairs a UserId with a PassportNo, both plain Strings that are null until set and never checked
 * for format.
 */
package com.example.yld.bean;

public class UserPassportNoBean {
    private String UserId;
    private String PassportNo;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPassportNo() {
        return PassportNo;
    }

    public void setPassportNo(String passportNo) {
        PassportNo = passportNo;
    }
}
