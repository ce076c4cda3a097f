/*
 * Binds the same three keys as the first version of this reply, activityList, banners and
 * total_record, into fields Gson fills by reflection. Each getter hands back the stored object
 * itself, so changes made through it are seen here.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.ArticleBanner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetMyActV2Response extends BaseResponse2 {
	@SerializedName("activityList")
    private List<ActivityInfo> activityList;
	@SerializedName("banners")
	private List<ArticleBanner> banners;

	/**
	 * Nothing ties this count to activityList; a reply of 10 listed items may report a larger
	 * total.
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
