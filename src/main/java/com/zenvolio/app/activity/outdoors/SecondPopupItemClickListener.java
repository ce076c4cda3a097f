/*
 * Applies popup C's filter: it closes the popup and, when the adapter exists, filters the module
 * fragment by the adapter's current selection.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

class SecondPopupItemClickListener implements View.OnClickListener {
	final OutdoorActivity activity;

	SecondPopupItemClickListener(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.filterPopupC.dismiss();
		if (activity.filterAdapterC != null) {
			activity.moduleFragment.filterBy(activity.filterAdapterC
					.getSelection());
		}
	}
}
