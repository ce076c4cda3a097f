/*
 * Holds one feed notification as a plain mutable bean. It stores a key, an rid, a type code, the
 * text and a description, and the sender's id, name and image. It also records the feed it refers
 * to and that feed's type, an unread marker and a time. The full constructor or the setters fill
 * it, and the getters return the same values.
 */
package com.zenvolio.app.database.bean;

/**
 * 数据库用户推送
 */
public class FeedNotifyBean {

    /**
     * Boxed so it may be null; every other field is primitive or String and defaults to 0 or null.
     */
    private Long id;
    private long rid;
    private int type;
    private String content;
    private String senderImg;
    private String senderName;
    private String notifyDesc;
    private long feedId;
    private long senderId;
    private int feedType;
    /**
     * An int rather than a boolean, so callers decide which numbers mean read and unread; nothing
     * here restricts its range.
     */
    private int unRead;
    private long time;

    public FeedNotifyBean() {
    }

    public FeedNotifyBean(Long id) {
        this.id = id;
    }

    /**
     * Twelve arguments in declaration order. type, feedType and unRead are all int, and rid,
     * feedId, senderId and time are all long, so a misplaced argument of the same type compiles
     * without error.
     */
    public FeedNotifyBean(Long id, long rid, int type, String content, String senderImg, String senderName, String notifyDesc, long feedId, long senderId, int feedType, int unRead, long time) {
        this.id = id;
        this.rid = rid;
        this.type = type;
        this.content = content;
        this.senderImg = senderImg;
        this.senderName = senderName;
        this.notifyDesc = notifyDesc;
        this.feedId = feedId;
        this.senderId = senderId;
        this.feedType = feedType;
        this.unRead = unRead;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getFeedId() {
        return feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public Long getId() {
        return id;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }

    public long getRid() {
        return rid;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderImg() {
        return senderImg;
    }

    public String getSenderName() {
        return senderName;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotifyDesc(String notifyDesc) {
        this.notifyDesc = notifyDesc;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }


}
