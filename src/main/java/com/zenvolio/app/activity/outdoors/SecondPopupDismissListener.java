/*
 * When popup C closes, sets the navigation title back to the interest name of the current user's
 * role for the activity's bindIid.
 */
package com.zenvolio.app.activity.outdoors;

import android.widget.PopupWindow;

import com.zenvolio.app.app.AppApplication;

class SecondPopupDismissListener implements PopupWindow.OnDismissListener {
	final OutdoorActivity activity;

	SecondPopupDismissListener(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setNavigationTitle(AppApplication
				.getCurrentUserRole(activity.bindIid).getInterestName());
	}
}
