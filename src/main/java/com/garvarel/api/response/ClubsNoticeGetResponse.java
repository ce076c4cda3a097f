/*
 * Holds a club notice reply: the announcement text, an image string and a time value, each bound
 * by Gson from its annotated key. The class stores them as received and does no parsing or
 * checking.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class ClubsNoticeGetResponse extends BaseResponse2 {
	@SerializedName("announcement")
    private String announcement;
	@SerializedName("notice_img")
    private String noticeImg;
	/**
	 * noticeTime is kept as the raw Long from notice_time; no unit or time zone is applied here,
	 * and it is null when absent.
	 */
	@SerializedName("notice_time")
    private Long noticeTime;
    
    public String getAnnouncement() {
    	return announcement;
    }
    
    public String getNoticeImg() {
    	return noticeImg;
    }
    
    public Long getNoticeTime() {
    	return noticeTime;
    }
    
    public void setAnnouncement(String announcement) {
    	this.announcement = announcement;
    }
    
    public void setNoticeImg(String noticeImg) {
    	this.noticeImg = noticeImg;
    }
    
    public void setNoticeTime(Long noticeTime) {
    	this.noticeTime = noticeTime;
    }
}
