/*
 * Response envelope with a status code, a message and one T payload; since T is erased at runtime,
 * a reflective JSON reader needs the full parameterized type to build it.
 */
package com.example.yld.bean;

public class  BaseObjectBean<T> {

    private int Code;
    private String Msg;
    private T Data;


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

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
