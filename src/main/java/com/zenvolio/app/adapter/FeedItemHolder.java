package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views every chat message row has: send time, multi-select check, sender avatar, sending and
 * failure marks, sender nickname and label.
 */
class FeedItemHolder {
    public TextView sendTimeView;
    public ImageView checkView;
    public ImageView avatarView;
    public View sendingView;
    public View failureView;
    public TextView nickNameView;
    public TextView senderLabelView;
}
