/*
 * Package-private holder of four TextView and two ImageView references, with no logic of its own.
 */
package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 class ContactHolder {
     TextView titleText;
     ImageView avatar;
     TextView nameText;
     TextView labelText;
     TextView newFriendTip;
     ImageView checkBox;
}
