/*
 * Holds the views of one notification list row. Each view is looked up once by id from the row's
 * root view and kept in a field for later binding.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

class FeedNotifyViewHolder {

  TextView time;//time
  TextView title;//title
  TextView type;//type
  TextView runText;//is_run
  ImageView image;//image
  TextView hint;//hint
  ImageView runIcon;//is_run
  LinearLayout runLayout;//linear
  /**
   * Each lookup is cast straight to its view type, so the layout must use a matching type for
   * every id or the cast fails. A missing id leaves the field null.
   */
  public FeedNotifyViewHolder(View itemView)
  {
    this.time = ((TextView)itemView.findViewById(R.id.time));
    this.runIcon = ((ImageView)itemView.findViewById(R.id.iv_is_run));
    image = ((ImageView)itemView.findViewById(R.id.imageview));
    this.runText = ((TextView)itemView.findViewById(R.id.tv_is_run));
    this.title = ((TextView)itemView.findViewById(R.id.title));
    this.type = ((TextView)itemView.findViewById(R.id.type));
    this.hint = ((TextView)itemView.findViewById(R.id.hint));
    this.runLayout = ((LinearLayout)itemView.findViewById(R.id.ll_is_run));
  }
}
