/*
 * Holds a list of Comment objects and a number, bound from the keys comments and num.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComponentCommentGetResponse extends BaseResponse2 {
	@SerializedName("comments")
    private List<Comment> comments;
	/**
	 * num is stored separately from comments and is not computed from the list size; it is null
	 * when absent.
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
