/*
 * Nests three levels. The top holds a ModelBean, a table number, a goods URL and an int; ModelBean
 * holds fifteen string fields and two lists; each GoodsListBean in its goods list holds seven
 * strings. Every member is a plain getter or setter with no checks. A reader walking
 * getModel().getGoodsList() must therefore handle null at each step where a level was never set.
 */
package com.example.yld.bean;

import java.util.List;

public class MerchantInfoBean {

    /**
     * Stays null until setModel is called. getModel returns this same object, so changes made
     * through it show up here.
     */
    private ModelBean model;
    private String tablenumber;
    private String GoodsUrl;
    /**
     * A primitive int that reads 0 when never set. A field with the same name and type also
     * appears in FoodSpBean.
     */
    private int IsQRcode;

    public int getIsQRcode() {
        return IsQRcode;
    }

    public void setIsQRcode(int isQRcode) {
        IsQRcode = isQRcode;
    }

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public String getTablenumber() {
        return tablenumber;
    }

    public void setTablenumber(String tablenumber) {
        this.tablenumber = tablenumber;
    }

    public String getGoodsUrl() {
        return GoodsUrl;
    }

    public void setGoodsUrl(String GoodsUrl) {
        this.GoodsUrl = GoodsUrl;
    }

    /**
     * Static nested, so it can be built without an outer MerchantInfoBean.
     */
    public static class ModelBean {

        private String MertchntID;
        private String Mertchntname;
        private String MertchntMaxFanli;
        private String MertchntTel;
        /**
         * MertchntX and MertchntY are strings here, while MySjInfoBean keeps PointX and PointY as
         * doubles. Code moving values between the two classes must parse and format them.
         */
        private String MertchntX;
        private String MertchntY;
        private String Mertchntsite;
        private String MertchntURL;
        private String MertchntImge;
        private String MertchntLogo;
        private String MertchntResidueIntegral;
        private String MertchntReputationIntegral;
        /**
         * Both work times are held as raw strings with no format check. Any comparison or display
         * logic must parse them itself and handle null.
         */
        private String MertchntBeginWorkTime;
        private String MertchntEndWorkTime;
        private String MertchnStory;
        /**
         * Declared with a wildcard, so elements read from it come out as Object, and only null can
         * be added through the returned list. The setter accepts a list of any element type.
         */
        private List<?> PinList;
        /**
         * Stays null until setGoodsList is called. getGoodsList returns this same list, so adding
         * or removing goods through it changes this bean.
         */
        private List<GoodsListBean> GoodsList;

        public String getMertchntname() {
            return Mertchntname;
        }

        public void setMertchntname(String mertchntname) {
            // The parameter is lowercase and the field starts with an uppercase letter, which is
            // what makes this assignment reach the field. Setters whose parameter matches the
            // field exactly use this instead.
            Mertchntname = mertchntname;
        }

        public String getMertchntID() {
            return MertchntID;
        }

        public void setMertchntID(String MertchntID) {
            this.MertchntID = MertchntID;
        }

        public String getMertchntMaxFanli() {
            return MertchntMaxFanli;
        }

        public void setMertchntMaxFanli(String MertchntMaxFanli) {
            this.MertchntMaxFanli = MertchntMaxFanli;
        }

        public String getMertchntTel() {
            return MertchntTel;
        }

        public void setMertchntTel(String MertchntTel) {
            this.MertchntTel = MertchntTel;
        }

        public String getMertchntX() {
            return MertchntX;
        }

        public void setMertchntX(String MertchntX) {
            this.MertchntX = MertchntX;
        }

        public String getMertchntY() {
            return MertchntY;
        }

        public void setMertchntY(String MertchntY) {
            this.MertchntY = MertchntY;
        }

        public String getMertchntURL() {
            return MertchntURL;
        }

        public void setMertchntURL(String MertchntURL) {
            this.MertchntURL = MertchntURL;
        }

        public String getMertchnStory() {
            return MertchnStory;
        }

        public void setMertchnStory(String MertchnStory) {
            this.MertchnStory = MertchnStory;
        }

        public String getMertchntLogo() {
            return MertchntLogo;
        }

        public void setMertchntLogo(String MertchntLogo) {
            this.MertchntLogo = MertchntLogo;
        }

        public String getMertchntImge() {
            return MertchntImge;
        }

        public void setMertchntImge(String MertchntImge) {
            this.MertchntImge = MertchntImge;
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

        public String getMertchntsite() {
            return Mertchntsite;
        }

        public void setMertchntsite(String mertchntsite) {
            Mertchntsite = mertchntsite;
        }

        public String getMertchntBeginWorkTime() {
            return MertchntBeginWorkTime;
        }

        public void setMertchntBeginWorkTime(String mertchntBeginWorkTime) {
            MertchntBeginWorkTime = mertchntBeginWorkTime;
        }

        public String getMertchntEndWorkTime() {
            return MertchntEndWorkTime;
        }

        public void setMertchntEndWorkTime(String mertchntEndWorkTime) {
            MertchntEndWorkTime = mertchntEndWorkTime;
        }


        public List<?> getPinList() {
            return PinList;
        }

        public void setPinList(List<?> PinList) {
            this.PinList = PinList;
        }

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * Static nested inside ModelBean, so outside code refers to it as
         * MerchantInfoBean.ModelBean.GoodsListBean.
         */
        public static class GoodsListBean {

            private String GoodsId;
            private String GoodsName;
            private String Goodsfanbi;
            private String Goodsfanli;
            /**
             * GoodsMoneny, Goodsfanli and Goodsfanbi are all strings. Any sum or comparison needs
             * parsing, and the caller must handle a null or non-numeric value.
             */
            private String GoodsMoneny;
            private String GoodsImg;
            /**
             * Held as plain text. Nothing here checks that it forms a usable URL.
             */
            private String ClikUrl;

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getGoodsfanbi() {
                return Goodsfanbi;
            }

            public void setGoodsfanbi(String goodsfanbi) {
                Goodsfanbi = goodsfanbi;
            }

            public String getGoodsfanli() {
                return Goodsfanli;
            }

            public void setGoodsfanli(String goodsfanli) {
                Goodsfanli = goodsfanli;
            }

            public String getGoodsMoneny() {
                return GoodsMoneny;
            }

            public void setGoodsMoneny(String goodsMoneny) {
                GoodsMoneny = goodsMoneny;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            public void setGoodsImg(String GoodsImg) {
                this.GoodsImg = GoodsImg;
            }

            public String getClikUrl() {
                return ClikUrl;
            }

            public void setClikUrl(String ClikUrl) {
                this.ClikUrl = ClikUrl;
            }
        }
    }
}
