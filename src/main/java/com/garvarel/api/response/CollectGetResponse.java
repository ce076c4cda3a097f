package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Collect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the favourites of a role.
 */
public class CollectGetResponse extends BaseResponse2 {
	@SerializedName("collects")
	private List<Collect> collects;

	public List<Collect> getCollects() {
		return collects;
	}

	public void setCollects(List<Collect> collects) {
		this.collects = collects;
	}
}
