/*
 * Loads modules for the outdoor screen. The background step filters the current role's interest
 * modules into the activity, and the main-thread step gives moduleList to moduleFragment and
 * places that fragment in the container.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;

class LoadModulesTask extends AsyncTask<Object, Object, Object> {
	final OutdoorActivity activity;

	LoadModulesTask(OutdoorActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		activity.filterModules(AppApplication.getCurrentUserRole(
				activity.bindIid).getInterest().getModules());
		return null;
	}

	@Override
	protected void onPostExecute(Object o) {
		super.onPostExecute(o);
		activity.moduleFragment.setModules(activity.moduleList);
		// commitAllowingStateLoss lets the fragment swap run even if the activity state was saved
		// during loading.
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, activity.moduleFragment, "new InformationFragment()")
				.commitAllowingStateLoss();
	}

}
