/*
 * Dismiss listener set by SingleChoiceDialog.show. Its handler is empty, so closing the popup
 * changes none of that dialog's fields.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class SingleChoiceDismissListener implements DialogInterface.OnDismissListener {
	final SingleChoiceDialog dialog;

	SingleChoiceDismissListener(SingleChoiceDialog singleChoiceDialog) {
		this.dialog = singleChoiceDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

	}
}
