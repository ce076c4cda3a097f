/*
 * Holds the avatar and name views of one member row, so GroupMemberAdapter can reuse them from the
 * row tag instead of looking them up again.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder2 {

    private final GroupChatMemberListActivity activity;

    ImageView avatarView;
    TextView nameView;

    ViewHolder2(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }
}
