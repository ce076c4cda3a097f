/*
 * Empty dismiss listener set by TextButtonsDialog.show, so a back-key or outside-touch dismissal
 * leaves that dialog's field non-null.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class TextButtonsDismissListener implements DialogInterface.OnDismissListener {
	final TextButtonsDialog dialog;

	TextButtonsDismissListener(TextButtonsDialog textButtonsDialog) {
		this.dialog = textButtonsDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

	}
}
