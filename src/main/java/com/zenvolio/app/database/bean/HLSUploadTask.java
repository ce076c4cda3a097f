/*
 * Describes one upload item tied to a room. It holds the room's ids and number, a position index,
 * a file type code, a file path, a duration and a progress value. It is a plain bean with a boxed
 * key and primitive or String fields otherwise. Setters overwrite fields one at a time, so a task
 * can be partly updated between calls.
 */
package com.zenvolio.app.database.bean;

/**
 * 直播上传列表的item
 */
public class HLSUploadTask {

    /**
     * Boxed so it may be null. The no-arg and key-only constructors leave the numeric fields at 0
     * and roomNo and filePath null.
     */
    private Long id;
    private long uid;
    private long rid;
    private long iid;
    /**
     * index, fileType, duration and progressEndOfFile are all int, and uid, rid and iid all long.
     * The full constructor takes them in declaration order, and a swap of same-typed arguments
     * still compiles.
     */
    private int index;
    private int fileType;
    private String roomNo;
    private String filePath;
    private int duration;
    /**
     * Stored as given; no unit or range is enforced here for it or for duration.
     */
    private int progressEndOfFile;

    public HLSUploadTask() {

    }

    public HLSUploadTask(Long id) {
        this.id = id;
    }

    public HLSUploadTask(Long id, long uid, long rid, long iid, int index, int fileType, String roomNo, String filePath, int duration, int progressEndOfFile) {
        this.id = id;
        this.uid = uid;
        this.rid = rid;
        this.iid = iid;
        this.index = index;
        this.fileType = fileType;
        this.roomNo = roomNo;
        this.filePath = filePath;
        this.duration = duration;
        this.progressEndOfFile = progressEndOfFile;
    }

    public int getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public int getIndex() {
        return index;
    }

    public int getProgressEndOfFile() {
        return progressEndOfFile;
    }

    public long getRid() {
        return rid;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public long getUid() {
        return uid;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProgressEndOfFile(int progressEndOfFile) {
        this.progressEndOfFile = progressEndOfFile;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
