/*
 * Writes one LocalRoleProfile through RoleProfileManager on an AsyncTask background thread,
 * keeping the database write off the main thread. No result or callback returns to the fragment,
 * which is stored but never read.
 */
package com.zenvolio.app.fragment.shopping;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.manager.RoleProfileManager;

class SaveRoleProfileTask
		extends AsyncTask<Object, Void, Void> {

	final LocalRoleProfile profile;
	final RoleProfileFragment fragment;

	SaveRoleProfileTask(RoleProfileFragment fragment,
			LocalRoleProfile profile) {
		this.fragment = fragment;
		this.profile = profile;
	}

	protected Void runTask(Object... args) {
		RoleProfileManager.saveRoleProfile(profile);
		return null;
	}

	@Override
	protected Void doInBackground(Object... args) {
		return runTask(args);
	}
}
