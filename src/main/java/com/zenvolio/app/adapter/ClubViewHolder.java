/*
 * Holds the four views of an item_me_club row (name, member count, location and image), found once
 * in the constructor so that ClubListAdapter can refill recycled rows.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class ClubViewHolder {

	TextView clubName;
	TextView memberCount;
	TextView location;
	ImageView image;

	public ClubViewHolder(View view) {
		clubName = (TextView)view.findViewById(R.id.club_name_tv);
		memberCount = (TextView)view.findViewById(R.id.club_members_tv);
		location = (TextView)view.findViewById(R.id.club_loc_tv);
		image = (ImageView)view.findViewById(R.id.club_iv);
	}
}
