/*
 * Records one room keyed by its roomNo string, with a cover path, a title and three long values
 * uid, rid and iid. It only stores and returns these values.
 */
package com.zenvolio.app.database.bean;

/**
 * 直播房间，数据库bean类
 */
public class HLSRoom {

    /**
     * The only field the one-argument constructor sets; being a String, a null or empty room
     * number is not rejected here.
     */
    private String roomNo;
    private String coverPath;
    private String title;
    /**
     * uid, rid and iid are all long, so the full constructor accepts them in any order without a
     * compile error; keep the order uid, rid, iid.
     */
    private long uid;
    private long rid;
    private long iid;

    public HLSRoom() {
    }

    public HLSRoom(String roomNo) {
        this.roomNo = roomNo;
    }

    public HLSRoom(String roomNo, String coverPath, String title, long uid, long rid, long iid) {
        this.roomNo = roomNo;
        this.coverPath = coverPath;
        this.title = title;
        this.uid = uid;
        this.rid = rid;
        this.iid = iid;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getIid() {
        return iid;
    }

    public long getRid() {
        return rid;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


}
