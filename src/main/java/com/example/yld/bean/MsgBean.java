/*
 * Holds one page of messages as a list of ListBean entries, each three strings with no logic.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of messages.
 */
public class MsgBean {
    /**
     * Null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String value;
        /**
         * sendTime is text; nothing here parses it or sorts messages by it, so the list keeps the
         * order it was given in.
         */
        private String sendTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
