/*
 * Shows an action dialog when a comment row is long-pressed: reply and copy for every comment, and
 * delete only for the current user's own comment.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final OutDoorCommentActivity activity;

	CommentItemLongClickListener(OutDoorCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Comment c = null;
		// The offsets match CommentItemClickListener: one when imgPath is empty, two otherwise. An
		// out-of-range position still returns true, so the press is consumed without a dialog.
		if (TextUtils.isEmpty(activity.imgPath)) {
			if (position - 1 < 0 || position - 1 >= activity.comments.size())
				return true;
			c = activity.comments.get(position - 1);
		} else if (activity.comments.size() > position - 2
				&& position - 2 >= 0) {
			c = activity.comments.get(position - 2);
		} else {
			return true;
		}
		final Comment comment = c;
		final ListDialogBuilder dialog = new ListDialogBuilder().show(activity);
		dialog.addItem("回复", new ReplyClickListener(this, comment, dialog));
		dialog.addItem("复制", new CopyClickListener(this, comment, dialog));
		// Delete is added only when the comment's role id equals the id of the current user's role
		// for bindIid.
		if (comment.getRoleId().longValue() == AppApplication
				.getCurrentUserRole(activity.bindIid).getId().longValue())
			dialog.addItem("删除", new DeleteClickListener(this, comment, dialog));
		return true;
	}
}
