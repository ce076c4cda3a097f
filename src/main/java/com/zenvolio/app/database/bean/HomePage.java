/*
 * Holds a content string for a boxed iid and a primitive rid, with plain getters and setters.
 */
package com.zenvolio.app.database.bean;

public class HomePage {

    private Long iid;
    private long rid;
    private String content;

    public HomePage() {

    }

    /**
     * Sets only iid; rid stays 0 and content null. There is no separate id field as in the sibling
     * beans.
     */
    public HomePage(Long iid) {
        this.iid = iid;
    }

    public HomePage(Long iid, long rid, String content) {
        this.iid = iid;
        this.rid = rid;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getIid() {
        return iid;
    }

    public long getRid() {
        return rid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
