/*
 * Handles the delete item of the long-press dialog by opening a confirmation dialog. Its cancel
 * and confirm buttons get listeners that reach the comment through this object.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteClickListener implements View.OnClickListener {
	final CommentItemLongClickListener outer;
	final Comment comment;
	final ListDialogBuilder dialog;

	DeleteClickListener(CommentItemLongClickListener outer, Comment comment,
			ListDialogBuilder dialog) {
		this.outer = outer;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		final TextButtonsDialog deleteDialog = new TextButtonsDialog()
				.show(outer.activity);
		deleteDialog.setTitleText("删除此评论？");
		deleteDialog.addTextButton("取消", new CancelDeleteClickListener(this,
				deleteDialog));
		deleteDialog.addTextButton("确定", new ConfirmDeleteClickListener(this,
				deleteDialog));
		// The action dialog closes only after the confirmation dialog has been shown and filled.
		dialog.dismiss();
	}
}
