/*
 * Handles a profile reply from the server for ProfileFragment. After base handling, a successful
 * reply is bound to the views. Its JSON is then saved as the local profile, keyed by the signed-in
 * role's id, the returned role's id and owner.nickname.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.RolesProfileResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;

class ProfileResponseListener extends MyResponseListener {
    final ProfileFragment owner;
    final boolean showEmptyOnFailure;

    ProfileResponseListener(ProfileFragment owner, Context context, boolean showEmptyOnFailure) {
        super(context);
        this.owner = owner;
        this.showEmptyOnFailure = showEmptyOnFailure;
    }

    @Override
    public void onResponse(Object generic) {
        handleProfileResponse((RolesProfileResponse) generic);
    }

    public void handleProfileResponse(RolesProfileResponse result) {
        super.onResponse(result);

        if (result.isSuccess()) {
            owner.bindRoleProfile(result);
            owner.saveLocalRoleProfile(AppApplication.getCurrentUserRole(owner.activity
                            .getBindIid()).getId(), result.getRoles().getId(), owner.nickname,
                    JsonUtils.toJson(result));
        } else {
            // A failed reply shows the error panel and hides the content and the bottom bar only
            // when showEmptyOnFailure was set.
            if (showEmptyOnFailure) {
                owner.errorPanel.setVisibility(View.VISIBLE);
                owner.scrollLayout.setVisibility(View.GONE);
                owner.bottomBar.setVisibility(View.GONE);
            }
        }
        // requesting is cleared after success and failure alike, once the views have been updated.
        owner.requesting = false;
    }
}
