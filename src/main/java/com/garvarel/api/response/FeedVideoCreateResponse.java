/*
 * Carries the new feed's id from the key feed_id as a Long, or null when it is not sent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class FeedVideoCreateResponse extends BaseResponse2 {
	@SerializedName("feed_id")
    private Long feedId;
    
    public Long getFeedId() {
    	return feedId;
    }
    
    public void setFeedId(Long feedId) {
    	this.feedId = feedId;
    }
}
