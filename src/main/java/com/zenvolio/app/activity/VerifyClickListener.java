/*
 * Opens VerifyActivity for the scanned role's id with request code 1111, so ScanRoleInfoActivity
 * receives the outcome in onActivityResult under that code.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

class VerifyClickListener implements View.OnClickListener {

	final ScanRoleInfoActivity activity;

	VerifyClickListener(ScanRoleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VerifyActivity.class);
		intent.putExtra("role_id", activity.scanInfo.getId());
		activity.startActivityForResult(intent, 1111);
	}
}
