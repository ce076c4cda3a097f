/*
 * Handles the cancel button of the delete-confirmation dialog by closing that dialog only, so the
 * comment stays and the comment activity is not called.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDeleteClickListener implements View.OnClickListener {
	final DeleteClickListener outer;
	final TextButtonsDialog dialog;

	CancelDeleteClickListener(DeleteClickListener outer, TextButtonsDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
