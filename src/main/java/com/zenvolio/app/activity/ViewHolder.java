/*
 * Caches the four views of one collect row so that getView looks them up once per inflated row.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    ImageView avatarView;
    TextView nameView;
    LinearLayout contentLayout;
    TextView timeView;
}
