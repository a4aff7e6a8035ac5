/*
 * Stand-in for Baidu location SDK's com.baidu.location.BDLocation (not served by any Maven registry):
 * one fix, or no coordinates (Double.MIN_VALUE) when there is none.
 */
package com.baidu.location;

public class BDLocation {

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
