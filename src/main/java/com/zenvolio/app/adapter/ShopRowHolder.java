package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

 /**
  * View holder for a shop row: image, texts, price with unit, and the dividers above and below.
  */
 class ShopRowHolder extends FeedItemHolder {
     public ImageView image;
     public TextView titleText;
     public TextView descText;
     public TextView priceText;
     public TextView unitText;
     public TextView dayText;
     public FrameLayout frame;
     public View topDivider, bottomDivider;
}
