/*
 * Holds a flat record of twenty-two fields: eighteen strings, two doubles, one int and a list of
 * strings, each with a getter and setter that store and return values as given. No field is
 * derived from another and nothing is validated. When a setter is never called, the default shows
 * through: null for the strings and the list, 0.0 for the doubles, 0 for the int.
 */
package com.example.yld.bean;

import java.util.List;

public class MySjInfoBean {

    private String Name;
    private String describe;
    private String Logo;
    /**
     * Doubles default to 0.0, which is itself a valid number, so reading the field cannot tell an
     * unset value from a real 0.0.
     */
    private double PointX;
    private double PointY;
    private String Category;
    /**
     * TelPhone and phone are separate fields with separate accessors. Setting one leaves the other
     * unchanged.
     */
    private String TelPhone;
    /**
     * BeginWorkTime and EndWorkTime are plain strings with no format check, so ordering or display
     * logic must parse them.
     */
    private String BeginWorkTime;
    private String EndWorkTime;
    /**
     * The accessors keep this exact casing, getURl and setURl, so a call to getUrl will not
     * compile against this class.
     */
    private String URl;
    private String ReturnPercent;
    private String phone;
    private String BigCatgroup;
    private String Address;
    private String AuditStatus;
    private String CityName;
    private String GoodsUrl;
    private String QAintegral;
    /**
     * A primitive int that reads 0 when never set. This class assigns no meaning to any particular
     * value.
     */
    private int IsPhoneExist;
    private String Invitelink;
    private String agreement;
    /**
     * Stays null until setIntroduce runs. getIntroduce returns this same list, so a caller adding
     * to it changes this bean.
     */
    private List<String> introduce;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getInvitelink() {
        return Invitelink;
    }

    public void setInvitelink(String Invitelink) {
        this.Invitelink = Invitelink;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public double getPointX() {
        return PointX;
    }

    public void setPointX(double PointX) {
        this.PointX = PointX;
    }

    public double getPointY() {
        return PointY;
    }

    public void setPointY(double PointY) {
        this.PointY = PointY;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String TelPhone) {
        this.TelPhone = TelPhone;
    }

    public String getBeginWorkTime() {
        return BeginWorkTime;
    }

    public void setBeginWorkTime(String BeginWorkTime) {
        this.BeginWorkTime = BeginWorkTime;
    }

    public String getEndWorkTime() {
        return EndWorkTime;
    }

    public void setEndWorkTime(String EndWorkTime) {
        this.EndWorkTime = EndWorkTime;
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

    public void setReturnPercent(String ReturnPercent) {
        this.ReturnPercent = ReturnPercent;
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

    public void setBigCatgroup(String BigCatgroup) {
        this.BigCatgroup = BigCatgroup;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getGoodsUrl() {
        return GoodsUrl;
    }

    public void setGoodsUrl(String GoodsUrl) {
        this.GoodsUrl = GoodsUrl;
    }

    public String getQAintegral() {
        return QAintegral;
    }

    public void setQAintegral(String QAintegral) {
        this.QAintegral = QAintegral;
    }

    public int getIsPhoneExist() {
        return IsPhoneExist;
    }

    public void setIsPhoneExist(int IsPhoneExist) {
        this.IsPhoneExist = IsPhoneExist;
    }

    public String getAuditStatus() {
        return AuditStatus;
    }

    /**
     * The only setter in this class that assigns without this. It relies on the lowercase
     * parameter differing from the field AuditStatus.
     */
    public void setAuditStatus(String auditStatus) {
        AuditStatus = auditStatus;
    }

    public List<String> getIntroduce() {
        return introduce;
    }

    public void setIntroduce(List<String> introduce) {
        this.introduce = introduce;
    }
}
