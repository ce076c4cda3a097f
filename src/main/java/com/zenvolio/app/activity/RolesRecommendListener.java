/*
 * Handles the recommended-roles response for MainActivity. After the base listener's handling, a
 * successful response logs the count and appends the roles to selectedRoles. It shows the welcome
 * dialog when that list is non-empty.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RolesRecommendListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.LogHelper;

class RolesRecommendListener extends MyResponseListener {
    final MainActivity activity;

    RolesRecommendListener(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleRolesRecommend(RolesRecommendListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            LogHelper.log(this.getClass().getSimpleName(), "size = " + response.getRoles().size());
            // Appending rather than replacing keeps roles from an earlier response in the list.
            activity.selectedRoles.addAll(response.getRoles());
            if (activity.selectedRoles == null || activity.selectedRoles.size() == 0) return;
            activity.showWelcomeDialog();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRolesRecommend((RolesRecommendListResponse) response);
    }
}
