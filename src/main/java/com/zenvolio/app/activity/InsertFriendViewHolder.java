/*
 * Caches a contact row's avatar and name views so that recycled rows skip findViewById.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class InsertFriendViewHolder {
    ImageView avatarView;
    TextView nameView;
}
