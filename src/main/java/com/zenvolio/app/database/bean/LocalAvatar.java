/*
 * Stores a content string for a uid and iid pair under a boxed id key, with plain getters and
 * setters.
 */
package com.zenvolio.app.database.bean;

/**
 * 俱乐部头像信息
 */
public class LocalAvatar {

    private Long id;
    private long uid;//用户id
    private long iid;//俱乐部id
    private String content;

    public LocalAvatar() {
    }

    public LocalAvatar(Long id) {
        this.id = id;
    }

    /**
     * uid and iid are both long, so the full constructor accepts them swapped without a compile
     * error; keep the order uid then iid.
     */
    public LocalAvatar(Long id, long uid, long iid, String content) {
        this.id = id;
        this.uid = uid;
        this.iid = iid;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
