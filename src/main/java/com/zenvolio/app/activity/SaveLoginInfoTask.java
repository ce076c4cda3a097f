/*
 * Saves a guest login in the background. It records the first-login time, the token, the roles and
 * the avatars, then picks the last-used role and stores that role's avatar and nickname. Once
 * done, it marks the guide finished on the main thread.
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

class SaveLoginInfoTask extends AsyncTask<Object,Void,List<UserRole>>{

    final GuideActivity activity;
    final String username;
    final RegisterV2LoginGuestResponse response;

    SaveLoginInfoTask(GuideActivity activity,String username,RegisterV2LoginGuestResponse response){
        this.activity = activity;
        this.username = username;
        this.response = response;
    }

    @Override
    protected List<UserRole> doInBackground(Object... params) {
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        // The username argument is what gets stored as the access token.
        AppApplication.setAccessToken(username);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        UserRole userRole = null;
        for (UserRole role : response.getRoles()) {
            // Matches by id against getLastUsedRole, e.g. roles with ids 5 and 9 and a last-used
            // value of 9 select the second role and stop the loop.
            if (role.getId().longValue() == response.getLastUsedRole()) {
                userRole = role;
                PreferenceUtil.putString("avatar_url", role.getImgPath());
                // Updates the history account keyed by the username stored earlier under
                // login_username, or by null if none was stored.
                HistoryAccountManager.updateUserImg(
                        PreferenceUtil.getString("login_username",null),
                        role.getImgPath());
                PreferenceUtil.putString("login_nickname",role.getNickname());
                break;
            }
        }
        // If no role matches, userRole stays null and null is saved as the current role.
        AppApplication.saveCurrentRole(userRole);
        return null;
    }

    @Override
    protected void onPostExecute(List<UserRole> result) {
        // This flag is set only after all the saving above, because onPostExecute runs after
        // doInBackground returns.
        activity.guideFinished = true;
    }
}
