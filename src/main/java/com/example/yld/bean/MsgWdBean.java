package com.example.yld.bean;

/**
 * Number of unread messages, as text.
 */
public class MsgWdBean {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
