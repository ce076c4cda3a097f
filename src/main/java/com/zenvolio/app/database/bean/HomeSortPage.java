/*
 * Holds a content string tied to an iid and a parentId, under its own boxed id, as a plain mutable
 * bean.
 */
package com.zenvolio.app.database.bean;

public class HomeSortPage {
    private Long id;

    private long iid;
    /**
     * A primitive long, so an unset parent reads 0 rather than null.
     */
    private long parentId;
    private String content;

    public HomeSortPage() {
    }

    public HomeSortPage(Long id) {
        this.id = id;
    }

    /**
     * iid and parentId are both long and adjacent, so passing them swapped compiles.
     */
    public HomeSortPage(Long id, long iid, long parentId, String content) {
        this.id = id;
        this.iid = iid;
        this.parentId = parentId;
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

    public long getParentId() {
        return parentId;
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

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
