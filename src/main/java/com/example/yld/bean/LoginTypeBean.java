/*
 * Holds two strings, a type and a message, each null until its setter is called. Neither value is
 * checked or parsed here.
 */
package com.example.yld.bean;

public class LoginTypeBean {

    private String Type;
    private String Message;

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
