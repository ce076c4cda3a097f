/*
 * Holds a cheer reply: an id from cheer_id and a count from count, both wrappers that Gson leaves
 * null when their key is missing.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class FeedsCheerResponse extends BaseResponse2 {
	@SerializedName("cheer_id")
	private Long cheerId;
	/**
	 * count is stored as received and is not computed here.
	 */
	@SerializedName("count")
    private Integer count;
	
	public Long getCheerId() {
		return this.cheerId;
	}
	
	public Integer getCount() {
    	return count;
    }
    
    public void setCheerId(Long cheerId) {
    	this.cheerId = cheerId;
    }

    public void setCount(Integer count) {
    	this.count = count;
    }
}
