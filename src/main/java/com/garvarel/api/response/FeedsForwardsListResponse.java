/*
 * One page of FeedAction entries read from the actions key, paired with a has_next flag. The list
 * is stored as handed in, and it is null when the key is missing.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.FeedAction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedsForwardsListResponse extends BaseResponse2 {

    @SerializedName("actions")
    private List<FeedAction> actions;
    /**
     * Boxed, so a missing has_next leaves null. An unchecked unboxing would throw.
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
