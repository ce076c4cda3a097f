/*
 * Stores a newly created role set off the UI thread and then continues to the join-interest step
 * on it. The background part writes preferences and app-wide role state from the response, the
 * listener's account and nickname, and the activity's user fields. onPostExecute then sets the
 * first-run flag, dismisses progress and calls joinInterest.
 */
package com.zenvolio.app.activity.account;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RolesV2CreateResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class RolesSaveTask extends AsyncTask<Object, Object, Object> {
    final RolesCreateResponseListener owner;
    final RolesV2CreateResponse response;

    RolesSaveTask(RolesCreateResponseListener rolesCreateResponseListener, RolesV2CreateResponse rolesV2CreateResponse) {
        this.owner = rolesCreateResponseListener;
        this.response = rolesV2CreateResponse;
    }

    @Override
    protected Object doInBackground(Object... params) {
        List<UserRole> rolesList = response.getRolesList();
        if (rolesList != null) {
            for (UserRole userRole : rolesList) {
                // Each created role id becomes a preference key set to true, so role id 7 gives
                // the key "7".
                PreferenceUtil.putBoolean("" + userRole.getId(), true);
            }
        }
        // The avatar URL the role was created with (CreateRoleActivity passes it as account).
        PreferenceUtil.putString("avatar_url", owner.account);
        // The login name, history avatar and nickname are recorded only for a username login with
        // no external account.
        if (owner.activity.username != null && owner.activity.externalAccount == null) {
            PreferenceUtil.putString("login_username", owner.activity.username);
            HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), owner.activity.avatarUrl);
            PreferenceUtil.putString("login_nickname", owner.nickname);
        }
        // For a new user, the login id and the full role list replace what was stored; for an
        // existing user, the roles are appended.
        if (owner.activity.isNewUser) {
            AppApplication.setLoginUserId(owner.activity.userId);
            AppApplication.saveRoles(rolesList);
        } else {
            AppApplication.addRoles(rolesList);
        }
        AppApplication.setAvatars(response.getAvatars());
        // The first role in the reply becomes the current role.
        AppApplication.switchRole(rolesList.get(0), false);
        // The invitation data is consumed once the role exists
        PreferenceUtil.remove("invite_interest_name" + owner.activity.userId);
        PreferenceUtil.remove("invite_interest_id" + owner.activity.userId);
        PreferenceUtil.remove("invite_interest_operate_type" + owner.activity.userId);
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Set on the UI thread only after every background write has finished, just before the
        // follow-up step runs.
        CreateRoleActivity.sFirstRun = true;
        owner.activity.dismissProgress();
        owner.activity.joinInterest();
    }
}
