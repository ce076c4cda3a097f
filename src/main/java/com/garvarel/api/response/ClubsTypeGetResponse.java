package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

/**
 * The permission type a user may give a new club; data is null when the server sends none.
 */
public class ClubsTypeGetResponse extends BaseResponse2 {
	@SerializedName("data")
	private Integer data;

	public Integer getData() {
		return data;
	}

	public void setData(Integer data) {
		this.data = data;
	}
}
