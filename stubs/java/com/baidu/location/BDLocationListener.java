/*
 * Stand-in for Baidu location SDK's com.baidu.location.BDLocationListener (not served by any Maven
 * registry).
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String s, int i);
}
