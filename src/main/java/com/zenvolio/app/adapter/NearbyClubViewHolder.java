/*
 * Caches the six views of an item_clubs_nearby row so NearbyClubAdapter can refill recycled rows
 * without lookups.
 */
package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearbyClubViewHolder {
	public ImageView avatar;
	public TextView name;

	public TextView memberCount;
    public TextView distance;

    public TextView address;

    public TextView subject;
}
