/*
 * Models the offer sections in two levels: the outer class holds a list of SysCategorysVoABean
 * sections, and each section holds its own list of CategorysItemsBean items. Nothing is flattened
 * or checked. Reading an item therefore means walking the section list and then that section's
 * item list, and either level may be null.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Home offer sections, each with its own items.
 */
public class HomeYhBean {
    /**
     * Null until set, which a caller must tell apart from an empty list.
     */
    private List<SysCategorysVoABean> sysCategorysVoA;

    public List<SysCategorysVoABean> getSysCategorysVoA() {
        return sysCategorysVoA;
    }

    public void setSysCategorysVoA(List<SysCategorysVoABean> sysCategorysVoA) {
        this.sysCategorysVoA = sysCategorysVoA;
    }

    public static class SysCategorysVoABean {
        /**
         * Section heading and two type strings; type and catType are kept separately, and neither
         * is parsed or checked against known values.
         */
        private String titleA;
        private String type;
        private String catType;
        /**
         * Each section owns its own item list, null until set.
         */
        private List<CategorysItemsBean> categorysItems;

        public String getTitleA() {
            return titleA;
        }

        public void setTitleA(String titleA) {
            this.titleA = titleA;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCatType() {
            return catType;
        }

        public void setCatType(String catType) {
            this.catType = catType;
        }

        public List<CategorysItemsBean> getCategorysItems() {
            return categorysItems;
        }

        public void setCategorysItems(List<CategorysItemsBean> categorysItems) {
            this.categorysItems = categorysItems;
        }

        /**
         * One item made of eight strings and no numbers, so price and fanli stay text for whoever
         * shows them.
         */
        public static class CategorysItemsBean {
            private String goodID;
            private String titleA;
            /**
             * titleB sits beside titleA here; the section above also has a titleA, which is a
             * different field on a different class.
             */
            private String titleB;
            private String fanli;
            private String price;
            private String picurl;
            private String logo;
            private String cickurl;

            public String getGoodID() {
                return goodID;
            }

            public void setGoodID(String goodID) {
                this.goodID = goodID;
            }

            public String getTitleA() {
                return titleA;
            }

            public void setTitleA(String titleA) {
                this.titleA = titleA;
            }

            public String getTitleB() {
                return titleB;
            }

            public void setTitleB(String titleB) {
                this.titleB = titleB;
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

            public String getCickurl() {
                return cickurl;
            }

            public void setCickurl(String cickurl) {
                this.cickurl = cickurl;
            }
        }
    }
}
