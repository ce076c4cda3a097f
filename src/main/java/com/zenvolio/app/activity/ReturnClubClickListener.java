/*
 * Returns the chosen club to the caller: it closes the dialog, puts the club in the "club" extra
 * as a JSON string with RESULT_OK, and finishes MyClubActivity, so the caller receives it in
 * onActivityResult.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnClubClickListener implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;
	final LocalClub club;

	ReturnClubClickListener(MyClubActivity activity,
			TextButtonsDialog dialog, LocalClub club) {
		this.activity = activity;
		this.dialog = dialog;
		this.club = club;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		Intent result = new Intent();
		// The club is sent as a JSON string, and the receiver parses it back into an object.
		result.putExtra("club", JsonUtils.toJson(club));
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
