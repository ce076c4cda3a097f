/*
 * Binds the keys comments and num into a Comment list and an Integer, with plain getters and
 * setters.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComponentCommentGetbyRidResponse extends BaseResponse2 {
	@SerializedName("comments")
    private List<Comment> comments;
	/**
	 * num is not tied to comments here, so it may differ from comments.size(), and unboxing it
	 * when null throws.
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
