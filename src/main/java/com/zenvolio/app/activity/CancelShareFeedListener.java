/*
 * Closes the given TextButtonsDialog when its button is clicked, so the feed share is dropped and
 * MyClubActivity stays open.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelShareFeedListener implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;

	CancelShareFeedListener(MyClubActivity activity,
			TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
