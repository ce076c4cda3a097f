/*
 * Dismisses the TextButtonsDialog it was built with when its button is clicked, closing the dialog
 * and leaving MyClubActivity as it was.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClubSelectListener implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;

	CancelClubSelectListener(MyClubActivity activity,
			TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
