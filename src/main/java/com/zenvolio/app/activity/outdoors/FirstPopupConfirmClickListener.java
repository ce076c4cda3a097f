/*
 * Clears popup B's filter: it closes the popup, resets the adapter selection with true, removes
 * the module filter by passing null, and then disables the TextView passed in.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

class FirstPopupConfirmClickListener implements View.OnClickListener {
	final OutdoorActivity activity;
	final TextView view;

	FirstPopupConfirmClickListener(OutdoorActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.filterPopupB.dismiss();
		if (activity.filterAdapterB != null) {
			activity.filterAdapterB.resetSelection(true);
			activity.moduleFragment.filterBy((String) null);
		}
		view.setEnabled(false);
	}
}
