/*
 * Holds the Club object that Gson reads from the key clubBO, or null when the reply omits it.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Club;
import com.google.gson.annotations.SerializedName;

public class ClubMemberAgreeInviteResponse extends BaseResponse2 {
	@SerializedName("clubBO")
    private Club clubBO;
    
    public Club getClubBO() {
    	return clubBO;
    }
    
    public void setClubBO(Club clubBO) {
    	this.clubBO = clubBO;
    }
}
