package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One cached timeline post (table LOCAL_FEED): the MyFeed as Gson JSON in content, for the role
 * rid and the timeline type (the feed fragment's tab type: 0 home, 2 a role's posts, 3 a
 * circle's, 6 square), with its feed id and time (ms) for ordering. local marks a post made on
 * this device that the server has not confirmed yet.
 */
@Entity
public class LocalFeed {

    @Id(autoincrement = true)
    private Long id;
    private long feedId;
    private long rid;
    private int type;
    private long feedTime;
    private boolean local;
    private String content;

    public LocalFeed() {
    }

    public LocalFeed(Long id) {
        this.id = id;
    }

    public LocalFeed(Long id, long feedId, long rid, int type, long feedTime, boolean local, String content) {
        this.id = id;
        this.feedId = feedId;
        this.rid = rid;
        this.type = type;
        this.feedTime = feedTime;
        this.local = local;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getFeedId() {
        return feedId;
    }

    public long getFeedTime() {
        return feedTime;
    }

    public Long getId() {
        return id;
    }

    public boolean getLocal() {
        return local;
    }

    public long getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setFeedTime(long feedTime) {
        this.feedTime = feedTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
