/*
 * Runs when the transition image is done. It sets RESULT_OK and opens the main screen only if
 * preferences and application state show a logged-in user with a role and a non-empty role list.
 * It finishes the transition activity in every case.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class TransitionImageFinishTask implements Runnable {

	final TransitionImageActivity activity;

	TransitionImageFinishTask(TransitionImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setResult(Activity.RESULT_OK);
		String token = AppApplication.getAccessToken();
		// All four must hold: not marked logged out, a saved username, a non-zero role id and a
		// non-empty access token.
		if (!PreferenceUtil.getBoolean("logout", false)
				&& PreferenceUtil.getString("login_username", null) != null
				&& PreferenceUtil.getLong("current_role_id", 0L) != 0
				&& !TextUtils.isEmpty(token)) {
			// 已登录
			long uid = AppApplication.getLoginUserId();
			UserRole role = AppApplication.getUserRole(activity.bindIid);
			if (uid != 0 && role != null) {
				List<UserRole> roleList = AppApplication
						.getUserRoles();
				// A null or empty role list skips the main screen, leaving only the finish below.
				if (roleList != null && roleList.size() > 0) {
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
				}
			}
		}
		activity.finish();
	}
}
