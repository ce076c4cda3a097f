/*
 * Closes popup A on any touch while it is showing, resets its selection with false, and sets the
 * popup field to null.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.MotionEvent;
import android.view.View;

class ThirdPopupTouchListener implements View.OnTouchListener {
	final OutdoorActivity activity;

	ThirdPopupTouchListener(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.filterPopupA != null && activity.filterPopupA.isShowing()) {
			if (activity.filterAdapterA != null) {
				activity.filterAdapterA.resetSelection(false);
			}
			activity.filterPopupA.dismiss();
			activity.filterPopupA = null;
		}
		// Returns false so the touch still reaches the view's own handling.
		return false;
	}
}
