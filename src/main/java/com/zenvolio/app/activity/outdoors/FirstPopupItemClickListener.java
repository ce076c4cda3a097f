/*
 * Applies popup B's filter: it closes the popup and, when the adapter exists, filters the module
 * fragment by the adapter's current selection.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

class FirstPopupItemClickListener implements View.OnClickListener {
	final OutdoorActivity activity;

	FirstPopupItemClickListener(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.filterPopupB.dismiss();
		if (activity.filterAdapterB != null) {
			activity.moduleFragment.filterBy(activity.filterAdapterB
					.getSelection());
		}
	}
}
