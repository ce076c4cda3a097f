/*
 * Writes a LocalRoleProfile through RoleProfileManager on a background thread, so the database
 * write stays off the UI thread. The task returns nothing and has no onPostExecute, so the caller
 * is not told when the save finishes or whether it succeeded.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.manager.RoleProfileManager;

class SaveProfileTask extends AsyncTask<Object, Void, Void> {
    final ProfileFragment owner;
    final LocalRoleProfile profile;

    SaveProfileTask(ProfileFragment owner, LocalRoleProfile profile) {
        this.owner = owner;
        this.profile = profile;
    }

    protected Void saveProfileInBackground(Object... params) {
        RoleProfileManager.saveRoleProfile(profile);
        return null;
    }

    @Override
    protected Void doInBackground(Object... params) {
        return saveProfileInBackground(params);
    }
}
