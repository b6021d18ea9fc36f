/*
 * Holds one page of points records as a list of ListBean. Both kinds of record share that one
 * class, and it carries no flag saying which kind an entry is. Every field is a string, and a
 * field that was never set reads as null.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of points records: exchanges (state, time, number) or earnings (order and consumption fields).
 */
public class ExchangeJfBean {
    /**
     * Null until set, not empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * state, time and number make up an exchange record; none is parsed, so state is compared
         * and shown as text.
         */
        private String state;
        private String time;
        private String number;
        /**
         * These six fields make up an earnings record; consumptionTime and consumptionNumber are
         * held as text, like time and number above.
         */
        private String orderNumber;
        private String consumptionName;
        private String fromName;
        /**
         * platformType is text; nothing here restricts it to known values.
         */
        private String platformType;
        private String consumptionTime;
        private String consumptionNumber;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getConsumptionName() {
            return consumptionName;
        }

        public void setConsumptionName(String consumptionName) {
            this.consumptionName = consumptionName;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getConsumptionTime() {
            return consumptionTime;
        }

        public void setConsumptionTime(String consumptionTime) {
            this.consumptionTime = consumptionTime;
        }

        public String getConsumptionNumber() {
            return consumptionNumber;
        }

        public void setConsumptionNumber(String consumptionNumber) {
            this.consumptionNumber = consumptionNumber;
        }
    }
}
