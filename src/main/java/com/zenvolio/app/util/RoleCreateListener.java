/*
 * Handles the server's reply to a role-creation request and passes the outcome to a RoleCallback,
 * which may be null.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.garvarel.api.response.RolesV2CreateSimpleResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;

final class RoleCreateListener extends MyResponseListener<RolesV2CreateSimpleResponse> {

    final RoleCallback callback;

    RoleCreateListener(Context context, RoleCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onResponse(RolesV2CreateSimpleResponse response) {
        super.onResponse(response);

        // On success the new roles and avatars go to AppApplication.addRoles and setAvatars,
        // debugEnabled is set to true and a local broadcast is sent, all before the callback gets
        // code 0 with the roles. A response that reports failure gets code 1 and null.
        if (response.isSuccess()) {
            AppApplication.addRoles(response.getRolesList());
            AppApplication.setAvatars(response.getAvatars());
            AppApplication.debugEnabled = true;
            LocalBroadcastManager.getInstance(AppApplication.getAppContext()).
                    sendBroadcast(new Intent("press.finger.MainActivity.LEFT_TOP_RED_DOT_SHOW"));

            if (this.callback != null) {
                this.callback.onResult(0, response.getRolesList());
            }
        } else {
            if (this.callback != null) {
                this.callback.onResult(1, null);
            }
        }
    }

}
