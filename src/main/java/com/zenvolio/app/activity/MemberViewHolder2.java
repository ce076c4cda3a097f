/*
 * Caches a member row's avatar, name, tip and check views, so recycled rows skip findViewById.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder2 {

    ImageView avatarView;
    TextView nameView;
    TextView tipView;
    ImageView checkView;

    MemberViewHolder2() {
    }
}
