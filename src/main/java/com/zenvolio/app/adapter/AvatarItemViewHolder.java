package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;

/**
 * Feed item holder that adds avatar, name, time and a divider view.
 */
class AvatarItemViewHolder extends FeedItemHolder {
	public CircleImageView avatarView;
	public TextView nameView;
	public TextView timeView;
	// 分隔线
	public View divider;
}
