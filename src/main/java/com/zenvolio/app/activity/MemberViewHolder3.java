/*
 * Holds the four views of one member row, so MemberListAdapter avoids repeated findViewById calls.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder3 {

    ImageView avatar;
    TextView nameText;
    TextView tipText;
    ImageView checkIcon;
}
