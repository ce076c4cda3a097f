package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A club member cached for the local member search (table LOCAL_CLUB_MEMBER): the member's role id
 * is the row id, cid the club, and content the whole member as JSON.
 */
@Entity
public class LocalClubMember {

    @Id
    private Long id;
    private long cid;
    private String content;

    public LocalClubMember() {
    }

    public LocalClubMember(Long id, long cid, String content) {
        this.id = id;
        this.cid = cid;
        this.content = content;
    }

    public long getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
