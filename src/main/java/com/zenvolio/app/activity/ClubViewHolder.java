/*
 * Holds a club row's avatar, name, member-count and location views so recycled rows skip the
 * lookups.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ClubViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView membersView;
    TextView locView;
}
