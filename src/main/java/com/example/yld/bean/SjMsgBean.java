/*
 * Holds one record of String fields plus two List<String> fields, each behind a plain getter and
 * setter with no validation, conversion or default. Every field is therefore null until set.
 * Nothing ties the fields together: phone and TelPhone are separate values, for instance.
 * Numeric-looking values such as PointX, PointY and ReturnPercent stay as raw Strings that readers
 * must parse themselves.
 */
package com.example.yld.bean;

import java.util.List;

public class SjMsgBean {
    private String Invitelink;
    private String Name;
    private String Logo;
    /**
     * PointX and PointY are kept as text, so a reader must parse them to numbers and handle null
     * or malformed values.
     */
    private String PointX;
    private String PointY;
    private String Category;
    private String TelPhone;
    private String BeginWorkTime;
    private String EndWorkTime;
    /**
     * The accessors keep this field's mixed case, getURl and setURl rather than getUrl, so any
     * code that looks them up by name must use that exact spelling.
     */
    private String URl;
    private String ReturnPercent;
    /**
     * phone is lowercase and independent of TelPhone above, so setting one leaves the other
     * untouched.
     */
    private String phone;
    private String BigCatgroup;//营业分类
    private String Address;
    private String CityName;
    private String GoodsUrl;
    private String QAintegral;
    private String IsPhoneExist;
    private String AuditStatus;
    private String describe;
    /**
     * introduce and video are never initialised, so both are null until their setters run.
     */
    private List<String> introduce;
    private List<String> video;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this bean's content.
     */
    public List<String> getVideo() {
        return video;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up here too, and passing null clears the field.
     */
    public void setVideo(List<String> video) {
        this.video = video;
    }

    public String getInvitelink() {
        return Invitelink;
    }

    public void setInvitelink(String invitelink) {
        Invitelink = invitelink;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getPointX() {
        return PointX;
    }

    public void setPointX(String pointX) {
        PointX = pointX;
    }

    public String getPointY() {
        return PointY;
    }

    public void setPointY(String pointY) {
        PointY = pointY;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public String getBeginWorkTime() {
        return BeginWorkTime;
    }

    public void setBeginWorkTime(String beginWorkTime) {
        BeginWorkTime = beginWorkTime;
    }

    public String getEndWorkTime() {
        return EndWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        EndWorkTime = endWorkTime;
    }

    public String getURl() {
        return URl;
    }

    public void setURl(String URl) {
        this.URl = URl;
    }

    public String getReturnPercent() {
        return ReturnPercent;
    }

    public void setReturnPercent(String returnPercent) {
        ReturnPercent = returnPercent;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBigCatgroup() {
        return BigCatgroup;
    }

    public void setBigCatgroup(String bigCatgroup) {
        BigCatgroup = bigCatgroup;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getGoodsUrl() {
        return GoodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        GoodsUrl = goodsUrl;
    }

    public String getQAintegral() {
        return QAintegral;
    }

    public void setQAintegral(String QAintegral) {
        this.QAintegral = QAintegral;
    }

    public String getIsPhoneExist() {
        return IsPhoneExist;
    }

    public void setIsPhoneExist(String isPhoneExist) {
        IsPhoneExist = isPhoneExist;
    }

    public String getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        AuditStatus = auditStatus;
    }

    /**
     * Like getVideo, this returns the stored list itself rather than a copy.
     */
    public List<String> getIntroduce() {
        return introduce;
    }

    public void setIntroduce(List<String> introduce) {
        this.introduce = introduce;
    }
}
