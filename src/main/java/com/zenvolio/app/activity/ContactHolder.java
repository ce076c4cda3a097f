/*
 * Groups the avatar view and three text views of one contact list row.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ContactHolder  {
    ImageView avatarView;
    TextView nameView, timeView, subtitleView;

    ContactHolder() {
    }
}
