/*
 * Caches the four child views of a contact search row so recycled rows skip the lookups.
 */
package com.zenvolio.app.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    ImageView avatarView;
    ImageView checkView;
    TextView labelView;
    TextView nameView;
}
