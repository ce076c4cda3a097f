/*
 * Stores one group chat entry as a plain mutable bean: a numeric id and rid, a cid string, a
 * chosen name, a default name and an image path.
 */
package com.zenvolio.app.database.bean;

/**
 * 群聊请求成功生成的信息类
 */
public class GroupChatListItem {

    /**
     * A primitive long, unlike the boxed keys in the sibling beans, so it can never be null and
     * reads 0 until set.
     */
    private long id;
    private long rid;
    private String cid;
    /**
     * groupName and groupDefaultName are kept separately; nothing here picks one over the other
     * when the chosen name is null or empty.
     */
    private String groupName;
    private String groupDefaultName;
    private String groupImgPath;

    public GroupChatListItem() {
    }

    public GroupChatListItem(long id, long rid, String cid, String groupName, String groupDefaultName, String groupImgPath) {
        this.id = id;
        this.rid = rid;
        this.cid = cid;
        this.groupName = groupName;
        this.groupDefaultName = groupDefaultName;
        this.groupImgPath = groupImgPath;
    }

    /**
     * The single-argument constructor takes cid, not id. It leaves id and rid at 0 and the name
     * and image fields null.
     */
    public GroupChatListItem(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public String getGroupDefaultName() {
        return groupDefaultName;
    }

    public String getGroupImgPath() {
        return groupImgPath;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getId() {
        return id;
    }

    public long getRid() {
        return rid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGroupDefaultName(String groupDefaultName) {
        this.groupDefaultName = groupDefaultName;
    }

    public void setGroupImgPath(String groupImgPath) {
        this.groupImgPath = groupImgPath;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
