/*
 * Caches one group list row's icon, name and count views, so a recycled row skips findViewById.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GroupChatListViewHolder {

    ImageView iconView;
    TextView nameView;
    TextView countView;

    GroupChatListViewHolder() {
    }
}
