package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Club;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The clubs whose names match the search words.
 */
public class ClubNameSearchResponse extends BaseResponse2 {
	@SerializedName("clubs")
	private List<Club> clubs;

	public List<Club> getClubs() {
		return clubs;
	}

	public void setClubs(List<Club> clubs) {
		this.clubs = clubs;
	}
}
