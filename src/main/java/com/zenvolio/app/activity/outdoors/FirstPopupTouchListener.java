/*
 * Closes popup B on any touch while it is showing, resets its selection with false, and sets the
 * popup field to null.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.MotionEvent;
import android.view.View;

class FirstPopupTouchListener implements View.OnTouchListener {
	final OutdoorActivity activity;

	FirstPopupTouchListener(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.filterPopupB != null && activity.filterPopupB.isShowing()) {
			if (activity.filterAdapterB != null) {
				activity.filterAdapterB.resetSelection(false);
			}
			activity.filterPopupB.dismiss();
			activity.filterPopupB = null;
		}
		// Returns false so the touch still reaches the view's own handling.
		return false;
	}
}
