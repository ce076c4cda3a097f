/*
 * Holds one content string together with myroleid and moduleId, keyed by a boxed id, as a plain
 * mutable bean.
 */
package com.zenvolio.app.database.bean;

/**
 * 通告列表，article模式下的数据
 */
public class LocalArticle {

    private Long id;
    /**
     * myroleid and moduleId are both long and adjacent in the full constructor, so a swap
     * compiles. content is stored whole as one String.
     */
    private long myroleid;
    private long moduleId;
    private String content;

    public LocalArticle() {
    }

    public LocalArticle(Long id) {
        this.id = id;
    }

    public LocalArticle(Long id, long myroleid, long moduleId, String content) {
        this.id = id;
        this.myroleid = myroleid;
        this.moduleId = moduleId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public long getModuleId() {
        return moduleId;
    }

    public long getMyroleid() {
        return myroleid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setMyroleid(long myroleid) {
        this.myroleid = myroleid;
    }
}
