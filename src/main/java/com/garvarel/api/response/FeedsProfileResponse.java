package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Feed;
import com.google.gson.annotations.SerializedName;

/**
 * One feed with its details.
 */
public class FeedsProfileResponse extends BaseResponse2 {
	@SerializedName("feed")
	private Feed feed;

	public Feed getFeed() {
		return feed;
	}

	public void setFeed(Feed feed) {
		this.feed = feed;
	}
}
