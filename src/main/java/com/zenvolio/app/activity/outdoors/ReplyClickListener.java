/*
 * Handles the reply item of the long-press dialog: it puts the commenter's nickname in the input
 * hint, stores the comment as the reply target and closes the dialog. Unlike a row tap, it does
 * not call prepareReply.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class ReplyClickListener implements View.OnClickListener {
	final CommentItemLongClickListener outer;
	final Comment comment;
	final ListDialogBuilder dialog;

	ReplyClickListener(CommentItemLongClickListener outer, Comment comment,
			ListDialogBuilder dialog) {
		this.outer = outer;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		outer.activity.commentInput.setHint("回复" + comment.getNickName() + ":");
		outer.activity.replyTo = comment;
		dialog.dismiss();
	}
}
