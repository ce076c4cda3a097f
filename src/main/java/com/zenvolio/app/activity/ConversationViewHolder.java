package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches row views for ChooseConversationAdapter.
 */
class ConversationViewHolder {
    TextView nameText;
    ImageView avatarView;
    TextView countText;
}
