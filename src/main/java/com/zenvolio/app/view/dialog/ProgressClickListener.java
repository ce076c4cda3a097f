/*
 * Registered on WriteRecommWordsDialog's progress overlay in initViews; it keeps the dialog
 * reference but its handler never reads it.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;

class ProgressClickListener implements View.OnClickListener {
	final WriteRecommWordsDialog dialog;

	ProgressClickListener(WriteRecommWordsDialog writeRecommWordsDialog) {
		this.dialog = writeRecommWordsDialog;
	}

	@Override
	public void onClick(View v) {
		// Consumes clicks on the progress overlay.
	}
}
