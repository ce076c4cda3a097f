/*
 * Holds the child views of one conversation row, so MessageAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.zenvolio.app.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView interestNameText;
    ImageView statusIcon;
    TextView newMessageTipText;
    ImageView redDot;
    ImageView clubLogo;
    TextView userLabelText;
    /**
     * itemLayout is the row's root view itself, and its background marks pinned conversations.
     */
    RelativeLayout itemLayout;
}
