/*
 * Wraps a single Message String behind a getter and setter, and it is null until set.
 */
package com.example.yld.bean;

public class WebMessageBean {
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
