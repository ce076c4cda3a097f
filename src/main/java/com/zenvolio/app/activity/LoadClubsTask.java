/*
 * Loads the current role's cached clubs from ClubDbManager on a background thread, then fills
 * MyClubActivity's club list on the UI thread. The role comes from AppApplication.getUserRole for
 * the activity's bind id. Both outcomes end in activity.loadClubs: it is passed true when the
 * cache is null or empty, and false after the cached clubs have been shown.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.manager.ClubDbManager;

import java.util.List;

class LoadClubsTask extends
		AsyncTask<Object, Object, List<LocalClub>> {

	final MyClubActivity activity;

	LoadClubsTask(MyClubActivity activity) {
		this.activity = activity;
	}

	protected List<LocalClub> loadLocalClubs(Object... unused) {
		return ClubDbManager.getClubsByRid(AppApplication.getUserRole(
				activity.getBindIid()).getId());
	}

	protected void onClubsLoaded(List<LocalClub> clubs) {
		if (clubs == null || clubs.size() == 0) {
			activity.loadClubs(true);
		} else {
			// Cached clubs are appended; RolesClubListener later clears the list before adding
			// server results.
			activity.clubs.addAll(clubs);
			activity.adapter.notifyDataSetChanged();
			activity.loadClubs(false);
		}
	}

	@Override
	protected List<LocalClub> doInBackground(Object[] params) {
		return loadLocalClubs(params);
	}

	@Override
	protected void onPostExecute(List<LocalClub> localClubs) {
		onClubsLoaded(localClubs);
	}
}
