package com.zenvolio.app.database.bean;

/**
 * A note kept on the phone while it is written: what WriteNoteInfoActivity shows, saved now and
 * then and when the writer leaves, and reopened from the drafts list.
 */
public class NoteDraft {

    /** Row id; null until the draft is first stored. */
    private Long id;
    /** The role that wrote the draft. */
    private Long rid;
    private String title;
    /** Local path or url of the cover image. */
    private String image;
    /** Tags joined with ",". */
    private String tags;
    /** Trip length in days. */
    private Integer days;
    private String intro;
    /** The note body as the article JSON of WriteArticleActivity. */
    private String content;
    /** Milliseconds of the last save; the list is sorted by it. */
    private Long updateTime;

    public NoteDraft() {
    }

    public NoteDraft(Long id, Long rid, String title, String image, String tags, Integer days, String intro, String content, Long updateTime) {
        this.id = id;
        this.rid = rid;
        this.title = title;
        this.image = image;
        this.tags = tags;
        this.days = days;
        this.intro = intro;
        this.content = content;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
