/*
 * Wraps one String, AgreementValue, behind a getter and setter, and it stays null until set.
 */
package com.example.yld.bean;

public class SjXyBean {
    private String AgreementValue;

    public String getAgreementValue() {
        return AgreementValue;
    }

    public void setAgreementValue(String agreementValue) {
        AgreementValue = agreementValue;
    }
}
