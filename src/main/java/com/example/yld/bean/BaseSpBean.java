/*
 * Wraps the product list of a category page in one object. Each entry is a ModelListBean, and the
 * outer class only holds the list as given.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Products of one home category page.
 */
public class BaseSpBean {
    /**
     * Returned as stored, so it is null until set and callers must check it before iterating.
     */
    private List<ModelListBean> ModelList;

    public List<ModelListBean> getModelList() {
        return ModelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        ModelList = modelList;
    }

    /**
     * One product; all eight fields are text, so no value is checked or converted here.
     */
    public static class ModelListBean {
        private String goodsId;
        private String goodType;
        private String titleA;
        private String MerchantName;
        /**
         * fanli and price stay strings, so any formatting or arithmetic on them is left to the
         * reader.
         */
        private String fanli;
        private String price;
        private String picurl;
        private String logo;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getTitleA() {
            return titleA;
        }

        public void setTitleA(String titleA) {
            this.titleA = titleA;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String merchantName) {
            MerchantName = merchantName;
        }

        public String getFanli() {
            return fanli;
        }

        public void setFanli(String fanli) {
            this.fanli = fanli;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
