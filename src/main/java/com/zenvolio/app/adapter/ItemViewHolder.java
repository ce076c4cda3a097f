/*
 * Declares public references to a feed row's root view, its cover and avatar images and four text
 * views; nothing here assigns them.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder extends FeedItemHolder {
    public View rootView;

    public ImageView coverImage;

    public TextView infoText;

    public TextView nameText;

    public TextView titleText;

    public TextView lookNumText;

    public ImageView avatarImage;
}
