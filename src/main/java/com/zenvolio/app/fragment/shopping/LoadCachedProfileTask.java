/*
 * Reads a cached profile JSON string off the main thread. If one exists, it passes the string to
 * applyEditedProfile together with the fragment's current identity fields and the numbers and
 * extra value given at construction. The lookup is scoped to the current user role bound to the
 * activity's iid, and it goes by roleId when that is positive and by the stored key otherwise.
 */
package com.zenvolio.app.fragment.shopping;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.RoleProfileManager;

class LoadCachedProfileTask
		extends AsyncTask<Object, Integer, String> {

	final String key;
	final int numberB;
	final int numberC;
	final int numberD;
	final String extraValue;
	final RoleProfileFragment fragment;

	LoadCachedProfileTask(RoleProfileFragment fragment,
			String key, int numberB, int numberC, int numberD,
			String extraValue) {
		this.fragment = fragment;
		this.key = key;
		this.numberB = numberB;
		this.numberC = numberC;
		this.numberD = numberD;
		this.extraValue = extraValue;
	}

	protected String loadInBackground(Object... args) {
		String result;
		// A roleId of zero or below falls back to the lookup by key.
		if (this.fragment.roleId > 0) {
			result = RoleProfileManager
					.getRoleProfileStr(
							AppApplication.getCurrentUserRole(
									this.fragment.activity
											.getBindIid())
									.getId(),
							this.fragment.roleId);
		} else {
			result = RoleProfileManager
					.getRoleProfileStrByNickName(
							AppApplication.getCurrentUserRole(
									this.fragment.activity
											.getBindIid())
									.getId(),
							this.key);
		}

		return result;
	}

	protected void applyResult(String result) {
		// A null result skips applyEditedProfile, so the fragment keeps its current values.
		if (result != null) {
			this.fragment.applyEditedProfile(result,
					this.fragment.roleId,
					this.fragment.nickname, this.fragment.sex,
					this.fragment.signature,
					this.fragment.avatarUrl, this.numberB,
					this.numberC, this.numberD, this.extraValue);
		}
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
