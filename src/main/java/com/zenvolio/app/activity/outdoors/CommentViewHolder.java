/*
 * Caches the child views of one comment row and is stored as that row's tag by CommentAdapter.
 */
package com.zenvolio.app.activity.outdoors;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	ImageView avatar;
	TextView name;
	TextView text;
	TextView date;
	TextView label;
	TextView worldTag;
}
