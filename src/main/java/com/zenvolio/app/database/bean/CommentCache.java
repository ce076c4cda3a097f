package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * talk 和 过去点评缓存
 */
@Entity
public class CommentCache {

    @Id
    private Long id;
    private long roleId;
    private int type; // 1:俱乐部  2:发现 3：活动 4：俱乐部关键点 5：关注用户 6：关注俱乐部
    private long targetId;
    private String content;

    @Generated(hash = 2070749738)
    public CommentCache() {
    }

    @Generated(hash = 646644887)
    public CommentCache(Long id) {
        this.id = id;
    }

    @Generated(hash = 1758099314)
    public CommentCache(Long id, long roleId, int type, long targetId,
            String content) {
        this.id = id;
        this.roleId = roleId;
        this.type = type;
        this.targetId = targetId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public long getRoleId() {
        return roleId;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
