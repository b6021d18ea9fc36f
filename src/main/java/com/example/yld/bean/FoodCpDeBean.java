/*
 * Detail for one item at a merchant: merchant name and id, an IsQRcode number, a table number and
 * a nested ModelBean with the item's id, name, description, image, price, Fanbi, Integral, click
 * URL and a list of GoodInfoPic strings. Only plain accessors exist, so no field is checked or
 * derived.
 */
package com.example.yld.bean;

import java.util.List;

public class FoodCpDeBean {

    private String MerchantName;
    private String MerchantId;
    /**
     * An int rather than a boolean; unset it reads 0, and any check must compare against the exact
     * numbers the source sends.
     */
    private int IsQRcode;
    private String tablenumber;
    /**
     * A single object, not a list; it is null when unset, so calls such as getModel().getName()
     * need a null check first.
     */
    private ModelBean Model;

    public int getIsQRcode() {
        return IsQRcode;
    }

    public void setIsQRcode(int isQRcode) {
        IsQRcode = isQRcode;
    }

    public ModelBean getModel() {
        return Model;
    }

    public void setModel(ModelBean Model) {
        this.Model = Model;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getTablenumber() {
        return tablenumber;
    }

    public void setTablenumber(String tablenumber) {
        this.tablenumber = tablenumber;
    }

    public static class ModelBean {

        private String Goodid;
        private String Name;
        private String Describe;
        private String GoodImage;
        /**
         * price is text, so "9.90" must be parsed before arithmetic; compared as strings, "10"
         * sorts before "9.90".
         */
        private String price;
        private String Fanbi;
        private String Integral;
        private String ClickUrl;
        /**
         * Kept apart from the single GoodImage; it may be null when unset, and the getter returns
         * the stored list, not a copy.
         */
        private List<String> GoodInfoPic;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getGoodid() {
            return Goodid;
        }

        public void setGoodid(String Goodid) {
            this.Goodid = Goodid;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public String getGoodImage() {
            return GoodImage;
        }

        public void setGoodImage(String GoodImage) {
            this.GoodImage = GoodImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFanbi() {
            return Fanbi;
        }

        public void setFanbi(String Fanbi) {
            this.Fanbi = Fanbi;
        }

        public String getIntegral() {
            return Integral;
        }

        public void setIntegral(String Integral) {
            this.Integral = Integral;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public void setClickUrl(String ClickUrl) {
            this.ClickUrl = ClickUrl;
        }

        public List<String> getGoodInfoPic() {
            return GoodInfoPic;
        }

        public void setGoodInfoPic(List<String> GoodInfoPic) {
            this.GoodInfoPic = GoodInfoPic;
        }
    }
}
