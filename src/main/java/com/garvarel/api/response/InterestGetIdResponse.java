package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Interest;
import com.google.gson.annotations.SerializedName;

/**
 * The interest that a scanned interest code stands for.
 */
public class InterestGetIdResponse extends BaseResponse2 {
	@SerializedName("interest")
	private Interest interest;

	public Interest getInterest() {
		return interest;
	}

	public void setInterest(Interest interest) {
		this.interest = interest;
	}
}
