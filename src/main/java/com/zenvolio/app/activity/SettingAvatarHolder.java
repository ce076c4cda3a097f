/*
 * Caches the avatar, name and kick-icon views of one settings-grid cell; GroupMemberSettingAdapter
 * stores it as the view tag so recycled cells skip lookups.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SettingAvatarHolder {

    final GroupChatSettingActivity activity;
    SettingAvatarHolder(GroupChatSettingActivity activity){
        this.activity = activity;
    }
    ImageView avatar;
    TextView nameText;
    ImageView kickIcon;
}
