package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;

/**
 * Chat row of a contact card: the card's avatar, name and label.
 */
class AvatarItemViewHolder extends FeedItemHolder {
    public CircleImageView cardAvatarView;
    public TextView cardNameView;
    public TextView userLabelView;
    public View contentBody;
}
