/*
 * Caches the child views of one video row so getView can rebind a recycled row without repeated
 * findViewById lookups.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class VideoItemViewHolder {
    ImageView coverImage;
    TextView titleView;
    TextView viewerCountView;
    TextView playerNameView;
    ImageView playerHeadView;
    TextView addressView;
    TextView timeView;
}
