/*
 * Caches a phone contact row's views so that recycled rows skip findViewById.
 */
package com.zenvolio.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PhoneContactViewHolder {
    TextView nameView;
    TextView phoneView;
    TextView titleView;
    ImageView chooseView;
}
