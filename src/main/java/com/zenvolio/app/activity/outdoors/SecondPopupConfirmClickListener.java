/*
 * Clears popup C's filter: it closes the popup, resets the adapter selection with true, removes
 * the module filter by passing null, and then disables the TextView passed in.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

class SecondPopupConfirmClickListener implements View.OnClickListener {
	final OutdoorActivity activity;
	final TextView view;

	SecondPopupConfirmClickListener(OutdoorActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.filterPopupC.dismiss();
		if (activity.filterAdapterC != null) {
			activity.filterAdapterC.resetSelection(true);
			activity.moduleFragment.filterBy((String) null);
		}
		view.setEnabled(false);
	}
}
