/*
 * Reads a cached role profile as JSON from RoleProfileManager on a background thread, then hands
 * it to the owner's applyProfileResponse on the UI thread. The three counts and the background URL
 * are captured at construction and passed through unchanged. They go along with the owner's fields
 * as they stand when the result arrives.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.RoleProfileManager;

class LoadProfileTask extends AsyncTask<Object, Void, String> {
    final ProfileFragment owner;
    final String nickname;
    final int firstCount;
    final int secondCount;
    final int thirdCount;
    final String backgroundUrl;

    LoadProfileTask(ProfileFragment owner, String nickname, int firstCount, int secondCount, int thirdCount,
                    String backgroundUrl) {
        this.owner = owner;
        this.nickname = nickname;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.backgroundUrl = backgroundUrl;
    }

    protected String loadProfileJson(Object... params) {
        String profileJson;
        // A positive roleId is the lookup key. Zero or a negative value falls back to the nickname
        // given to this task, not owner.nickname. Both lookups are scoped to the signed-in role's
        // id.
        if (owner.roleId > 0)
            profileJson = RoleProfileManager.getRoleProfileStr(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(), owner.roleId);
        else
            profileJson = RoleProfileManager.getRoleProfileStrByNickName(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(), nickname);
        return profileJson;
    }

    protected void onProfileLoaded(String profileJson) {
        // When no cached row exists, nothing is applied and the owner keeps its current state.
        if (profileJson != null) {
            owner.applyProfileResponse(profileJson, owner.roleId, owner.nickname, owner.sex, owner.signature,
                    owner.avatarUrl, firstCount, secondCount, thirdCount, backgroundUrl);
        }
    }

    @Override
    protected void onPostExecute(String profileJson) {
        onProfileLoaded(profileJson);
    }

    @Override
    protected String doInBackground(Object... params) {
        return loadProfileJson(params);
    }
}
