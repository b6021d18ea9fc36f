/*
 * Carries one product's details as mutable properties: category, names, title, price, state,
 * fanli, Isshangjia, one picture URL and a list of further picture URLs. Each getter returns the
 * stored reference and each setter replaces it, with no validation. Every String therefore starts
 * as null and stays as plain text.
 */
package com.example.yld.bean;

import java.util.List;

public class ProductBean {

    private String ID;
    private String Cat;
    private String CatID;
    private String Name;
    private String title;
    private String CreaterTimr;
    /**
     * Price is text, so any arithmetic on it needs parsing by the caller, and a non-numeric value
     * is stored without error.
     */
    private String price;
    private String state;
    private String fanli;
    /**
     * Isshangjia is a String rather than a boolean, so it holds whatever text the caller stores,
     * and no value is checked here.
     */
    private String Isshangjia;
    private String picurl;
    /**
     * The list is held by reference: getPicList returns the same object that was passed to
     * setPicList, so edits made through either show in both, and it is null until set.
     */
    private List<String> PicList;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }


    public String getCat() {
        return Cat;
    }

    public void setCat(String Cat) {
        this.Cat = Cat;
    }

    public String getCatID() {
        return CatID;
    }

    public void setCatID(String CatID) {
        this.CatID = CatID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreaterTimr() {
        return CreaterTimr;
    }

    public void setCreaterTimr(String CreaterTimr) {
        this.CreaterTimr = CreaterTimr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFanli() {
        return fanli;
    }

    public void setFanli(String fanli) {
        this.fanli = fanli;
    }

    public String getIsshangjia() {
        return Isshangjia;
    }

    public void setIsshangjia(String Isshangjia) {
        this.Isshangjia = Isshangjia;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public List<String> getPicList() {
        return PicList;
    }

    public void setPicList(List<String> PicList) {
        this.PicList = PicList;
    }
}
