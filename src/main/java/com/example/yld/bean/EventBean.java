/*
 * Carries a pair of strings from sender to receiver. The three constructors let a sender give
 * neither, a title only, or both, and the setters can change either value later.
 */
package com.example.yld.bean;

/**
 * EventBus message: title names the event, msg carries its value.
 */
public class EventBean {
    private String title;
    private String msg;

    public EventBean() {
    }

    /**
     * With this constructor msg stays null.
     */
    public EventBean(String title) {
        this.title = title;
    }

    public EventBean(String title, String msg) {
        this.title = title;
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
