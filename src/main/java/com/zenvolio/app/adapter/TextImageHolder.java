package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a title, an image, a description and a divider.
 */
class TextImageHolder extends FeedItemHolder {
    public TextView titleText;
    public ImageView image;
    public TextView descText;
     public View divider;
}
