/*
 * Pairs a result string with QRcodeImagePath; both are stored as given, and either is null until
 * set.
 */
package com.example.yld.bean;

public class EwmBean {

    private String result;
    private String QRcodeImagePath;

    public String getQRcodeImagePath() {
        return QRcodeImagePath;
    }

    public void setQRcodeImagePath(String QRcodeImagePath) {
        this.QRcodeImagePath = QRcodeImagePath;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
