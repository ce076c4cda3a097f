/*
 * Handles the role-creation reply. On success it hands the response to a RolesSaveTask that stores
 * the new roles in the background, and otherwise it only dismisses the progress indicator.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class RolesCreateResponseListener extends MyResponseListener {
    final CreateRoleActivity activity;
    final String account;
    final String nickname;

    RolesCreateResponseListener(CreateRoleActivity createRoleActivity, Context context, boolean dismissProgress, String account, String nickname) {
        super(context, dismissProgress);
        this.activity = createRoleActivity;
        this.account = account;
        this.nickname = nickname;
    }

    public void handleRolesResponse(RolesV2CreateResponse rolesV2CreateResponse) {
        super.onResponse(rolesV2CreateResponse);
        // On success the progress indicator stays up here; RolesSaveTask.onPostExecute dismisses
        // it after saving finishes.
        if (rolesV2CreateResponse.isSuccess()) {
            RolesSaveTask rolesSaveTask = new RolesSaveTask(this, rolesV2CreateResponse);
            activity.task = rolesSaveTask;
            // Runs with no parameters, because doInBackground reads only the response and the
            // listener's fields.
            CommonUtils.executeAsyncTask(rolesSaveTask, new Object[0]);
            return;
        }
        activity.dismissProgress();
    }

    @Override
    public void onResponse(Object response) {
        handleRolesResponse((RolesV2CreateResponse) response);
    }
}
