/*
 * Dismisses the activity's dialog and keeps the activity open; dialog must be non-null when
 * clicked.
 */
package com.zenvolio.app.activity;

import android.view.View;

class TogetherCancelClickListener implements View.OnClickListener {

	final PublishTogertherActivity activity;

	TogetherCancelClickListener(PublishTogertherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
