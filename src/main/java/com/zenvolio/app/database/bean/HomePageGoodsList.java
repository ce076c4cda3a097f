package com.zenvolio.app.database.bean;

/**
 * Cached home page goods: one JSON list of goods per interest (iid) and list type, saved for the
 * role rid that loaded it.
 */
public class HomePageGoodsList {
    private Long id;

    private long iid;
    private long rid;
    private String type;
    private String content;

    public HomePageGoodsList() {
    }

    public HomePageGoodsList(Long id) {
        this.id = id;
    }

    public HomePageGoodsList(Long id, long iid, long rid, String type, String content) {
        this.id = id;
        this.iid = iid;
        this.rid = rid;
        this.type = type;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
