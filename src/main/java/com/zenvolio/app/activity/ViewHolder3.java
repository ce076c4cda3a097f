/*
 * Holds the name and avatar views of a RecommendRoleAdapter row, kept in the row's tag.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder3 {
    TextView nameView;
    ImageView avatarView;
}
