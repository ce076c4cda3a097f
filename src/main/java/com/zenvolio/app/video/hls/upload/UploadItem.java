package com.zenvolio.app.video.hls.upload;

/**
 * One file of a live room waiting for upload, as kept in the HLSUploadTask table.
 * fileType 0 is the room-creation command of an offline recording (filePath then holds
 * "cmd:" and the room's JSON), 2 the cover image and 3 a TS segment. index is the segment's place
 * in the playlist (-1 for the others), duration its length in milliseconds and progressEndOfFile
 * the recorder's progress counter at its end.
 */
public class UploadItem {

    private Long id;
    private Long uid;
    private long iid;
    private int fileType;
    private int index;
    private String roomNo;
    private String filePath;
    private int duration;
    private int progressEndOfFile;
    private UploadCallback callback;

    public UploadItem(Long uid, long iid, int fileType, int index, String roomNo, String filePath,
                      int duration, int progressEndOfFile, UploadCallback callback) {
        this.uid = uid;
        this.iid = iid;
        this.fileType = fileType;
        this.index = index;
        this.roomNo = roomNo;
        this.filePath = filePath;
        this.duration = duration;
        this.progressEndOfFile = progressEndOfFile;
        this.callback = callback;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public long getIid() {
        return iid;
    }

    public int getFileType() {
        return fileType;
    }

    public int getIndex() {
        return index;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }

    public int getProgressEndOfFile() {
        return progressEndOfFile;
    }

    public UploadCallback getCallback() {
        return callback;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }
}
