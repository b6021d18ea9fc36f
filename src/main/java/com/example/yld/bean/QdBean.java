/*
 * Holds two message Strings, Msg and CheckInMsg, which are set and read independently, and either
 * is null until its setter runs.
 */
package com.example.yld.bean;

public class QdBean {

    private String Msg;
    private String CheckInMsg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getCheckInMsg() {
        return CheckInMsg;
    }

    public void setCheckInMsg(String CheckInMsg) {
        this.CheckInMsg = CheckInMsg;
    }
}
