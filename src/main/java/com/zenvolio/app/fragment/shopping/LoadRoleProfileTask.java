/*
 * Shows a cached profile first and then requests a fresh one. In the background it reads the
 * cached JSON for the current user role, by roleId or by nickname. On the main thread a cached
 * copy is parsed and passed to fillProfile, and loadProfile runs in both cases.
 */
package com.zenvolio.app.fragment.shopping;

import android.os.AsyncTask;

import com.garvarel.api.response.RolesProfileResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.RoleProfileManager;
import com.zenvolio.app.util.JsonUtils;

class LoadRoleProfileTask
		extends AsyncTask<Object, Integer, String> {

	final RoleProfileFragment fragment;

	LoadRoleProfileTask(RoleProfileFragment fragment) {
		this.fragment = fragment;
	}

	protected String loadInBackground(Object... args) {
		String result;
		if (this.fragment.roleId > 0) {
			result = RoleProfileManager
					.getRoleProfileStr(
							AppApplication.getCurrentUserRole(
									this.fragment.activity
											.getBindIid())
									.getId(),
							this.fragment.roleId);
		} else {
			// Without a positive roleId the lookup goes by the nickname.
			result = RoleProfileManager
					.getRoleProfileStrByNickName(
							AppApplication.getCurrentUserRole(
									this.fragment.activity
											.getBindIid())
									.getId(),
							this.fragment.nickname);
		}

		return result;
	}

	protected void applyResult(String json) {
		if (json != null) {
			RolesProfileResponse r = JsonUtils.fromJson(
					json, RolesProfileResponse.class);
			this.fragment.fillProfile(r);
		}

		// The last argument tells loadProfile whether cached content is already shown: a cache hit
		// calls fillProfile and then loadProfile with false, and a miss calls only loadProfile
		// with true.
		if (json != null)
			this.fragment.loadProfile(
					this.fragment.roleId,
					this.fragment.nickname, false);
		else
			this.fragment.loadProfile(
					this.fragment.roleId,
					this.fragment.nickname, true);
	}

	@Override
	protected String doInBackground(Object... params) {
		return loadInBackground(params);
	}

	@Override
	protected void onPostExecute(String result) {
		applyResult(result);
	}

}
