/*
 * Caches the five views of an item_base_like_list row so LikeListAdapter can refill recycled rows.
 */
package com.zenvolio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LikeViewHolder {
	public ImageView avatar;
	public TextView name;
	public TextView time;
	public TextView content;
	public ImageView sex;
}
