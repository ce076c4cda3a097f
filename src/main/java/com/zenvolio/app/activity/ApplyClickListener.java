/*
 * On click, asks ScanRoleInfoActivity.joinRoleIfReady to join the scanned role's interest, using
 * fields of scanInfo and the nickname of the user's role for bindIid.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;

class ApplyClickListener implements View.OnClickListener {

	final ScanRoleInfoActivity activity;

	ApplyClickListener(ScanRoleInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.joinRoleIfReady(activity.scanInfo.getInterestId()
				.longValue(), "", activity.scanInfo
				.getOperateType().intValue(), activity.scanInfo
				.getId().longValue(), AppApplication
				.getUserRole(activity.bindIid).getNickname());
	}
}
