/*
 * Mutable record of one notification: sid and cid, a type and subject type, subject title, comment
 * and description text, a rid with nickname and image path, a toRid, a read flag and a comment
 * time. Values enter through the fourteen-argument constructor or the setters and leave through
 * the getters with no checks or conversion.
 */
package com.zenvolio.app.database.bean;

public class TopicNotify {

    /**
     * Only the id is boxed, so it alone can be null; every other numeric or boolean field defaults
     * to 0 or false.
     */
    private Long id;
    private int type;
    private long sid;
    private long cid;
    private int subjectType;
    private String subjectTitle;
    private String commentContent;
    private String contentDesc;
    private long rid;
    private String nickName;
    private String imgPath;
    private long toRid;
    /**
     * Exposed through getIsRead and setIsRead rather than the isX form, so tools that find
     * accessors by JavaBeans naming see a property called isRead.
     */
    private boolean isRead;
    /**
     * Kept as a raw long; this class applies no unit or time zone to it.
     */
    private long commentTime;

    public TopicNotify() {
    }

    /**
     * Builds a record with only the id; strings stay null, numbers 0 and isRead false until the
     * setters run.
     */
    public TopicNotify(Long id) {
        this.id = id;
    }

    /**
     * Parameters are positional and several neighbours share a type (sid and cid are both long;
     * subjectTitle, commentContent and contentDesc are all String), so swapped arguments compile
     * without error.
     */
    public TopicNotify(Long id, int type, long sid, long cid, int subjectType, String subjectTitle, String commentContent, String contentDesc, long rid, String nickName, String imgPath, long toRid, boolean isRead, long commentTime) {
        this.id = id;
        this.type = type;
        this.sid = sid;
        this.cid = cid;
        this.subjectType = subjectType;
        this.subjectTitle = subjectTitle;
        this.commentContent = commentContent;
        this.contentDesc = contentDesc;
        this.rid = rid;
        this.nickName = nickName;
        this.imgPath = imgPath;
        this.toRid = toRid;
        this.isRead = isRead;
        this.commentTime = commentTime;
    }

    public long getCid() {
        return cid;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public Long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public String getNickName() {
        return nickName;
    }

    public long getRid() {
        return rid;
    }

    public long getSid() {
        return sid;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public long getToRid() {
        return toRid;
    }

    public int getType() {
        return type;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setToRid(long toRid) {
        this.toRid = toRid;
    }

    public void setType(int type) {
        this.type = type;
    }

}
