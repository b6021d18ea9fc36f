/*
 * Page of merchant entries: a count plus a list of BaseSjBean rows, each carrying a merchant's
 * ids, names, logo and images, Fanli and integral figures, location, distance and click URL as
 * strings. Every field is a plain property with no derived values, so the holder only stores what
 * a producer sets and hands it back to a consumer. Several rows hold near-duplicate pairs, such as
 * MertchntID and MertchatId or Fanli and MertchntMaxFanli, which are independent fields with no
 * link kept between them.
 */
package com.example.yld.bean;

import java.util.List;

public class EntityBean {

    /**
     * Primitive, so unset reads as 0; nothing ties it to list.size().
     */
    private int count;

    private List<BaseSjBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BaseSjBean> getList() {
        return list;
    }

    public void setList(List<BaseSjBean> list) {
        this.list = list;
    }

    public static class BaseSjBean {

        /**
         * MertchatId and MertchntID are two distinct fields; setting one leaves the other
         * unchanged, so code must read whichever one its source actually fills.
         */
        private String MertchatId;
        private String MertchatName;
        private String MertchatLogo;
        private String MertchatImage;
        private String MertchatTitel;
        private String MertchntMaxFanli;
        /**
         * These Mertchnt-prefixed integral fields sit beside the unprefixed ReputationIntegral and
         * ResidueIntegral further down; each pair is stored separately and never synced here.
         */
        private String MertchntReputationIntegral;
        private String MertchntResidueIntegral;
        /**
         * MerchantClose is a String, not a boolean, so any test against it must match the exact
         * text the source uses.
         */
        private String MerchantClose;
        private String MertchntID;
        private String goodsNum;
        /**
         * distance is a string, not a number, so ordering rows by it compares text: "12" sorts
         * before "3".
         */
        private String distance;
        private String CityName;
        /**
         * PointY and PointX are plain strings; a caller building a coordinate must parse each, and
         * Double.parseDouble throws on a null or non-numeric value.
         */
        private String PointY;
        private String PointX;
        private String ClickUrl;
        private String Fanli;
        private String ReputationIntegral;
        private String ResidueIntegral;
        private String IssudeProductTotal;
        /**
         * titleName is kept apart from MertchatTitel; both may be set independently.
         */
        private String titleName;

        /**
         * List of image strings alongside the single MertchatImage and MertchatLogo values; it may
         * be null when absent, so check before indexing.
         */
        private List<String> Image;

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

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public void setClickUrl(String ClickUrl) {
            this.ClickUrl = ClickUrl;
        }

        public String getPointX() {
            return PointX;
        }

        public void setPointX(String PointX) {
            this.PointX = PointX;
        }

        public String getPointY() {
            return PointY;
        }

        public void setPointY(String PointY) {
            this.PointY = PointY;
        }

        public String getMertchatLogo() {
            return MertchatLogo;
        }

        public void setMertchatLogo(String MertchatLogo) {
            this.MertchatLogo = MertchatLogo;
        }

        public String getMerchantClose() {
            return MerchantClose;
        }

        public void setMerchantClose(String MerchantClose) {
            this.MerchantClose = MerchantClose;
        }

        public String getMertchatId() {
            return MertchatId;
        }

        public void setMertchatId(String MertchatId) {
            this.MertchatId = MertchatId;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getFanli() {
            return Fanli;
        }

        public void setFanli(String Fanli) {
            this.Fanli = Fanli;
        }

        public String getReputationIntegral() {
            return ReputationIntegral;
        }

        public void setReputationIntegral(String ReputationIntegral) {
            this.ReputationIntegral = ReputationIntegral;
        }

        public String getResidueIntegral() {
            return ResidueIntegral;
        }

        public void setResidueIntegral(String ResidueIntegral) {
            this.ResidueIntegral = ResidueIntegral;
        }

        public String getIssudeProductTotal() {
            return IssudeProductTotal;
        }

        public void setIssudeProductTotal(String IssudeProductTotal) {
            this.IssudeProductTotal = IssudeProductTotal;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller adding to it changes this row.
         */
        public List<String> getImage() {
            return Image;
        }

        public void setImage(List<String> Image) {
            this.Image = Image;
        }
    }
}
