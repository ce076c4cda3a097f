/*
 * Handles tapping an interest on ScanInterestInfoActivity. If the user's role for bindIid already
 * belongs to this interest, it only shows an already-in-club toast. Otherwise it looks up the role
 * by interest name and, when one exists, finishes with it. When no role matches, nothing happens.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.Interest;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;

class InterestJoinClickListener implements View.OnClickListener {

	final ScanInterestInfoActivity activity;
	final Interest interest;

	InterestJoinClickListener(ScanInterestInfoActivity activity, Interest interest) {
		this.activity = activity;
		this.interest = interest;
	}

	@Override
	public void onClick(View v) {
		if (AppApplication.getUserRole(activity.bindIid).getInterestId().longValue()==interest.getIid().longValue()){
			CommonUtils.showToast(activity, "已经在该社团");
		}else {
			UserRole userRole= AppApplication.getRoleByInterestName(interest.getIname());
			if (userRole != null) {
				activity.finishWithRole(AppApplication.getRoleByInterestName(interest.getIname()));
			}
		}
	}
}
