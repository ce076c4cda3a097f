/*
 * Dismisses the permission dialog when the 否 (No) button that CreateClubVerifyListener attaches it
 * to is clicked; nothing else happens.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelVerifyListener implements View.OnClickListener {

	final CreateClubVerifyListener parent;
	final TextButtonsDialog dialog;

	CancelVerifyListener(CreateClubVerifyListener parent,
			TextButtonsDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
