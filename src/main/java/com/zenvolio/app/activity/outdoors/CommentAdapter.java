/*
 * Binds the comment list held by OutDoorCommentActivity to list rows and reuses row views through
 * a CommentViewHolder stored as each view's tag. Each row shows the avatar, nickname, plain or
 * reply-formatted text and a relative time, and avatar taps go to AvatarClickListener. When the
 * activity's bound interest id is 1000, a comment from another interest gets a world tag, which
 * either carries a TagClickListener or only names that interest. For any other bound interest id,
 * the row shows the comment's user label when it has one.
 */
package com.zenvolio.app.activity.outdoors;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Comment;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class CommentAdapter extends BaseAdapter {
	final OutDoorCommentActivity activity;

	CommentAdapter(OutDoorCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The row count reads the activity's list directly, so the activity must call
		// notifyDataSetChanged after changing that list.
		return activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Comment, so callers read activity.comments for the
		// data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Comment comment = activity.comments.get(position);
		CommentViewHolder holder;
		// A row is inflated only when there is no recycled view, and the holder caches the six
		// child views so findViewById runs once per row view.
		if (convertView == null) {
			convertView = activity.mLayoutInflater.inflate(
					R.layout.item_outdoor_comment, null);
			holder = new CommentViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.text = (TextView) convertView.findViewById(R.id.tvText);
			holder.date = (TextView) convertView.findViewById(R.id.tvDate);
			holder.label = (TextView) convertView.findViewById(R.id.tv_user_label);
			holder.worldTag = (TextView) convertView
					.findViewById(R.id.tv_world_tag);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// A new listener is set on every bind, because a recycled row would otherwise keep the
		// previous comment.
		holder.avatar.setOnClickListener(new AvatarClickListener(this, comment));

		// The avatar URL is requested at 40 by 40, and the placeholder shows until the image
		// loads.
		Glide.with(activity)
				.load(CommonUtils.transformImageUrlBySize(comment.getImgPath(),
						40.0F, 40.0F)).placeholder(R.drawable.default_circle_head_image_small)
				.centerCrop()
				.bitmapTransform(new AvatarTransformation(activity))
				.into(holder.avatar);

		holder.name.setText(comment.getNickName());
		// Both optional views are hidden first, so a recycled row never keeps the tag or label of
		// an earlier comment.
		holder.worldTag.setVisibility(View.GONE);
		holder.label.setVisibility(View.GONE);
		if (activity.getBindIid() == 1000L) {
			// The tag shows only for a comment whose interest id is set and differs from the bound
			// id; a null interest id hides it.
			if (comment.getIid() != null
					&& comment.getIid().longValue() != activity.getBindIid()) {
				holder.worldTag.setVisibility(View.VISIBLE);
				Drawable[] drawables = null;
				// A null role from AppApplication for the comment's interest gives the add style
				// and a click listener; otherwise the tag gets the added style and its listener is
				// cleared.
				if (AppApplication.getRoleByInterest(comment.getIid().longValue()) == null) {
					holder.worldTag
							.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
					holder.worldTag.setTextColor(activity.getResources()
							.getColor(R.color.world_tag));
					holder.worldTag.setText("关注‘" + comment.getIname() + "’");
					drawables = new Drawable[1];
					drawables[0] = activity.getResources().getDrawable(
							R.drawable.btn_add);
					drawables[0].setBounds(0, 0,
							drawables[0].getIntrinsicWidth(),
							drawables[0].getIntrinsicHeight());
					holder.worldTag.setOnClickListener(new TagClickListener(
							this, comment));
				} else {
					holder.worldTag
							.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
					holder.worldTag.setTextColor(activity.getResources()
							.getColor(R.color.white));
					holder.worldTag.setText("来自‘" + comment.getIname() + "’");
					holder.worldTag.setOnClickListener(null);
					drawables = new Drawable[1];
					drawables[0] = activity.getResources().getDrawable(
							R.drawable.btn_source);
					drawables[0].setBounds(0, 0,
							drawables[0].getIntrinsicWidth(),
							drawables[0].getIntrinsicHeight());
				}
				// Bounds were set on the icon above because setCompoundDrawables draws nothing
				// without them.
				holder.worldTag.setCompoundDrawables(drawables[0], null, null,
						null);
			} else {
				holder.worldTag.setVisibility(View.GONE);
			}
		} else {
			if (TextUtils.isEmpty(comment.getLabel())) {
				holder.label.setVisibility(View.GONE);
			} else {
				holder.label.setVisibility(View.VISIBLE);
				holder.label.setText(comment.getLabel());
			}
		}
		// A null or zero reply id means a plain comment; any other value formats the text with the
		// replied-to name and id.
		if (comment.getReplyId() == null || comment.getReplyId().longValue() == 0L) {
			holder.text.setText(comment.getComment());
		} else {
			holder.text.setText(EmojiUtils.formatReplyComment(
					comment.getComment(), comment.getReplyname(),
					comment.getReplyId().longValue()));
		}

		holder.date
				.setText(TimeFormat.formatRelativeDateTime(comment.getCtime().longValue()));
		return convertView;
	}
}
