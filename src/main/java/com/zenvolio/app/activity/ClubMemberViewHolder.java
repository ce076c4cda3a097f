package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches row views for ClubMemberAdapter.
 */
class ClubMemberViewHolder {

    ImageView avatarView;
    TextView nameText;
    TextView roleText;
    TextView kickText;
}
