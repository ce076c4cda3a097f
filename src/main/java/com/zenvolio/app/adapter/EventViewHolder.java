/*
 * Caches the child views of one event row so EventAdapter.getView looks them up once per inflated
 * view. The constructor stores the holder as the item view's tag, which is how getView finds it
 * again when a view is recycled.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app880.R;

public class EventViewHolder {
	final EventAdapter adapter;
	public final TextView themeText;
	public final TextView startTimeText;
	public final TextView contentText;
	public final TextView priceText;
	public final TextView numberText;
	public final ImageView bgImage;
	public final TextView likeNumText;
	public final TextView watchNumText;
	public final TagListView tagListView;
	public final TextView worldTagText;
	public final TextView firstTagText;
	public final View itemView;

	public EventViewHolder(EventAdapter adapter, View itemView) {
		this.adapter = adapter;
		themeText = (TextView) itemView.findViewById(R.id.event_theme);
		startTimeText = (TextView) itemView.findViewById(R.id.event_starttime);
		contentText = (TextView) itemView.findViewById(R.id.event_content);
		priceText = (TextView) itemView.findViewById(R.id.event_price);
		numberText = (TextView) itemView.findViewById(R.id.event_number);
		likeNumText = (TextView) itemView.findViewById(R.id.event_like_num);
		bgImage = (ImageView) itemView.findViewById(R.id.bg_layout);
		watchNumText = (TextView) itemView.findViewById(R.id.tv_watch_num);
		tagListView = (TagListView) itemView.findViewById(R.id.tagview);
		worldTagText = (TextView) itemView.findViewById(R.id.tv_world_tag);
		firstTagText = (TextView) itemView
				.findViewById(R.id.tv_activity_first_tag);
		// Recycling depends on this: getView casts getTag() back to EventViewHolder for any
		// convertView it receives.
		itemView.setTag(this);

		this.itemView = itemView;
	}

}
