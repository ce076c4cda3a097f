/*
 * Binds a Comment list from the key comments and a count from num, stored exactly as received.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComponentCommentNewestResponse extends BaseResponse2 {
	@SerializedName("comments")
    private List<Comment> comments;
	/**
	 * num is independent of comments; it is null when the key is missing, and unboxing it then
	 * throws.
	 */
	@SerializedName("num")
    private Integer num;
    
    public List<Comment> getComments() {
    	return comments;
    }
    
    public Integer getNum() {
    	return num;
    }
    
    public void setComments(List<Comment> comments) {
    	this.comments = comments;
    }
    
    public void setNum(Integer num) {
    	this.num = num;
    }
}
