/*
 * Reply that Gson fills from the JSON keys comment_id and count, as named in the @SerializedName
 * annotations. Both fields are boxed, so a key missing from the reply leaves its getter returning
 * null rather than zero.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class FeedsCommentResponse extends BaseResponse2 {

    @SerializedName("comment_id")
    private Long commentId;
    @SerializedName("count")
    private Integer count;

    public Long getCommentId() {
        return commentId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
