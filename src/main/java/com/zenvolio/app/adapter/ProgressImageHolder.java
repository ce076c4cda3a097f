package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View holder for an image with progress bar, badge and title.
 */
class ProgressImageHolder extends FeedItemHolder {
    public ImageView image;
    public ProgressBar progressBar;
    public ImageView badgeImage;
    public TextView titleText;
}
