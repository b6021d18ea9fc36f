/*
 * Holds only a list of ListBean entries, each with five string fields and a plain getter and
 * setter.
 */
package com.example.yld.bean;

import java.util.List;

public class MerchantProductBean {

    /**
     * Named like its type. In setList the parameter is also named List, so this.List is what
     * selects the field there. The list stays null until set, and getList returns this same
     * reference.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested, so entries can be created on their own.
     */
    public static class ListBean {

        /**
         * Held as a string. A caller computing with it must parse it and handle null or
         * non-numeric text.
         */
        private String ReturnPrecent;
        private String MechanterId;
        private String CategoryName;
        private String Id;
        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getReturnPrecent() {
            return ReturnPrecent;
        }

        public void setReturnPrecent(String ReturnPrecent) {
            this.ReturnPrecent = ReturnPrecent;
        }

        public String getMechanterId() {
            return MechanterId;
        }

        public void setMechanterId(String MechanterId) {
            this.MechanterId = MechanterId;
        }
    }
}
