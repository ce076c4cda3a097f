/*
 * One page of feed comments, together with a flag that says whether more pages exist. Gson fills
 * both fields from the comments and has_next keys. Either one stays null when its key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.FeedComment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedsCommentsListResponse extends BaseResponse2 {

    @SerializedName("comments")
    private List<FeedComment> comments;
    /**
     * This is a boxed Boolean, so a missing has_next reads as null, not false. Check it for null
     * before unboxing it in a condition.
     */
    @SerializedName("has_next")
    private Boolean hasNext;

    public List<FeedComment> getComments() {
        return comments;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public void setComments(List<FeedComment> comments) {
        this.comments = comments;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }
}
