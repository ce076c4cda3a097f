/*
 * Carries one ActivityInfo together with the list of JoinActivity records for it, both bound by
 * Gson from the keys activityInfo and joinActivityList. Either field stays null when its key is
 * absent, so callers check before use.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.JoinActivity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetJoinInfoResponse extends BaseResponse2 {
	@SerializedName("activityInfo")
    private ActivityInfo activityInfo;
	@SerializedName("joinActivityList")
    private List<JoinActivity> joinActivityList;
    
    public ActivityInfo getActivityInfo() {
    	return activityInfo;
    }
    
    public List<JoinActivity> getJoinActivityList() {
    	return joinActivityList;
    }
    
    public void setActivityInfo(ActivityInfo activityInfo) {
    	this.activityInfo = activityInfo;
    }
    
    public void setJoinActivityList(List<JoinActivity> joinActivityList) {
    	this.joinActivityList = joinActivityList;
    }
}
