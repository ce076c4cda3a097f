/*
 * Copies the comment's text to the clipboard from the long-press dialog, then closes that dialog.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

class CopyClickListener implements View.OnClickListener {
	final CommentItemLongClickListener outer;
	final Comment comment;
	final ListDialogBuilder dialog;

	CopyClickListener(CommentItemLongClickListener outer, Comment comment,
			ListDialogBuilder dialog) {
		this.outer = outer;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The second argument is the has_copy_comment string, which is read through the
		// application context rather than through an activity.
		CommonUtils.copyToClipboard(comment.getComment(), AppApplication
				.getAppContext().getString(R.string.has_copy_comment));
		dialog.dismiss();
	}
}
