/*
 * Plain holder of a comment row's views, adding a container and a badge image to the avatar and
 * text fields.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;

class CommentViewHolderBase {

    View container;
    CircleImageView avatarView;
    ImageView badgeView;
    TextView nameView;
    TextView contentView;
    TextView dateView;
    TextView titleView;
}
