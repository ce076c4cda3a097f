/*
 * Background step after a successful role join. It marks each new role id true in preferences,
 * saves the avatar URL, registers the roles and avatars with AppApplication, and switches to the
 * first role. Afterwards, on the UI thread, the activity sends a greeting using the values
 * JoinRoleListener kept.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RolesV2CreateResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class SaveRolesTask2 extends AsyncTask<Object, Object, Object> {
    final JoinRoleListener parent;
    final RolesV2CreateResponse response;

    SaveRolesTask2(JoinRoleListener parent, RolesV2CreateResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object... params) {
        List<UserRole> rolesList = response.getRolesList();
        if (rolesList != null) {
            for (UserRole role : rolesList) {
                // The key is the role id as a string; for example, role 42 stores "42" as true.
                PreferenceUtil.putBoolean(role.getId() + "", true);
            }
        }
        PreferenceUtil.putString("avatar_url", parent.avatarUrl);
        AppApplication.addRoles(rolesList);
        AppApplication.setAvatars(response.getAvatars());
        // 切换角色
        AppApplication.switchRole(rolesList.get(0), false);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // sendGreeting runs on the UI thread, only after the role switch in doInBackground has
        // returned.
        parent.activity.sendGreeting(parent.interestId, parent.interestName, parent.bindId, true);
    }
}
