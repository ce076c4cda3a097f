package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.TextView;

 /**
  * View holder for two texts and a divider; it does not extend FeedItemHolder.
  */
 class TextPairHolder {
     public TextView titleText;
     public TextView subtitleText;
     public View divider;
}
