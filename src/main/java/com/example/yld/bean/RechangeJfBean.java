/*
 * Holds one page of recharge rows, each with a number, a state and a creation time, all kept as
 * Strings as received.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of points recharges.
 */
public class RechangeJfBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Stored as a String, so summing or comparing needs parsing, and text that is not numeric
         * fails at that point rather than here.
         */
        private String number;
        private String state;
        private String createTime;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
