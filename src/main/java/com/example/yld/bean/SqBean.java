package com.example.yld.bean;

/**
 * Whether the user has authorised the platform, with the message or the authorisation link.
 */
public class SqBean {
    private boolean IsKeepOnRecord;
    private String Msg;
    private String Url;

    public boolean isIsKeepOnRecord() {
        return IsKeepOnRecord;
    }

    public void setIsKeepOnRecord(boolean isKeepOnRecord) {
        IsKeepOnRecord = isKeepOnRecord;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
