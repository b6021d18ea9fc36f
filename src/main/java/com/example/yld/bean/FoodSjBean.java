/*
 * Holds a count and a list of entries, where each entry is a plain record of fifteen string fields
 * with one getter and one setter apiece. Nothing here computes or checks a value. Every setter
 * stores its argument as given, null included, and every getter returns what was last stored.
 */
package com.example.yld.bean;

import java.util.List;

public class FoodSjBean {

    /**
     * Stays 0 until setCount is called. No code here ties it to the size of List, so the two can
     * disagree.
     */
    private int count;
    /**
     * The field has the same name as its type. Java keeps type names and variable names apart, so
     * List<ListBean> still means java.util.List, while a bare List in an expression means this
     * field. It stays null until setList is called.
     */
    private List<ListBean> List;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        // Returns the stored reference itself, so a caller that adds or removes entries changes
        // this bean's list.
        return List;
    }

    public void setList(List<ListBean> list) {
        // Assigns without this because the parameter is lowercase list. Renaming the parameter to
        // List would make this a self-assignment and leave the field null.
        List = list;
    }

    /**
     * Static nested, so an entry can be created without an outer FoodSjBean.
     */
    public static class ListBean {

        /**
         * Every field here is a String, including PointX, PointY, goodsNum and distance. A caller
         * wanting numbers must parse them and handle null or non-numeric text itself.
         */
        private String ClickUrl;
        private String CityName;
        private String PointX;
        private String PointY;
        private String MertchatImage;
        private String MertchatLogo;
        private String MertchatName;
        private String MertchatTitel;
        private String MertchntID;
        private String MerchantClose;
        private String MertchntReputationIntegral;
        private String MertchntMaxFanli;
        private String MertchntResidueIntegral;
        private String goodsNum;
        private String distance;

        public String getMerchantClose() {
            return MerchantClose;
        }

        public void setMerchantClose(String merchantClose) {
            // The field starts uppercase and the parameter lowercase, and that difference is all
            // that keeps this from assigning the parameter to itself. The same holds for every
            // other setter here that omits this.
            MerchantClose = merchantClose;
        }

        public String getMertchatLogo() {
            return MertchatLogo;
        }

        public void setMertchatLogo(String mertchatLogo) {
            MertchatLogo = mertchatLogo;
        }

        public String getMertchatImage() {
            return MertchatImage;
        }

        public void setMertchatImage(String mertchatImage) {
            MertchatImage = mertchatImage;
        }

        public String getMertchatName() {
            return MertchatName;
        }

        public void setMertchatName(String mertchatName) {
            MertchatName = mertchatName;
        }

        public String getMertchatTitel() {
            return MertchatTitel;
        }

        public void setMertchatTitel(String mertchatTitel) {
            MertchatTitel = mertchatTitel;
        }

        public String getMertchntMaxFanli() {
            return MertchntMaxFanli;
        }

        public void setMertchntMaxFanli(String mertchntMaxFanli) {
            MertchntMaxFanli = mertchntMaxFanli;
        }

        public String getMertchntReputationIntegral() {
            return MertchntReputationIntegral;
        }

        public void setMertchntReputationIntegral(String mertchntReputationIntegral) {
            MertchntReputationIntegral = mertchntReputationIntegral;
        }

        public String getMertchntResidueIntegral() {
            return MertchntResidueIntegral;
        }

        public void setMertchntResidueIntegral(String mertchntResidueIntegral) {
            MertchntResidueIntegral = mertchntResidueIntegral;
        }

        public String getMertchntID() {
            return MertchntID;
        }

        public void setMertchntID(String mertchntID) {
            MertchntID = mertchntID;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            // Uses this because the field and the parameter are both named goodsNum.
            this.goodsNum = goodsNum;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public void setClickUrl(String clickUrl) {
            ClickUrl = clickUrl;
        }

        public String getPointX() {
            return PointX;
        }

        public void setPointX(String pointX) {
            PointX = pointX;
        }

        public String getPointY() {
            return PointY;
        }

        public void setPointY(String pointY) {
            PointY = pointY;
        }

    }
}
