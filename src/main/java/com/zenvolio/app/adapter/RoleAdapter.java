/*
 * List adapter over a list of UserRole objects, fixed at construction, showing each one as a
 * nickname and a circular avatar with a sex badge. getView inflates a row when no recycled one is
 * given, gets or creates its RoleHolder through the view tag, and loads the avatar with Glide at
 * the normal avatar size.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class RoleAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<UserRole> roles;
	private Activity activity;
	
	public RoleAdapter(Activity activity, ArrayList<UserRole> roles){
		this.activity = activity;
		 // The inflater comes from the application context, while the Glide loads and the resource
		 // lookups use the activity passed in.
		 inflater = LayoutInflater.from(AppApplication.getAppContext());
		 this.roles = roles;
	}
	
	/**
	 * The holder is created and tagged only the first time a view is used, so recycled views skip
	 * the findViewById lookups.
	 */
	private RoleHolder getHolder(View view) {
		RoleHolder holder = (RoleHolder) view.getTag();
		if (holder == null) {
			holder = new RoleHolder(this, view);
			view.setTag(holder);
		}
		return holder;
	}

	@Override
	public int getCount() {
		// The list is not null-checked, so roles must be non-null from construction onward.
		return roles.size();
	}

	@Override
	public Object getItem(int position) {
		return roles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so layout parameters on the root element of the row XML are
			// not applied.
			convertView = inflater.inflate(R.layout.item_select_existing_roles, null);
		}
		RoleHolder holder = getHolder(convertView);
		UserRole role = roles.get(position);
		holder.nickname.setText(role.getNickname());
		// Sex code 1 picks the man badge, and every other value picks the woman badge.
		holder.avatar.setDrawableRightBottomResource(role.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
		Glide.with(activity)
				.load(CommonUtils.transformImageUrl(role.getImgPath(),activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.default_avatar144)
				.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(activity)})
				.into(holder.avatar);
		return convertView;
	}

}
