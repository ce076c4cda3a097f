/*
 * Works like VerifyClickListener, but also passes what getRoleIdByInterestId returns for the
 * scanned interest as "interest_id". Both listeners use request code 1111, so their results arrive
 * under one code.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;

class VerifyInterestClickListener implements View.OnClickListener {

	final ScanRoleInfoActivity activity;
	VerifyInterestClickListener(ScanRoleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VerifyActivity.class);
		intent.putExtra("role_id", activity.scanInfo.getId());
		intent.putExtra("interest_id", AppApplication.getRoleIdByInterestId(activity.scanInfo.getInterestId()
				.longValue()));
		activity.startActivityForResult(intent, 1111);
	}
}
