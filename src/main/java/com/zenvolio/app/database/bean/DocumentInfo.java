/*
 * Stores one file group: its key, the uid and rid, a count of files, a name, a cover image path, a
 * type, a visible-user list, a visibility setting, a state and a creation time. It is a plain
 * mutable bean. Values pass in through the full constructor or the setters and come back unchanged
 * through the getters. No range or consistency checks are made.
 */
package com.zenvolio.app.database.bean;

/**
 * 文件组
 */
public class DocumentInfo {

    /**
     * Boxed Long so it can be null; the no-arg constructor leaves it null while the primitive
     * fields start at zero.
     */
    private Long folderId;
    private String uid;
    private long rid;
    /**
     * Stored as given; nothing here keeps it in step with any actual set of files.
     */
    private long fileNum;//文件组包含的文件数量
    private String folderName;//文件组名称
    private String imgUrl;//文件组封面路径
    /**
     * folderType, visibleState and folderState are bare int codes with no named constants here, so
     * their meaning is fixed only by whoever writes them.
     */
    private int folderType;//文件组类型
    /**
     * Held as one String; any splitting into separate users happens outside this class.
     */
    private String visibleList;//可见用户
    private int visibleState;//是否私密
    private int folderState;//文件组状态
    private long createTime;

    public DocumentInfo() {
    }

    public DocumentInfo(Long folderId) {
        this.folderId = folderId;
    }

    /**
     * Parameter order matches field declaration order. Several neighbours share a type, such as
     * folderType, visibleState and folderState (int) or rid and fileNum (long), so swapping them
     * compiles silently.
     */
    public DocumentInfo(Long folderId, String uid, long rid, long fileNum, String folderName, String imgUrl, int folderType, String visibleList, int visibleState, int folderState, long createTime) {
        this.folderId = folderId;
        this.uid = uid;
        this.rid = rid;
        this.fileNum = fileNum;
        this.folderName = folderName;
        this.imgUrl = imgUrl;
        this.folderType = folderType;
        this.visibleList = visibleList;
        this.visibleState = visibleState;
        this.folderState = folderState;
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFileNum() {
        return fileNum;
    }

    public Long getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getFolderState() {
        return folderState;
    }

    public int getFolderType() {
        return folderType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getRid() {
        return rid;
    }

    public String getUid() {
        return uid;
    }

    public String getVisibleList() {
        return visibleList;
    }

    public int getVisibleState() {
        return visibleState;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileNum(long fileNum) {
        this.fileNum = fileNum;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderState(int folderState) {
        this.folderState = folderState;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVisibleList(String visibleList) {
        this.visibleList = visibleList;
    }

    public void setVisibleState(int visibleState) {
        this.visibleState = visibleState;
    }


}
