/*
 * Shows the users behind feed actions as rows with avatar, name, sex icon, relative action time
 * and signature. getView inflates item_base_like_list only for new rows and keeps a LikeViewHolder
 * in the row's tag, so recycled rows skip the view lookups. The activity taken from the
 * constructor supplies the inflater, the resources and the context Glide loads against.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.FeedAction;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

public class LikeListAdapter extends ArrayAdapter<FeedAction> {
	private Activity activity;

	public LikeListAdapter(Context context, int resource,
			List<FeedAction> objects) {
		super(context, resource, objects);
		// The cast throws ClassCastException unless the context passed in is an Activity.
		activity = (Activity) context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedAction action = getItem(position);
		LikeViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_base_like_list, null);
			holder = new LikeViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.time = (TextView) convertView.findViewById(R.id.tvTime);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.sex = (ImageView) convertView.findViewById(R.id.ivSex);
			convertView.setTag(holder);
		} else {
			holder = (LikeViewHolder) convertView.getTag();
		}

		holder.name.setText(action.getSenderName());
		// Sex code 1 shows the man icon, and any other value shows the woman icon.
		holder.sex.setImageResource(action.getSenderSex() == 1 ? R.drawable.user_man
				: R.drawable.user_woman);
		holder.time
				.setText(TimeFormat.formatTimeAgo(action.getActionTime()));

		holder.content.setText(action.getSenderSignature());
		// The avatar URL is sized through transformImageUrl with avatar_size_normal on both sides.
		// default_avatar144 shows while it loads, and the bitmap is center-cropped before
		// AvatarTransformation is applied.
		Glide.with(activity)

				.load(CommonUtils.transformImageUrl(
						action.getSenderImg(),
						activity.getResources()
								.getDimensionPixelSize(
										R.dimen.avatar_size_normal),
						activity.getResources().getDimensionPixelSize(
								R.dimen.avatar_size_normal)))
				.placeholder(R.drawable.default_avatar144)
				.centerCrop()
				.bitmapTransform(new AvatarTransformation(activity))
				.into(holder.avatar);
		return convertView;
	}

}
