package com.zenvolio.app.bean.shopping;

import java.util.List;

/**
 * The trace of one parcel: the carrier, the tracking number, its state and the steps so far,
 * newest first.
 */
public class Logistics {
    private String com;
    private String nu;
    private String state;
    private List<LogisticsItem> data;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<LogisticsItem> getData() {
        return data;
    }

    public void setData(List<LogisticsItem> data) {
        this.data = data;
    }
}
