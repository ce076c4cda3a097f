/*
 * Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption); only
 * the scan span changes what the stand-in does (a fix every scanSpan ms from 1000 on, else one).
 */
package com.baidu.location;

public class LocationClientOption {

    public static final int NetWorkFirst = 2;

    int scanSpan;
    String coorType = "gcj02";

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setAddrType(String addrType) {
    }

    public void disableCache(boolean disable) {
    }

    public void setPriority(int priority) {
    }
}
