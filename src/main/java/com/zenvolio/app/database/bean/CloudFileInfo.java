package com.zenvolio.app.database.bean;

import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 云盘文件信息表
 */
public class CloudFileInfo {
    @Id
    private long fileId; // 主键(uid,rid,fileName)

    private String uid;

    private long rid;

    private String fileName; // 文件名称

    private long space;

    private String fileUrl;

    private String imgUrl; //文件缩略图地址或视频预览封面图

    private long playTime;

    private int fileType; // 0 文件夹，1 word格式，2 PDF格式，3 图片，4 音乐，5 视频，6 压缩文件，
    // 11:图片别名(图片) 12:视频别名(视频)

    private long folderId; // 所属虚拟文件夹的主键

    private String feature;

    private int fileState; // 文件状态（当前用户在该文件夹目录下拥有的权限）(0代表可读可写、1代表只读、2代表只写)

    private int order; // 用于文件夹下文件排序

    private long createTime; // 文件创建时间

    private int flag; // 该文件是否被收藏（0代表未收藏，1代表已收藏）
    @Generated(hash = 1704492077)
    public CloudFileInfo(long fileId, String uid, long rid, String fileName,
            long space, String fileUrl, String imgUrl, long playTime, int fileType,
            long folderId, String feature, int fileState, int order,
            long createTime, int flag) {
        this.fileId = fileId;
        this.uid = uid;
        this.rid = rid;
        this.fileName = fileName;
        this.space = space;
        this.fileUrl = fileUrl;
        this.imgUrl = imgUrl;
        this.playTime = playTime;
        this.fileType = fileType;
        this.folderId = folderId;
        this.feature = feature;
        this.fileState = fileState;
        this.order = order;
        this.createTime = createTime;
        this.flag = flag;
    }
    @Generated(hash = 1901439742)
    public CloudFileInfo() {
    }
    @Generated(hash = 1750210920)
    public CloudFileInfo(long fileId) {
        this.fileId = fileId;
    }
    public long getCreateTime() {
        return createTime;
    }
    public String getFeature() {
        return feature;
    }
    public long getFileId() {
        return fileId;
    }
    public String getFileName() {
        return fileName;
    }
    public int getFileState() {
        return fileState;
    }
    public int getFileType() {
        return fileType;
    }
    public String getFileUrl() {
        return fileUrl;
    }
    public int getFlag() {
        return flag;
    }
    public long getFolderId() {
        return folderId;
    }
    public String getImgUrl() {
        return imgUrl;
    }
    public int getOrder() {
        return order;
    }
    public long getPlayTime() {
        return playTime;
    }
    public long getRid() {
        return rid;
    }
    public long getSpace() {
        return space;
    }
    public String getUid() {
        return uid;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setFeature(String feature) {
        this.feature = feature;
    }
    public void setFileId(long fileId) {
        this.fileId = fileId;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public void setFileState(int fileState) {
        this.fileState = fileState;
    }
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }
    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
    public void setRid(long rid) {
        this.rid = rid;
    }
    public void setSpace(long space) {
        this.space = space;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
}
