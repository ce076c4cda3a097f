/*
 * Confirms deletion: it closes the confirmation dialog, then asks the comment activity, reached
 * through the delete and long-click listeners, to delete the chosen comment.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final DeleteClickListener outer;
	final TextButtonsDialog dialog;

	ConfirmDeleteClickListener(DeleteClickListener outer, TextButtonsDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		outer.outer.activity.deleteComment(outer.comment);
	}
}
