/*
 * Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption (not served by any Maven
 * registry): the settings LocationHelper makes. The stand-in LocationClient reads none of them; it
 * reports Android's last known position as it is.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }
}
