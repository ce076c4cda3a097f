package com.zenvolio.app.bean.shopping;

/**
 * One step of a parcel's trace: when it happened and what happened.
 */
public class LogisticsItem {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
