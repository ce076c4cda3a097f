/*
 * Turns a tap on a comment row into a reply: it stores the comment as the activity's reply target
 * and calls prepareReply.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.util.CommonUtils;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final OutDoorCommentActivity activity;

	CommentItemClickListener(OutDoorCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view,
			final int position, long id) {
		Comment c = null;
		// Positions are offset by one leading row, or by two when imgPath is set; with imgPath
		// set, position 2 maps to comment 0. A tap outside the comments only hides the soft
		// keyboard.
		if (TextUtils.isEmpty(activity.imgPath)) {
			if (position - 1 < 0 || position - 1 >= activity.comments.size()) {
				CommonUtils.hideSoftInput(activity);
				return;
			}
			c = activity.comments.get(position - 1);
		} else if (activity.comments.size() > position - 2
				&& position - 2 >= 0) {
			c = activity.comments.get(position - 2);
		} else {
			CommonUtils.hideSoftInput(activity);
			return;
		}
		activity.replyTo = c;
		activity.prepareReply();
	}
}
