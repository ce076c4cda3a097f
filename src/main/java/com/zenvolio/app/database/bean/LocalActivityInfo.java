/*
 * Describes one activity entry: a boxed key, title, address, start time, poster image, a status
 * code and a roleid. Values are stored and returned as given.
 */
package com.zenvolio.app.database.bean;

/**
 * 活动列表
 */
public class LocalActivityInfo {

    private Long id;
    private String title;
    private String address;
    private long startTime;
    private String poster;
    /**
     * A boxed Integer, so it starts null and stays null unless set. Reading it into an int without
     * a null check throws NullPointerException.
     */
    private Integer activityStatus;
    /**
     * A primitive long that defaults to 0 after the no-arg or key-only constructor.
     */
    private long roleid;

    public LocalActivityInfo() {
    }

    public LocalActivityInfo(Long id) {
        this.id = id;
    }

    /**
     * Seven arguments in declaration order. title and address are adjacent Strings, and a swap
     * between them compiles without error.
     */
    public LocalActivityInfo(Long id, String title, String address, long startTime, String poster, Integer activityStatus, long roleid) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.startTime = startTime;
        this.poster = poster;
        this.activityStatus = activityStatus;
        this.roleid = roleid;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public long getRoleid() {
        return roleid;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
