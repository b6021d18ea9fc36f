/*
 * Carries a QRcodeImagePath and a result String, each with a plain getter and setter, and neither
 * is checked, so both read null until set.
 */
package com.example.yld.bean;

public class VerificationNumBean {
    private String QRcodeImagePath;
    private String result;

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
