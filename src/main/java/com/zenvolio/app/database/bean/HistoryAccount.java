/*
 * Keeps one earlier account keyed by phone, along with a long time value, a pwd string and a user
 * image path, as a plain mutable bean.
 */
package com.zenvolio.app.database.bean;

/**
 * 保存历史账号的信息类
 */
public class HistoryAccount {

    private String phone;
    /**
     * No unit or clock is applied here; callers supply and read back the raw long.
     */
    private long longTime;
    private String pwd;
    private String userImg;

    public HistoryAccount() {
    }

    /**
     * Sets only phone; longTime stays 0 and the other string fields stay null.
     */
    public HistoryAccount(String phone) {
        this.phone = phone;

    }

    public HistoryAccount(String phone, long longTime, String pwd, String userImg) {
        this.phone = phone;
        this.longTime = longTime;
        this.pwd = pwd;
        this.userImg = userImg;
    }

    public long getLongTime() {
        return longTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setLongTime(long longTime) {
        this.longTime = longTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
