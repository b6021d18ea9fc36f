/*
 * Stores one record's ID, SystemType, VersionNumber, DownLoadUrl, CreateTime and Description as
 * String properties with no checks.
 */
package com.example.yld.bean;

public class SetUpdateBean {

    private String ID;
    private String SystemType;
    /**
     * Version text is stored as given, and comparing two versions as Strings orders them by
     * characters, so "1.10" sorts before "1.9".
     */
    private String VersionNumber;
    private String DownLoadUrl;
    /**
     * CreateTime is text, not a date type, so no parsing or time zone handling happens here.
     */
    private String CreateTime;
    private String Description;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSystemType() {
        return SystemType;
    }

    public void setSystemType(String SystemType) {
        this.SystemType = SystemType;
    }

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String VersionNumber) {
        this.VersionNumber = VersionNumber;
    }

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String DownLoadUrl) {
        this.DownLoadUrl = DownLoadUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
