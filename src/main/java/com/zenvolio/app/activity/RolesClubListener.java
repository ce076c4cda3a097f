/*
 * Turns a club-list response into LocalClub rows for MyClubActivity. For each RolesClub it copies
 * the club's fields, the membership's add time and club role, and the current user role's id, then
 * appends the row to activity.clubs. When isOwnClubs is set it also replaces that role's cached
 * clubs in ClubDbManager, which LoadClubsTask reads.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.Club;
import com.garvarel.api.domain.RolesClub;
import com.garvarel.api.response.RolesClubListResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.manager.ClubDbManager;
import com.zenvolio.app.network.restful.MyResponseListener;

class RolesClubListener extends MyResponseListener<RolesClubListResponse> {

	final MyClubActivity activity;

	RolesClubListener(MyClubActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(RolesClubListResponse response) {
		super.onResponse(response);
		// The empty view is shown for every response, whether or not it succeeded.
		activity.showEmptyView();
		if (response.isSuccess()) {
			if (activity.isOwnClubs) {
				// Old rows are deleted before saving, so clubs missing from this response do not
				// stay cached.
				ClubDbManager
						.deleteClubsByRid(AppApplication.getUserRole(activity.bindIid)
								.getId());
			}
			// Clearing drops clubs LoadClubsTask added from the cache, so they are not listed
			// twice.
			activity.clubs.clear();

			for (RolesClub rClub : response.getRolesClubs()) {
				LocalClub c = new LocalClub();
				Club club = rClub.getClub();
				c.setId(club.getId());
				c.setLoc(club.getLoc());
				c.setMemberNum(club.getMemberNum());
				c.setAddTime(rClub.getAddTime());
				c.setAnnouncement(club.getAnnouncement());
				c.setClubCode(club.getClubCode());
				c.setClubDesc(club.getClubDesc());
				c.setClubName(club.getClubName());
				c.setCreateDate(club.getCreateDate());
				c.setFeedNum(club.getFeedNum());
				c.setType(club.getType());
				c.setStatus(club.getStatus());
				c.setRoleid(AppApplication.getUserRole(activity.bindIid).getId());
				c.setImgPath(club.getImgPath());
				c.setClubRole(rClub.getClubRole());
				// The same club role fills both clubRole and useRoleClubRole.
				c.setUseRoleClubRole(rClub.getClubRole());

				if (activity.isOwnClubs) {
					ClubDbManager.saveClub(c);
				}
				activity.clubs.add(c);
			}

			activity.adapter.notifyDataSetChanged();
			activity.shareText = response.getCreateClubMessage();
		}
	}
}
