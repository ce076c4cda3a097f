package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache for a feed item row.
 */
class FeedItemHolder {
	public ImageView avatar;
	public TextView name;
	public TextView time;
	public View contentLayout;
    public View footerLayout;
    public TextView distance;

	public ImageView sex;
}
