/*
 * Holds six strings, an int and a list of UserJifenBean, all with plain accessors. The nested
 * UserJifenBean repeats the three string fields of MyJfBean.
 */
package com.example.yld.bean;

import java.util.List;

public class MyYhInfoBean {

    private String UserTel;
    private String UserImg;
    private String nickName;
    /**
     * Reads 0 when never set, the same default as the matching field in MySjInfoBean.
     */
    private int IsPhoneExist;
    private String agreement;
    /**
     * Both of these fields are strings, not booleans, so any check must compare text and handle
     * null itself.
     */
    private String IsTBAuthorization;
    private String IsPddAuthorization;

    public String getIsPddAuthorization() {
        return IsPddAuthorization;
    }

    public void setIsPddAuthorization(String isPddAuthorization) {
        // Assigns without this, relying on the lowercase parameter. setIsTBAuthorization does the
        // same.
        IsPddAuthorization = isPddAuthorization;
    }

    public String getIsTBAuthorization() {
        return IsTBAuthorization;
    }

    public void setIsTBAuthorization(String isTBAuthorization) {
        IsTBAuthorization = isTBAuthorization;
    }

    /**
     * Declared after several methods, which Java allows. It stays null until setUserJifen is
     * called, and getUserJifen returns this same list.
     */
    private List<UserJifenBean> UserJifen;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String UserTel) {
        this.UserTel = UserTel;
    }

    public String getUserImg() {
        return UserImg;
    }

    public void setUserImg(String UserImg) {
        this.UserImg = UserImg;
    }

    public int getIsPhoneExist() {
        return IsPhoneExist;
    }

    public void setIsPhoneExist(int IsPhoneExist) {
        this.IsPhoneExist = IsPhoneExist;
    }

    public List<UserJifenBean> getUserJifen() {
        return UserJifen;
    }

    public void setUserJifen(List<UserJifenBean> UserJifen) {
        this.UserJifen = UserJifen;
    }

    /**
     * Static nested, so entries exist without an outer bean. Its fields mirror MyJfBean, but the
     * two types are unrelated, so one cannot be passed where the other is expected.
     */
    public static class UserJifenBean {

        private String UserIntegral;
        private String UserIntegralTotal;
        private String UserIntegralUsed;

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
}
