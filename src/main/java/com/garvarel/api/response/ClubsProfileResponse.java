/*
 * Holds a club profile reply made of the Club, its feeds, its member ids and its member objects,
 * each bound by Gson from its annotated key. The getters return the stored lists themselves.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Club;
import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.domain.Feed;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubsProfileResponse extends BaseResponse2 {
	@SerializedName("club")
    private Club club;
	@SerializedName("feeds")
    private List<Feed> feeds;
	/**
	 * memberIds and members are filled from two separate keys, and nothing here checks that their
	 * sizes or order match; three ids can arrive beside two member objects.
	 */
	@SerializedName("member_ids")
    private List<Long> memberIds;
	@SerializedName("members")
    private List<ClubMember> members;
    
    public Club getClub() {
    	return club;
    }
    
    public List<Feed> getFeeds() {
    	return feeds;
    }
    
    public List<Long> getMemberIds() {
    	return memberIds;
    }
    
    public List<ClubMember> getMembers() {
    	return members;
    }
    
    public void setClub(Club club) {
    	this.club = club;
    }
    
    public void setFeeds(List<Feed> feeds) {
    	this.feeds = feeds;
    }
    
    public void setMemberIds(List<Long> memberIds) {
    	this.memberIds = memberIds;
    }
    
    public void setMembers(List<ClubMember> members) {
    	this.members = members;
    }
}
