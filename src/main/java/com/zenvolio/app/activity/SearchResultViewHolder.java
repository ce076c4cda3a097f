/*
 * Holds a row's avatar, name and content views for reuse by getView.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView contentView;
}
