/*
 * Reply whose only extra value is the Long read from the feed_id key. It stays null when the key
 * is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class FeedsForwardResponse extends BaseResponse2 {

    @SerializedName("feed_id")
    private Long feedId;

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
    }
}
