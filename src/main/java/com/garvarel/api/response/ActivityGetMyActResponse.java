/*
 * Holds a reply with activities, banners and a total count, each bound by Gson from the annotated
 * JSON key. The getters and setters only read and replace the stored references. A missing key
 * leaves its field null.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.ArticleBanner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetMyActResponse extends BaseResponse2 {
	@SerializedName("activityList")
    private List<ActivityInfo> activityList;
	@SerializedName("banners")
	private List<ArticleBanner> banners;

	/**
	 * totalRecord is a Long wrapper, so unboxing it into a long throws NullPointerException when
	 * total_record was not sent.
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
