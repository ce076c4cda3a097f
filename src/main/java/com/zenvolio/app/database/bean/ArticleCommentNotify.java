package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ArticleCommentNotify {

    @Id
    private Long id;
    private int type;
    private String content;
    private long senderId;
    private String senderImg;
    private String senderName;
    private long commentId;
    private String keyPoint;
    private long toRid; //0 公共 其他与fk = 1 统一
    private String notifyDesc;
    private boolean isRead;
    private String title;
    private long commentTime;

    @Generated(hash = 997337697)
    public ArticleCommentNotify() {
    }

    @Generated(hash = 919577366)
    public ArticleCommentNotify(Long id) {
        this.id = id;
    }

    @Generated(hash = 1630586747)
    public ArticleCommentNotify(Long id, int type, String content, long senderId, String senderImg,
                                String senderName, long commentId, String keyPoint, long toRid, String notifyDesc,
                                boolean isRead, String title, long commentTime) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.senderId = senderId;
        this.senderImg = senderImg;
        this.senderName = senderName;
        this.commentId = commentId;
        this.keyPoint = keyPoint;
        this.toRid = toRid;
        this.notifyDesc = notifyDesc;
        this.isRead = isRead;
        this.title = title;
        this.commentTime = commentTime;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public String getKeyPoint() {
        return keyPoint;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderImg() {
        return senderImg;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTitle() {
        return title;
    }

    public long getToRid() {
        return toRid;
    }

    public int getType() {
        return type;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setKeyPoint(String keyPoint) {
        this.keyPoint = keyPoint;
    }

    public void setNotifyDesc(String notifyDesc) {
        this.notifyDesc = notifyDesc;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToRid(long toRid) {
        this.toRid = toRid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
