package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Feed;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the feeds of a club timeline.
 */
public class FeedsClubTimelineResponse extends BaseResponse2 {
	@SerializedName("feeds")
	private List<Feed> feeds;

	public List<Feed> getFeeds() {
		return feeds;
	}

	public void setFeeds(List<Feed> feeds) {
		this.feeds = feeds;
	}
}
