package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Chat row of a card with image, title and description (location, news, card).
 */
class TextImageHolder extends FeedItemHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView descView;
    public View contentBody;
}
