/*
 * Wraps one IsFavorite flag; as a primitive it reads false both when unset and when explicitly
 * false.
 */
package com.example.yld.bean;

public class CollectIsBean {

    private boolean IsFavorite;

    public boolean isIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(boolean IsFavorite) {
        this.IsFavorite = IsFavorite;
    }
}
