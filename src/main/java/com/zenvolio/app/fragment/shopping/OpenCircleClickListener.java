/*
 * Click handler for one club row on a role profile. It opens CircleInfoActivity for that club and
 * passes the club id both as is and turned into a channel id by ChatActivity.clubChannelId.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.RolesClub;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.CircleInfoActivity;

class OpenCircleClickListener
		implements View.OnClickListener {

	final RolesClub club;
	final RoleProfileFragment fragment;

	OpenCircleClickListener(RoleProfileFragment fragment,
			RolesClub club) {
		this.fragment = fragment;
		this.club = club;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				this.fragment.activity,
				CircleInfoActivity.class);
		intent.putExtra("apiCid",
				this.club.getClub().getId());
		// longValue unboxes the club id, so the id must not be null when the row is clicked.
		intent.putExtra("channel_id",
				ChatActivity.clubChannelId(
						this.club.getClub().getId().longValue()));
		this.fragment.startActivity(intent);
	}

}
