package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Chat row of a shared feed post: its image, author, type, title and text.
 */
class FeedHolder extends FeedItemHolder {
    public ImageView imageView;
    public ImageView senderAvatarView;
    public TextView senderNameView;
    public TextView typeView;
    public TextView titleView;
    public TextView contentView;
    public View contentBody;
}
