package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Chat row of a picture: the image, the overlay and progress shown while it uploads.
 */
class ProgressImageHolder extends FeedItemHolder {
    public ImageView imageView;
    public ImageView overlayImageView;
    public ProgressBar uploadProgressBar;
    public TextView progressTextView;
}
