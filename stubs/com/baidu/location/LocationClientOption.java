// Plain stand-in for the Baidu Location SDK's LocationClientOption (com.baidu.location).
package com.baidu.location;

public class LocationClientOption {

    String coorType = "gcj02";
    boolean isNeedAddress;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
