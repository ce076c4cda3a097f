/*
 * Holds the header, name, phone and check-icon views of one contact row.
 */
package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    TextView titleText;
	TextView contactName;
    TextView contactPhone;
    ImageView chooseIcon;
}
