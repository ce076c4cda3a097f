package com.zenvolio.app.adapter;

import android.widget.TextView;

 /**
  * View holder that has only a title text.
  */
 class TextOnlyHolder extends FeedItemHolder {
     public TextView titleText;
}
