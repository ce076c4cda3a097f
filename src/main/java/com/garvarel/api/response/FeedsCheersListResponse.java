/*
 * Holds one page of FeedAction entries and a has_next flag, both bound by Gson from their
 * annotated keys.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.FeedAction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedsCheersListResponse extends BaseResponse2 {
	@SerializedName("actions")
    private List<FeedAction> actions;
	/**
	 * hasNext is a Boolean, so a loop that unboxes it must handle null, which turns into a
	 * NullPointerException when has_next was not sent.
	 */
	@SerializedName("has_next")
    private Boolean hasNext;
    
    public List<FeedAction> getActions() {
    	return actions;
    }
    
    public Boolean getHasNext() {
    	return hasNext;
    }
    
    public void setActions(List<FeedAction> actions) {
    	this.actions = actions;
    }
    
    public void setHasNext(Boolean hasNext) {
    	this.hasNext = hasNext;
    }
}
