/*
 * Holds one page of appeals as a list of ListBean entries; each entry is six strings with getters
 * and setters and no logic.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of order appeals.
 */
public class OrderComplaintBean {
    /**
     * Null until set, which a caller must tell apart from an empty page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String orderNumber;
        /**
         * ordertype and orderstate are raw text; nothing here maps them to labels or checks them
         * against known values.
         */
        private String ordertype;
        private String orderstate;
        /**
         * complaintTime is text and is not parsed, so entries keep the order the list was given
         * in.
         */
        private String complaintTime;
        private String description;
        /**
         * resultOfHandling reads as null when unset, so a row that shows it must handle that case.
         */
        private String resultOfHandling;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public void setOrderstate(String orderstate) {
            this.orderstate = orderstate;
        }

        public String getComplaintTime() {
            return complaintTime;
        }

        public void setComplaintTime(String complaintTime) {
            this.complaintTime = complaintTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getResultOfHandling() {
            return resultOfHandling;
        }

        public void setResultOfHandling(String resultOfHandling) {
            this.resultOfHandling = resultOfHandling;
        }
    }
}
