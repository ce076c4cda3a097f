package com.zenvolio.app.adapter;

import android.widget.TextView;

/**
 * Chat row of a text message.
 */
class TextOnlyHolder extends FeedItemHolder {
    public TextView contentView;
}
