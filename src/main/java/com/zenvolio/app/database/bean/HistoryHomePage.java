/*
 * Stores one home-page browsing entry: a boxed key, iid, a type, rid, an update time and a content
 * string, with plain getters and setters.
 */
package com.zenvolio.app.database.bean;

/**
 * 首页的浏览记录
 */
public class HistoryHomePage {

    private Long id;
    private long iid;//俱乐部id
    /**
     * Declared long, so the constructor and setType take a long even where callers hold an int
     * code.
     */
    private long type;//Feed类型
    private long rid;//用户id
    private long recordTime;//记录更新时间
    /**
     * Held as one String; any structure inside it is built and read outside this class.
     */
    private String historyContent;//内容

    public HistoryHomePage() {

    }

    public HistoryHomePage(Long id) {
        this.id = id;
    }

    /**
     * iid, type, rid and recordTime are all long, so the compiler cannot catch them being passed
     * in the wrong order.
     */
    public HistoryHomePage(Long id, long iid, long type, long rid, long recordTime, String historyContent) {
        this.id = id;
        this.iid = iid;
        this.type = type;
        this.rid = rid;
        this.recordTime = recordTime;
        this.historyContent = historyContent;
    }

    public String getHistoryContent() {
        return historyContent;
    }

    public Long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getRid() {
        return rid;
    }

    public long getType() {
        return type;
    }

    public void setHistoryContent(String historyContent) {
        this.historyContent = historyContent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setType(long type) {
        this.type = type;
    }
}
