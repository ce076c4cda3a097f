/*
 * Stores a successful guest-login result off the main thread and then finishes login.
 * loadUserInBackground saves the first-login time, token, roles and avatars. It picks the role
 * whose id equals the last used role id, stores that role's avatar and nickname in preferences and
 * account history, and saves it as the current role. onPostExecute then calls finishLogin(true).
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RegisterV2LoginGuestResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class LoginGuestTask extends AsyncTask {
    final LoginActivity activity;
    final String accessToken;
    final RegisterV2LoginGuestResponse response;

    LoginGuestTask(LoginActivity activity, String accessToken, RegisterV2LoginGuestResponse response) {
        this.activity = activity;
        this.accessToken = accessToken;
        this.response = response;
    }


    @Override
    protected List<UserRole> doInBackground(Object... params) {
        return loadUserInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoginComplete((List<UserRole>) result);
    }

    protected void onLoginComplete(List<UserRole> data) {
        activity.finishLogin(true);
    }


    protected List<UserRole> loadUserInBackground(Object... params) {
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.saveAccessToken(accessToken);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.saveAvatars(response.getAvatars());
        UserRole currentUser = null;
        // If no role matches lastUsedRole, currentUser stays null and a null current role is
        // saved.
        for (UserRole user : response.getRoles()) {
            // longValue unboxes the last used role id, so the ids are compared as numbers, not as
            // Long objects.
            if (user.getId() == response.getLastUsedRole().longValue()) {
                PreferenceUtil.putString("avatar_url", user.getImgPath());
                HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), user.getImgPath());
                PreferenceUtil.putString("login_nickname", user.getNickname());
                currentUser = user;
                break;
            }
        }
        AppApplication.saveCurrentRole(currentUser);
        return null;
    }
}
