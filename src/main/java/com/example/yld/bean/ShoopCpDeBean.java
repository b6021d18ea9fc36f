/*
 * Wraps a single ModelBean that holds one good's fields: Goodid, Describe, GoodImage, Fanbi,
 * price, Name, Integral, ClickUrl and a list of info pictures. The outer class only stores and
 * returns that model, so getModel returns null until setModel runs, and every good field is
 * reached through the model.
 */
package com.example.yld.bean;

import java.util.List;

public class ShoopCpDeBean {

    private ModelBean Model;

    public ModelBean getModel() {
        return Model;
    }

    public void setModel(ModelBean Model) {
        this.Model = Model;
    }

    /**
     * This is a static nested class, so an instance can be built without an outer ShoopCpDeBean
     * and attached later by setModel.
     */
    public static class ModelBean {

        private String Goodid;
        private String Describe;
        private String GoodImage;
        private String Fanbi;
        private String price;
        private String Name;
        /**
         * Integral is a String, so any sum or comparison needs parsing by the caller.
         */
        private String Integral;
        private String ClickUrl;
        /**
         * This list is returned by reference from getGoodInfoPic, so changes made through the
         * returned list show in this model, and it is null until set.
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
