/*
 * Holds the child views of one feed detail row, found once per row view and read by
 * FeedDetailAdapter's bind methods. Which fields are set depends on the view type passed in;
 * fields for other types stay null, and types 4 and 5 set none. For type 0 the row view itself is
 * the liker container, and image rows reuse the avatar field for their image.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.CollapsibleTextView;
import com.zenvolio.app880.R;

class FeedDetailViewHolder {

    CollapsibleTextView collapsibleText;
    TextView contentText;
    TextView nameText;
    TextView timeText;
    LinearLayout likerContainer;
    ImageView avatar;

    public FeedDetailViewHolder(View layout, int viewType) {
        switch (viewType) {
            case 0:
                likerContainer = (LinearLayout) layout;
                break;
            case 1:
                avatar = (ImageView) layout.findViewById(R.id.ivAvatar);
                nameText = (TextView) layout.findViewById(R.id.tvName);
                timeText = (TextView) layout.findViewById(R.id.tvTime);
                contentText = (TextView) layout.findViewById(R.id.tvContent);
                break;
            case 2:
                avatar = (ImageView) layout.findViewById(R.id.imageView);
                break;
            case 3:
                collapsibleText = (CollapsibleTextView) layout.findViewById(R.id.tvText);
                break;
        }
    }
}
