/*
 * Caches a comment row's child views so recycled rows skip findViewById.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentItemHolder {

    ImageView avatarView;
    TextView nameView;
    TextView contentView;
    TextView dateView;
    TextView titleView;
}
