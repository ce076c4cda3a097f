/*
 * Mutable record of one upload task: file path and type, thumbnail and image locations, status,
 * progress text, roleId and roomNo, uid and token strings, source type, play time, floderId,
 * fileId and an access key. Nothing here validates or converts values; each field is written by
 * the eighteen-argument constructor or its setter and read back unchanged by its getter.
 */
package com.zenvolio.app.database.bean;

public class UploadVideoTask {

    /**
     * The only boxed field, so a task can exist with a null id, as it does after the no-argument
     * constructor.
     */
    private Long taskId;
    private int fileType;
    private String filePath;
    private String thumbnailUrl;
    private int status;
    private String imagePath;
    private String imageThumbUrl;
    /**
     * Stored as a String, not a number, so any arithmetic on progress needs the caller to parse it
     * first.
     */
    private String progress;
    /**
     * Unlike the Long roleId in RoleNewsCount, this is a primitive long and cannot be null; when
     * unset it reads 0.
     */
    private long roleId;
    private int flag;
    private String uid;
    private String token;
    private int sourceType;
    /**
     * A raw long; this class attaches no unit to it.
     */
    private long playTime;
    private long floderId;
    private long fileId;
    private String accessKey;
    /**
     * Kept as a String, so a room number keeps any leading zeros or non-digit characters.
     */
    private String roomNo;

    public UploadVideoTask() {
    }

    /**
     * Sets only taskId; strings stay null and numeric fields 0.
     */
    public UploadVideoTask(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Arguments are positional with long runs of same-typed neighbours, for example playTime,
     * floderId and fileId are all long and uid and token are both String, so a swapped pair
     * compiles and silently stores values in the wrong fields.
     */
    public UploadVideoTask(Long taskId, int fileType, String filePath, String thumbnailUrl, int status, String imagePath, String imageThumbUrl, String progress, long roleId, int flag, String uid, String token, int sourceType, long playTime, long floderId, long fileId, String accessKey, String roomNo) {
        this.taskId = taskId;
        this.fileType = fileType;
        this.filePath = filePath;
        this.thumbnailUrl = thumbnailUrl;
        this.status = status;
        this.imagePath = imagePath;
        this.imageThumbUrl = imageThumbUrl;
        this.progress = progress;
        this.roleId = roleId;
        this.flag = flag;
        this.uid = uid;
        this.token = token;
        this.sourceType = sourceType;
        this.playTime = playTime;
        this.floderId = floderId;
        this.fileId = fileId;
        this.accessKey = accessKey;
        this.roomNo = roomNo;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFlag() {
        return flag;
    }

    public long getFloderId() {
        return floderId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getProgress() {
        return progress;
    }

    public long getRoleId() {
        return roleId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFloderId(long floderId) {
        this.floderId = floderId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageThumbUrl(String imageThumbUrl) {
        this.imageThumbUrl = imageThumbUrl;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
