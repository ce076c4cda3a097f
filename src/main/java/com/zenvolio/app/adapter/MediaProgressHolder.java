package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

 /**
  * View holder for media with title, progress bar and badge.
  */
 class MediaProgressHolder extends FeedItemHolder {
     public ImageView image;
     public TextView titleText;
     public ProgressBar progressBar;
     public ImageView badgeImage;
}
