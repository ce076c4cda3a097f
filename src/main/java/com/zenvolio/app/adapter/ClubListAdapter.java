/*
 * Renders a list of LocalClub records as rows that show the club's name, member count, location
 * and a rounded image loaded through Glide. getView inflates item_me_club only when no recycled
 * row is passed in. getHolder then finds or creates the ClubViewHolder kept in the row's tag, so
 * the view lookups run once per row. The list is held by reference, so after the caller changes
 * it, notifyDataSetChanged is needed before the list view shows the change.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

public class ClubListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<LocalClub> clubs;
	private Activity activity;

	public ClubListAdapter(List<LocalClub> clubs, Activity activity) {
		inflater = LayoutInflater.from(AppApplication.getAppContext());
		this.clubs = clubs;
		this.activity = activity;
	}

	/**
	 * Reads the holder from the row's tag and creates one only when the tag is empty, so a
	 * recycled row reuses the views it already found.
	 */
	private ClubViewHolder getHolder(View convertView) {
		ClubViewHolder holder = (ClubViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ClubViewHolder(convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	@Override
	public int getCount() {
		return clubs.size();
	}

	@Override
	public Object getItem(int position) {
		return clubs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_me_club, null);
		}
		ClubViewHolder clubHolder = getHolder(convertView);
		LocalClub club = clubs.get(position);


		clubHolder.clubName.setText(club.getClubName());
		// Appends 人 to the count, so 12 shows as "12人". A null count skips the call and leaves the
		// view's current text in place.
		if (club.getMemberNum() != null)
			clubHolder.memberCount.setText(club.getMemberNum() + "人");

		clubHolder.location.setText(club.getLoc());
		// The image URL goes through transformImageUrl with avatar_size_normal as both width and
		// height. default_club_icon shows until the image loads, and AvatarTransformation is
		// applied to the result.
		Glide.with(activity).load(CommonUtils.transformImageUrl(club
						.getImgPath(),
				activity.getResources()
						.getDimensionPixelSize(
								R.dimen.avatar_size_normal),
				activity.getResources().getDimensionPixelSize(
						R.dimen.avatar_size_normal)))
				.placeholder(R.drawable.default_club_icon)
				.transform(new AvatarTransformation(activity))
				.into(clubHolder.image);
		return convertView;
	}

}
