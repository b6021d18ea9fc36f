/*
 * Carries only a Msg string, returned as set, or null if never set.
 */
package com.example.yld.bean;

public class CollectToBean {

    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
