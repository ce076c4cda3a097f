/*
 * Holds the views of one item_feed_message row. FeedNotifyAdapter fills the fields right after
 * inflating and keeps the holder in the row's tag.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FeedNotifyViewHolder {
    ImageView image;
    ImageView notifyIcon;
    TextView contentText;
    TextView desText;
    TextView nameText;
    TextView timeText;
    View videoIcon;

    FeedNotifyViewHolder() {
    }
}
