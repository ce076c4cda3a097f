/*
 * Shows a role profile from the local cache first, then refreshes it from the network.
 * doInBackground reads the cached JSON by roleId or by nickname off the UI thread. onPostExecute
 * parses any hit into a RolesProfileResponse and binds it before calling loadRoleProfile.
 */
package com.zenvolio.app.fragment;

import android.support.v4.content.ContextCompat;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.garvarel.api.response.RolesProfileResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.RoleProfileManager;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app880.R;

class ProfileLoadTask extends AsyncTask<Object, Void, String> {
    final ProfileFragment owner;

    ProfileLoadTask(ProfileFragment owner) {
        this.owner = owner;
    }

    protected String loadRoleProfileJson(Object... params) {
        String profileJson;
        // A roleId above zero is the key; otherwise owner.nickname is used. Both are scoped to the
        // signed-in role's id.
        if (owner.roleId > 0)
            profileJson = RoleProfileManager.getRoleProfileStr(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(), owner.roleId);
        else
            profileJson = RoleProfileManager.getRoleProfileStrByNickName(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(), owner.nickname);
        return profileJson;
    }

    protected void onRoleProfileLoaded(String profileJson) {
        if (profileJson != null) {
            RolesProfileResponse response = JsonUtils.fromJson(profileJson, RolesProfileResponse.class);
            owner.bindRoleProfile(response);
        }
        // On a hit, the cached profile is already bound and the reload passes false as its last
        // argument. On a miss, the reload passes true, the same value ProfileRefreshClickListener
        // uses.
        if (profileJson != null) {
            owner.loadRoleProfile(owner.roleId, owner.nickname, false);
        } else {
            // With nothing cached, the background view gets the blue color drawable as its
            // placeholder before the network load starts.
            Glide.with(owner)
                    .load("")
                    .placeholder(ContextCompat.getDrawable(owner.activity, R.color.blue))
                    .centerCrop()
                    .into(owner.backgroundView);
            owner.loadRoleProfile(owner.roleId, owner.nickname, true);
        }
    }

    @Override
    protected void onPostExecute(String profileJson) {
        onRoleProfileLoaded(profileJson);
    }

    @Override
    protected String doInBackground(Object... params) {
        return loadRoleProfileJson(params);
    }
}
