/*
 * Closes popup C on any touch while it is showing, resets its selection with false, and sets the
 * popup field to null.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.MotionEvent;
import android.view.View;

class SecondPopupTouchListener implements View.OnTouchListener {
	final OutdoorActivity activity;

	SecondPopupTouchListener(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.filterPopupC != null && activity.filterPopupC.isShowing()) {
			if (activity.filterAdapterC != null) {
				activity.filterAdapterC.resetSelection(false);
			}
			activity.filterPopupC.dismiss();
			activity.filterPopupC = null;
		}
		// Returns false so the touch still reaches the view's own handling.
		return false;
	}
}
