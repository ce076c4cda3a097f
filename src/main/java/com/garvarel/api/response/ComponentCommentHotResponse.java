/*
 * Holds a Comment list and an Integer count, bound by Gson from the keys comments and num.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComponentCommentHotResponse extends BaseResponse2 {
	@SerializedName("comments")
    private List<Comment> comments;
	/**
	 * num is sent apart from the list and is not checked against it, so num may differ from
	 * comments.size().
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
