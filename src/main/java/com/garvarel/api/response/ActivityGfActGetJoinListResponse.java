/*
 * Pairs an ActivityInfo with its JoinActivity list, read by Gson from the keys activityInfo and
 * joinActivityList. Both are plain references with no checks, and either is null when the reply
 * omits its key.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.JoinActivity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGfActGetJoinListResponse extends BaseResponse2 {

	@SerializedName("activityInfo")
    private ActivityInfo activityInfo;
	
	@SerializedName("joinActivityList")
    private List<JoinActivity> joinActivityList;
    
    public ActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public void setActivityInfo(ActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}
    
    public List<JoinActivity> getJoinActivityList() {
    	return joinActivityList;
    }
    
    public void setJoinActivityList(List<JoinActivity> joinActivityList) {
    	this.joinActivityList = joinActivityList;
    }
}
