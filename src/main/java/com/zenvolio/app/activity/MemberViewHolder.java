/*
 * Caches the avatar, name, kick button and role header views of one member row.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder {
    ImageView avatar;
    TextView name;
    TextView kickButton;
    TextView roleType;
}
