package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Chat row of a video: the cover, its length, the upload progress and the cancel button.
 */
class MediaProgressHolder extends FeedItemHolder {
    public ImageView imageView;
    public TextView videoLengthView;
    public ProgressBar progressBar;
    public ImageView cancelUploadView;
}
