/*
 * Clears popup A's filter: it closes the popup, resets the adapter selection with true, removes
 * the module filter by passing null, and then disables the TextView passed in.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

class ThirdPopupConfirmClickListener implements View.OnClickListener {
	final OutdoorActivity activity;
	final TextView view;

	ThirdPopupConfirmClickListener(OutdoorActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.filterPopupA.dismiss();
		if (activity.filterAdapterA != null) {
			activity.filterAdapterA.resetSelection(true);
			activity.moduleFragment.filterBy((String) null);
		}
		view.setEnabled(false);
	}
}
