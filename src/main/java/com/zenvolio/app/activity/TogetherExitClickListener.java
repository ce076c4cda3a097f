/*
 * Dismisses the activity's dialog and then finishes the activity, so the screen closes along with
 * its dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;

class TogetherExitClickListener implements View.OnClickListener {

	final PublishTogertherActivity activity;

	TogetherExitClickListener(PublishTogertherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finish();
	}
}
