/*
 * Caches the seven views of an item_nearby_friends row so NearbyFriendsAdapter can refill recycled
 * rows without lookups.
 */
package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearbyFriendViewHolder {
	public ImageView avatar;
	public TextView name;
	public TextView friendFlag;
	public TextView label;
	public TextView distance;

    public TextView content;

    public ImageView sex;
}
