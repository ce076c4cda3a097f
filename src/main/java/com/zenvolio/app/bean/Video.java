/*
 * Holds one video or live-room entry as plain mutable state: playlist addresses, cover and image
 * paths, title, nickname, counters, timing values and a boolean live flag. Every field is reached
 * through a get/set pair, and equals is the only behaviour beyond storage, treating two entries
 * with the same non-null room number as the same video. The class is Serializable and declares no
 * transient fields, so every field is written when an instance goes to an object stream.
 */
package com.zenvolio.app.bean;

import java.io.Serializable;

public class Video implements Serializable{

    private String indexM3u8;
    private String vodM3u8;
    private String imgPath;
    private String cover;
    private String title;
    private String nickname;
    private Integer playTimes;
    private Integer status;
    /**
     * during is a boxed Long and stays null until set, while finishDur below is a primitive that
     * reads 0 when never set, so only this one needs a null check before unboxing.
     */
    private Long during;
    private long finishDur;
    /**
     * roomNo is the key equals compares; two objects with the same non-null roomNo are equal
     * whatever their other fields hold.
     */
    private String roomNo;
    private String token;
    private Long timestamp;
    private String summary;
    private String areaId;
    private Integer moduleId;
    private long rid; //发布该视频的用户

    /**
     * Reads false for any object built without a call to setLive.
     */
    private boolean live;

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * Returns false for null or any non-Video argument, since instanceof fails for both. For a
     * Video it compares room numbers first: roomNo "A1" on both sides gives true even if the
     * titles differ. If this roomNo is null or the numbers differ, it falls back to Object
     * identity, so two distinct objects with null room numbers are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Video){
            Video v = (Video) o;
            if (roomNo != null && roomNo.equals(v.getRoomNo())){
                return true;
            }
            return super.equals(o);
        }else{
            return false;
        }
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getDuring() {
        return during;
    }

    public void setDuring(Long during) {
        this.during = during;
    }

    public long getFinishDur() {
        return finishDur;
    }

    public void setFinishDur(long finishDur) {
        this.finishDur = finishDur;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getIndexM3u8() {
        return indexM3u8;
    }

    public void setIndexM3u8(String indexM3u8) {
        this.indexM3u8 = indexM3u8;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(Integer playTimes) {
        this.playTimes = playTimes;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVodM3u8() {
        return vodM3u8;
    }

    public void setVodM3u8(String vodM3u8) {
        this.vodM3u8 = vodM3u8;
    }
}
