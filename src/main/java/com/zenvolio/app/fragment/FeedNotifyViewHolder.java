package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

/**
 * Holds the views of one notification row so they are looked up only once per item view.
 */
class FeedNotifyViewHolder {

  TextView timeView;//time
  TextView titleView;//title
  TextView typeView;//type
  TextView runStateText;//is_run
  ImageView imageView;//image
  TextView hintView;//hint
  ImageView runStateIcon;//is_run
  LinearLayout runStateLayout;//linear
  /**
   * Every id must exist in the inflated layout, or the matching field stays null.
   */
  public FeedNotifyViewHolder(View itemView)
  {
    this.timeView = ((TextView)itemView.findViewById(R.id.time));
    this.runStateIcon = ((ImageView)itemView.findViewById(R.id.iv_is_run));
    imageView = ((ImageView)itemView.findViewById(R.id.imageview));
    this.runStateText = ((TextView)itemView.findViewById(R.id.tv_is_run));
    this.titleView = ((TextView)itemView.findViewById(R.id.title));
    this.typeView = ((TextView)itemView.findViewById(R.id.type));
    this.hintView = ((TextView)itemView.findViewById(R.id.hint));
    this.runStateLayout = ((LinearLayout)itemView.findViewById(R.id.ll_is_run));
  }
}
