package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Chat row of an operation card: its image, logo and detail text.
 */
class ImageTextHolder extends FeedItemHolder {
    public ImageView imageView;
    public ImageView logoView;
    public TextView detailView;
}
