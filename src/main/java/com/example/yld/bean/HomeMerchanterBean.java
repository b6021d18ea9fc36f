/*
 * Bundles three parts of one answer: the current city, a list of cities and a list of merchants.
 * The current city and the city entries share the CityBean type, so the same code can read any of
 * them.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Home merchants of one city, with the current city and the cities to choose from.
 */
public class HomeMerchanterBean {
    private CityBean currentcity;
    private List<CityBean> city;
    /**
     * Null until set, like the other two fields; none of them is filled with a default.
     */
    private List<MerchantsBean> merchants;

    public CityBean getCurrentcity() {
        return currentcity;
    }

    public void setCurrentcity(CityBean currentcity) {
        this.currentcity = currentcity;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public List<MerchantsBean> getMerchants() {
        return merchants;
    }

    public void setMerchants(List<MerchantsBean> merchants) {
        this.merchants = merchants;
    }

    public static class MerchantsBean {
        /**
         * Every merchant field, including the id, is a string; nothing here checks or converts it.
         */
        private String merchantid;
        private String title1;
        private String title2;
        private String picurl;

        public String getMerchantid() {
            return merchantid;
        }

        public void setMerchantid(String merchantid) {
            this.merchantid = merchantid;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
