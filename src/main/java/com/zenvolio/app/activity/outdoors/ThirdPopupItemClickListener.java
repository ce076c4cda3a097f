/*
 * Applies popup A's filter: it closes the popup and, when the adapter exists, filters the module
 * fragment by the adapter's current selection.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

class ThirdPopupItemClickListener implements View.OnClickListener {
	final OutdoorActivity activity;

	ThirdPopupItemClickListener(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.filterPopupA.dismiss();
		if (activity.filterAdapterA != null) {
			activity.moduleFragment.filterBy(activity.filterAdapterA
					.getSelection());
		}
	}
}
