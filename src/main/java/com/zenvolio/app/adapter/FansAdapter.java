/*
 * Backs a list of followers, binding each RolesFollower to a recycled row and letting the user
 * follow or unfollow from an icon on that row. getView inflates or reuses a row, keeps its
 * RoleViewHolder in the row tag, and fills the nickname, signature, optional label, relation icon
 * and a Glide-loaded avatar. A tap on the icon goes through FollowClickListener3 to followUser or
 * unfollowUser, which build a friendship create or destroy request and hand it to the owning
 * activity to run. The follower list is held by reference until setData swaps it.
 */
package com.zenvolio.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.RolesFollower;
import com.garvarel.api.request.FriendshipsCreateRequest;
import com.garvarel.api.request.FriendshipsCreateTask;
import com.garvarel.api.request.FriendshipsDestroyRequest;
import com.garvarel.api.request.FriendshipsDestroyTask;
import com.zenvolio.app.activity.FansActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class FansAdapter extends BaseAdapter {
	private FansActivity activity;
	private LayoutInflater inflater;
	private ArrayList<RolesFollower> follows;

	public FansAdapter(FansActivity activity, ArrayList<RolesFollower> follows) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.follows = follows;
	}

	/**
	 * Reuses the holder stored in the row's tag; a newly inflated row has none, so one is created
	 * and attached once, and later binds of that row skip the view lookups.
	 */
	private RoleViewHolder getViewHolder(View contentView) {
		RoleViewHolder viewHolder = (RoleViewHolder) contentView.getTag();
		if (viewHolder == null) {
			viewHolder = new RoleViewHolder(this, contentView);
			contentView.setTag(viewHolder);
		}
		return viewHolder;
	}

	/**
	 * Sends the current access token and the follower's role id; the result arrives only through
	 * the two listeners, which capture this follower so the success path can update it in place.
	 */
	void followUser(final RolesFollower follow) {
		FriendshipsCreateRequest request = new FriendshipsCreateRequest(
				AppApplication.getAccessToken());
		Long id = follow.getRole().getId();
		request.setRid(id);

		FriendshipsCreateTask task = new FriendshipsCreateTask(
				request,
				new FollowSuccessListener(this, activity, follow),
				new FollowErrorListener2(this, activity));
		activity.executeRequest(task);
	}

	/**
	 * Same flow as followUser, but with the destroy request and the unfollow listeners.
	 */
	final void unfollowUser(final RolesFollower follow) {
		FriendshipsDestroyRequest request = new FriendshipsDestroyRequest(
				AppApplication.getAccessToken());
		Long id = follow.getRole().getId();
		request.setRid(id);

		FriendshipsDestroyTask task = new FriendshipsDestroyTask(request,
				new UnfollowListener(this, activity, follow),
				new UnfollowErrorListener(this, activity));
		activity.executeRequest(task);
	}

	@Override
	public int getCount() {
		return follows.size();
	}

	/**
	 * Replaces the backing list by reference and redraws every visible row.
	 */
	public void setData(ArrayList<RolesFollower> follows) {
		this.follows = follows;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int pos) {
		return follows.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		// Only a null view needs inflating; a recycled row already carries its holder in the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_fans_list, null);
		}
		RoleViewHolder holder = getViewHolder(view);

		RolesFollower follow = follows.get(pos);

		holder.contentText.setText(follow.getRole().getNickname());
		holder.nameText.setText(follow.getRole().getSignature());
		// The label is hidden when null or empty and shown again otherwise, since a recycled row
		// may arrive with it hidden.
		if (TextUtils.isEmpty(follow.getRole().getLabel())) {
			holder.timeText.setVisibility(View.GONE);
		} else {
			holder.timeText.setVisibility(View.VISIBLE);
			holder.timeText.setText(follow.getRole().getLabel());
		}

		// When the activity reports another role, the icon is hidden and no listener is set;
		// otherwise a new listener bound to this row's follower replaces any listener left from
		// the row's earlier use.
		if (activity.getOtherRole()) {
			holder.relationIcon.setVisibility(View.GONE);
		} else {
			holder.relationIcon.setVisibility(View.VISIBLE);
			// A bilateral follow shows the mutual icon and anything else shows the add icon; the
			// click listener reads the same flag to choose between unfollow and follow.
			holder.relationIcon
					.setImageResource(follow.getIsBilateralFollow() ? R.drawable.icon_follow_each
							: R.drawable.icon_add);
			holder.relationIcon.setOnClickListener(new FollowClickListener3(
					this, follow));
		}

		// A uid of 1000 gets a transparent corner badge; every other role gets the male badge for
		// sex 1 and the female badge for any other value.
		if (follow.getRole().getUid() == 1000) {
			holder.avatar.setDrawableRightBottomResource(R.color.transparent);
		} else {
			holder.avatar
					.setDrawableRightBottomResource(follow.getRole()
							.getSex() == 1 ? R.drawable.user_man
							: R.drawable.user_woman);
		}

		// The image URL is transformed to the normal avatar size in pixels for both width and
		// height, and the placeholder shows until Glide finishes loading and transforming.
		Glide.with(activity)
				.load(CommonUtils.transformImageUrl(
						follow.getRole().getImgPath(),
						activity.getResources().getDimensionPixelSize(
								R.dimen.avatar_size_normal),
						activity.getResources().getDimensionPixelSize(
								R.dimen.avatar_size_normal)))
				.placeholder(R.drawable.default_avatar144)
				.transform(new AvatarTransformation(activity))
				.into(holder.avatar);
		return view;
	}

}
