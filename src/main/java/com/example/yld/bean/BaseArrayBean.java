/*
 * Response envelope with an int Code, a String Msg and a list of T items; BaseObjectBean has the
 * same shape but carries one T instead of a list.
 */
package com.example.yld.bean;

import java.util.List;

public class BaseArrayBean<T> {

    private int Code;
    private String Msg;
    private List<T> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> data) {
        Data = data;
    }
}
