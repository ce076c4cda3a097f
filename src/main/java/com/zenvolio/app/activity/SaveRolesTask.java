/*
 * Stores newly created roles in the background. Each role id is marked true in preferences and the
 * listener's avatarUrl is saved. The roles and avatars are then added to AppApplication, and the
 * first role becomes the current one.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RolesV2CreateResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class SaveRolesTask extends AsyncTask<Object, Object, Object> {

	final RolesCreateResponseListener listener;
	final RolesV2CreateResponse response;

	SaveRolesTask(RolesCreateResponseListener listener, RolesV2CreateResponse response) {
		this.listener = listener;
		this.response = response;
	}

	@Override
	protected Object doInBackground(Object... params) {
		List<UserRole> userRoles = response.getRolesList();
		if (userRoles != null) {
			for (UserRole userRole : userRoles) {
				PreferenceUtil.putBoolean("" + userRole.getId(), true);
			}
		}
		PreferenceUtil.putString("avatar_url",
				listener.avatarUrl);
		AppApplication.addRoles(userRoles);
		AppApplication.setAvatars(response.getAvatars());
		// The first role becomes active, so a null or empty role list throws here.
		AppApplication.switchRole(userRoles.get(0), false);
		return null;
	}

	@Override
	protected void onPostExecute(Object object) {
	}
}
