/*
 * Carries a count and a list of ListBean entries, each describing one merchant: titleName,
 * ClickUrl, PointX and PointY, CityName, Fanli, MerchantClose, MertchatId, MertchatLogo, distance,
 * IssudeProductTotal, two integral values and a list of images. Every per-entry value except the
 * image list is a String, so coordinates and distance arrive as text and need parsing before any
 * calculation. count is a separate int and is never derived from the list.
 */
package com.example.yld.bean;

import java.util.List;

public class ShoppingSjBean {

    /**
     * This defaults to 0 when never set, which looks the same as a real count of zero, and it is
     * not updated when setList changes the list.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This static nested class is the element type of list, so each instance can be built on its
     * own before being added.
     */
    public static class ListBean {

        private String titleName;//商家名称

        private String ClickUrl;
        /**
         * PointX and PointY are text, not numbers, so using them as coordinates needs parsing, and
         * a malformed value is accepted without error.
         */
        private String PointY;
        private String CityName; //城市
        private String Fanli; //返利
        private String MerchantClose; //打烊时间
        private String MertchatId; //商户ID
        private String MertchatLogo; //商户Logo
        private String PointX;
        private String distance; //当前距离
        private String IssudeProductTotal; //发卷
        private String ResidueIntegral; //剩余积分
        private String ReputationIntegral; //诚信积分
        /**
         * getImage returns the same list that was passed to setImage, so edits through either show
         * in both, and it is null until set.
         */
        private List<String> Image;

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getFanli() {
            return Fanli;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment writes the
         * field.
         */
        public void setFanli(String fanli) {
            Fanli = fanli;
        }

        public String getReputationIntegral() {
            return ReputationIntegral;
        }

        public void setReputationIntegral(String reputationIntegral) {
            ReputationIntegral = reputationIntegral;
        }

        public String getResidueIntegral() {
            return ResidueIntegral;
        }

        public void setResidueIntegral(String residueIntegral) {
            ResidueIntegral = residueIntegral;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * Distance is stored exactly as given, and this class never computes it from PointX and
         * PointY.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getIssudeProductTotal() {
            return IssudeProductTotal;
        }

        public void setIssudeProductTotal(String issudeProductTotal) {
            IssudeProductTotal = issudeProductTotal;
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

        public String getMertchatLogo() {
            return MertchatLogo;
        }

        public void setMertchatLogo(String MertchatLogo) {
            this.MertchatLogo = MertchatLogo;
        }



        public List<String> getImage() {
            return Image;
        }

        public void setImage(List<String> Image) {
            this.Image = Image;
        }
    }
}
