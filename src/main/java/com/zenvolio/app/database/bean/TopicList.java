/*
 * Mutable record of one entry with a nullable Long id, a long rid, an int moduleId and a content
 * string, set through the constructors or the setters.
 */
package com.zenvolio.app.database.bean;

public class TopicList {

    private Long id;
    private long rid;
    private int moduleId;
    private String content;

    public TopicList() {
    }

    /**
     * Leaves rid and moduleId at 0 and content null until their setters run.
     */
    public TopicList(Long id) {
        this.id = id;
    }

    /**
     * A null id is accepted here, but rid is primitive and cannot be null.
     */
    public TopicList(Long id, long rid, int moduleId, String content) {
        this.id = id;
        this.rid = rid;
        this.moduleId = moduleId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public long getRid() {
        return rid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

}
