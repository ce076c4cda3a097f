package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

/**
 * The number of comments under one key; data is null when the server sends none.
 */
public class ComponentCommentCountBykeyResponse extends BaseResponse2 {
	@SerializedName("data")
	private Long data;

	public Long getData() {
		return data;
	}

	public void setData(Long data) {
		this.data = data;
	}
}
