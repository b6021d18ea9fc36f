/*
 * Describes one merchant page: a ModelBean with the merchant's details, plus IsQRcode,
 * tablenumber, AuditStatus and GoodsUrl at the top level. ModelBean in turn holds lists of
 * GoodsListBean goods, PinListBean comments, image strings and video strings, so a caller reaches
 * a single good or comment by calling getModel and then the list getter. Every nested class is
 * static, so each can be built on its own and attached through the matching setter. Getters return
 * stored references without copying, so every list and nested object is shared with whoever holds
 * it.
 */
package com.example.yld.bean;

import java.util.List;

public class SjDeBean {

    /**
     * This is null until setModel runs, and every merchant field lives inside it, so a caller must
     * check it before reading any of them.
     */
    private ModelBean model;
    /**
     * This is an int, so it reads 0 when never set, and this class gives no meaning to particular
     * values.
     */
    private int IsQRcode;
    /**
     * Because it is typed as Object it can hold a value of any type, so a caller must check the
     * runtime type before casting or a ClassCastException follows.
     */
    private Object tablenumber;
    /**
     * Status is kept as text, and no set of allowed values is enforced here.
     */
    private String AuditStatus;
    private String GoodsUrl;

    public String getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(String AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getIsQRcode() {
        return IsQRcode;
    }

    public void setIsQRcode(int IsQRcode) {
        this.IsQRcode = IsQRcode;
    }

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public Object getTablenumber() {
        return tablenumber;
    }

    public void setTablenumber(Object tablenumber) {
        this.tablenumber = tablenumber;
    }

    public String getGoodsUrl() {
        return GoodsUrl;
    }

    public void setGoodsUrl(String GoodsUrl) {
        this.GoodsUrl = GoodsUrl;
    }

    /**
     * GoodsListBean is declared directly inside SjDeBean, but in this file it serves only as the
     * element type of ModelBean's GoodsList.
     */
    public static class GoodsListBean {

        /**
         * GoodsMoneny, Goodsfanli and Goodsfanbi are all Strings, so none is validated as a
         * number, and a blank or malformed value is stored as given.
         */
        private String GoodsMoneny;
        private String GoodsImg;
        private String GoodsId;
        private String Goodsfanli;
        /**
         * ClikUrl keeps this spelling in its accessor names, getClikUrl and setClikUrl, which
         * differ from the ClickUrl accessors in the other beans.
         */
        private String ClikUrl;
        private String GoodsName;
        private String Goodsfanbi;

        public String getGoodsName() {
            return GoodsName;
        }

        /**
         * These parameters start with a lower-case letter while the fields do not, so the bare
         * assignment reaches the field without this.
         */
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

        public void setGoodsMoneny(String GoodsMoneny) {
            this.GoodsMoneny = GoodsMoneny;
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

    /**
     * Holds all of the merchant's details: the two coordinates are doubles, every other single
     * value is a String, and the four lists are held by reference.
     */
    public static class ModelBean {

        private String MertchntReputationIntegral;
        private String Mertchntsite;
        /**
         * MertchntBeginWorkTime and MertchntEndWorkTime are separate Strings, so nothing checks
         * that begin comes before end or that either parses as a time.
         */
        private String MertchntBeginWorkTime;
        /**
         * MertchntMaxFanli is stored apart from the Goodsfanli values in GoodsList, so it is not
         * recomputed when that list changes.
         */
        private String MertchntMaxFanli;
        private String MertchntURL;
        private String MertchntID;
        /**
         * MertchntY and MertchntX are primitive doubles, so an unset coordinate reads 0.0 rather
         * than null and cannot be told apart from a real zero.
         */
        private double MertchntY;
        private String MertchnStory;
        private String MertchntLogo;
        private String MertchntTel;
        private String MertchntEndWorkTime;
        private String Mertchntname;
        /**
         * MertchntResidueIntegral and MertchntReputationIntegral are Strings with no numeric
         * checks, so comparing them as numbers needs parsing first.
         */
        private String MertchntResidueIntegral;
        private double MertchntX;
        /**
         * Goods attached to this merchant model, held by reference and null until setGoodsList
         * runs.
         */
        private List<GoodsListBean> GoodsList;
        /**
         * getMertchntImge returns the same list object passed in, so changes made through it alter
         * this model directly.
         */
        private List<String> MertchntImge;
        /**
         * Comment entries are held as PinListBean objects, and the list is null until setPinList
         * runs.
         */
        private List<PinListBean> PinList;
        /**
         * Unlike the other fields, this name starts lower case, so its accessors are getVideo and
         * setVideo.
         */
        private List<String> video;

        public List<String> getVideo() {
            return video;
        }

        public void setVideo(List<String> video) {
            this.video = video;
        }

        public List<String> getMertchntImge() {
            return MertchntImge;
        }

        public void setMertchntImge(List<String> MertchntImge) {
            this.MertchntImge = MertchntImge;
        }

        public String getMertchntname() {
            return Mertchntname;
        }

        public void setMertchntname(String Mertchntname) {
            this.Mertchntname = Mertchntname;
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

        public double getMertchntX() {
            return MertchntX;
        }

        public void setMertchntX(double MertchntX) {
            this.MertchntX = MertchntX;
        }

        public double getMertchntY() {
            return MertchntY;
        }

        public void setMertchntY(double MertchntY) {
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

        public String getMertchntReputationIntegral() {
            return MertchntReputationIntegral;
        }

        public void setMertchntReputationIntegral(String MertchntReputationIntegral) {
            this.MertchntReputationIntegral = MertchntReputationIntegral;
        }

        public String getMertchntResidueIntegral() {
            return MertchntResidueIntegral;
        }

        public void setMertchntResidueIntegral(String MertchntResidueIntegral) {
            this.MertchntResidueIntegral = MertchntResidueIntegral;
        }

        public String getMertchntsite() {
            return Mertchntsite;
        }

        public void setMertchntsite(String Mertchntsite) {
            this.Mertchntsite = Mertchntsite;
        }

        public String getMertchntBeginWorkTime() {
            return MertchntBeginWorkTime;
        }

        public void setMertchntBeginWorkTime(String MertchntBeginWorkTime) {
            this.MertchntBeginWorkTime = MertchntBeginWorkTime;
        }

        public String getMertchntEndWorkTime() {
            return MertchntEndWorkTime;
        }

        public void setMertchntEndWorkTime(String MertchntEndWorkTime) {
            this.MertchntEndWorkTime = MertchntEndWorkTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        public List<PinListBean> getPinList() {
            return PinList;
        }

        public void setPinList(List<PinListBean> PinList) {
            this.PinList = PinList;
        }

        /**
         * This is static and nested inside ModelBean, so code outside refers to it as
         * SjDeBean.ModelBean.PinListBean.
         */
        public static class PinListBean {

            private String UserNickname;
            private String ID;
            /**
             * Time is text, so no format or time zone is checked.
             */
            private String Time;
            private String UserComment;
            /**
             * StarNum is an int, so it defaults to 0 when not set, and no range is enforced, so
             * negative or large values are stored as given.
             */
            private int StarNum;
            private String UserIcon;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getUserIcon() {
                return UserIcon;
            }

            public void setUserIcon(String UserIcon) {
                this.UserIcon = UserIcon;
            }

            public String getUserNickname() {
                return UserNickname;
            }

            public void setUserNickname(String UserNickname) {
                this.UserNickname = UserNickname;
            }

            public String getUserComment() {
                return UserComment;
            }

            public void setUserComment(String UserComment) {
                this.UserComment = UserComment;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public int getStarNum() {
                return StarNum;
            }

            public void setStarNum(int StarNum) {
                this.StarNum = StarNum;
            }
        }
    }
}
