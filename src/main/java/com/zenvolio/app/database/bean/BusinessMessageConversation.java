package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BusinessMessageConversation {

    @Id
    private String id; //syscode:rid

    private int syscode;//对应app端ssyscode  CLUB=1, TENNIS=2, GOLF=3, HEART_RATE=4, HIKING=5, OSE_PLUS=6, CYCLING=7, ESET=8
    private String avatar;
    private String name;
    private long latestMsgTime;
    private String latestMsgDesc;
    private int unreadNumber;
    private Long rid;

    @Generated(hash = 1707485098)
    public BusinessMessageConversation() {
    }

    @Generated(hash = 1794796953)
    public BusinessMessageConversation(String id) {
        this.id = id;
    }

    @Generated(hash = 1015253236)
    public BusinessMessageConversation(String id, int syscode, String avatar,
                                       String name, long latestMsgTime, String latestMsgDesc, int unreadNumber,
                                       Long rid) {
        this.id = id;
        this.syscode = syscode;
        this.avatar = avatar;
        this.name = name;
        this.latestMsgTime = latestMsgTime;
        this.latestMsgDesc = latestMsgDesc;
        this.unreadNumber = unreadNumber;
        this.rid = rid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getLatestMsgDesc() {
        return latestMsgDesc;
    }

    public long getLatestMsgTime() {
        return latestMsgTime;
    }

    public String getName() {
        return name;
    }

    public Long getRid() {
        return rid;
    }

    public int getSyscode() {
        return syscode;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestMsgDesc(String latestMsgDesc) {
        this.latestMsgDesc = latestMsgDesc;
    }

    public void setLatestMsgTime(long latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setSyscode(int syscode) {
        this.syscode = syscode;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }
}
