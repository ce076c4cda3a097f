package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder with two images and one label.
 */
class ImageTextHolder extends FeedItemHolder {
    public ImageView leftImage, rightImage;
    public TextView label;
}
