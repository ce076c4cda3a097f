/*
 * On click, passes the id, name and operate type of the Interest captured at construction to
 * ScanInterestInfoActivity.joinIfReady.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.Interest;

class InterestClickListener implements View.OnClickListener {

	final ScanInterestInfoActivity activity;
	final Interest interest;

	InterestClickListener(ScanInterestInfoActivity activity, Interest interest) {
		this.activity = activity;
		this.interest = interest;
	}
	@Override
	public void onClick(View v) {
		activity.joinIfReady(interest.getIid(), interest.getIname(), interest.getOperateType());
	}
}
