/*
 * Holds one content string for a roleid and moduleid pair, keyed by a boxed id, with plain getters
 * and setters.
 */
package com.zenvolio.app.database.bean;

/**
 * 频道Tab下方的展示数据
 */
public class LocalArticleBanner {

    private Long id;
    private long roleid;
    /**
     * An int here, while LocalArticle keeps moduleId as a long, so passing a value between the two
     * needs a cast. The accessors keep the lowercase i: getModuleid and setModuleid.
     */
    private int moduleid;
    private String content;

    public LocalArticleBanner() {
    }

    public LocalArticleBanner(Long id) {
        this.id = id;
    }

    public LocalArticleBanner(Long id, long roleid, int moduleid, String content) {
        this.id = id;
        this.roleid = roleid;
        this.moduleid = moduleid;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public int getModuleid() {
        return moduleid;
    }

    public long getRoleid() {
        return roleid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleid(int moduleid) {
        this.moduleid = moduleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }
}
