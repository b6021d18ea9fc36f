/*
 * Page of order summaries: a count and a list of ListBean rows, each with an order's ids, number,
 * merchant, creation time, Money, state, image, table, IntegralCount and an IsComment flag. Only
 * plain getters and setters exist, so filtering, sorting and formatting fall to callers.
 */
package com.example.yld.bean;

import java.util.List;

public class EmtotyOrderFgBean {

    /**
     * Defaults to 0 when unset, and is set separately from list, so it need not match list.size().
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

    public static class ListBean {
        private String ID;
        private String OrderNumber;
        private String MerchantName;
        private String CreationTime;
        /**
         * Money is text, so totals need parsing first: "12.50" + "3" concatenates to "12.503"
         * instead of adding to 15.50.
         */
        private String Money;
        /**
         * Kept as a raw String; nothing here restricts which values appear, so callers comparing
         * it must match the exact text.
         */
        private String state;
        private String Phtoto;
        private String MerchantID;
        /**
         * The only primitive in a row: an absent value reads false, indistinguishable from an
         * explicit false.
         */
        private boolean IsComment;
        private String table;
        private String IntegralCount;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String MerchantName) {
            this.MerchantName = MerchantName;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPhtoto() {
            return Phtoto;
        }

        public void setPhtoto(String Phtoto) {
            this.Phtoto = Phtoto;
        }

        public String getMerchantID() {
            return MerchantID;
        }

        public void setMerchantID(String MerchantID) {
            this.MerchantID = MerchantID;
        }

        public boolean isIsComment() {
            return IsComment;
        }

        public void setIsComment(boolean IsComment) {
            this.IsComment = IsComment;
        }

        public String getTable() {
            return table;
        }

        public void setTable(String table) {
            this.table = table;
        }

        public String getIntegralCount() {
            return IntegralCount;
        }

        public void setIntegralCount(String integralCount) {
            IntegralCount = integralCount;
        }

    }
}
