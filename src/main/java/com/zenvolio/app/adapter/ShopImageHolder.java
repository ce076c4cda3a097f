package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

 /**
  * View holder for a shop image with title, description and divider.
  */
 class ShopImageHolder extends FeedItemHolder {
     public ImageView image;
     public TextView titleText;
     public TextView descText;
     public View divider;
}
