package com.zenvolio.app.bean;

/**
 * A circle's announcement as the chat screen shows it, cached as JSON in the preferences under
 * the chat's notice key; the read and auto-show flags are kept across updates of the same notice.
 */
public class CircleNotice {

    private String announcement;
    private String noticeImg;
    private long noticeTime;
    private boolean isUnRead;
    private boolean isAutoShow;

    public String getAnnouncement() {
        return announcement;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public boolean isAutoShow() {
        return isAutoShow;
    }

    public boolean isUnRead() {
        return isUnRead;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setIsAutoShow(boolean isAutoShow) {
        this.isAutoShow = isAutoShow;
    }

    public void setIsUnRead(boolean isUnRead) {
        this.isUnRead = isUnRead;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }
}
