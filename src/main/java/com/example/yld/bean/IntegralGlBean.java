/*
 * Wraps a single IntegralBean that holds three string values. getIntegral returns null until
 * setIntegral is called, so a chained read such as getIntegral().getSurplusIntegral() throws a
 * NullPointerException unless that setter ran first.
 */
package com.example.yld.bean;

public class IntegralGlBean {

    private IntegralBean Integral;

    public IntegralBean getIntegral() {
        return Integral;
    }

    public void setIntegral(IntegralBean Integral) {
        this.Integral = Integral;
    }

    public static class IntegralBean {

        private String SurplusIntegral;
        private String RechargeIntegral;
        /**
         * All three values are strings, so any arithmetic on them requires the caller to parse
         * them and handle null.
         */
        private String SendIntegral;

        public String getSurplusIntegral() {
            return SurplusIntegral;
        }

        public void setSurplusIntegral(String SurplusIntegral) {
            this.SurplusIntegral = SurplusIntegral;
        }

        public String getRechargeIntegral() {
            return RechargeIntegral;
        }

        public void setRechargeIntegral(String RechargeIntegral) {
            this.RechargeIntegral = RechargeIntegral;
        }

        public String getSendIntegral() {
            return SendIntegral;
        }

        public void setSendIntegral(String SendIntegral) {
            this.SendIntegral = SendIntegral;
        }
    }

}
