/*
 * Holds the parsed reply of an activity listing call: Gson fills the three fields from the JSON
 * keys named in their annotations, and callers read them through the getters. A key missing from
 * the JSON leaves its field null, and each getter returns the stored reference itself rather than
 * a copy.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.ArticleBanner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetGfActListResponse extends BaseResponse2 {
	@SerializedName("activityList")
    private List<ActivityInfo> activityList;
	@SerializedName("banners")
	private List<ArticleBanner> banners;
	/**
	 * total_record arrives as its own number; nothing here checks it against the size of
	 * activityList, so the two can differ, for example on a paged reply.
	 */
	@SerializedName("total_record")
    private Long totalRecord;
    
    public List<ActivityInfo> getActivityList() {
    	return activityList;
    }
    
    public List<ArticleBanner> getBanners() {
    	return banners;
    }
    
    public Long getTotalRecord() {
    	return totalRecord;
    }
    
    public void setActivityList(List<ActivityInfo> activityList) {
    	this.activityList = activityList;
    }
    
    public void setBanners(List<ArticleBanner> banners) {
    	this.banners = banners;
    }
    
    public void setTotalRecord(Long totalRecord) {
    	this.totalRecord = totalRecord;
    }
}
