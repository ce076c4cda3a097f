/*
 * Applies a login result off the main thread, then hands control back to the activity.
 * doInBackground runs loadUser, which stores the first login time, access token, roles and avatars
 * and picks the current role. onPostExecute then calls finishGuide on the main thread. loadUser
 * always returns null, so onUserLoaded receives null and ignores it.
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

class LoginUserTask extends AsyncTask {

    final FlashActivity activity;
    final String token;
    final RegisterV2LoginGuestResponse response;

    LoginUserTask(FlashActivity activity,String token,RegisterV2LoginGuestResponse response){
        this.activity = activity;
        this.token = token;
        this.response = response;
    }

    protected List<UserRole> loadUser(Object... params) {
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(token);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        UserRole currentUserRole = null;
        // Picks the first role whose id equals the last used role id; for roles with ids 7 and 9
        // and lastUsedRole 9, the second is chosen. Its image path and nickname go to preferences,
        // and the image path also goes to the history account entry for the stored
        // "login_username".
        for (UserRole role : response.getRoles()) {
            if (role.getId().longValue() == response.getLastUsedRole()) {
                currentUserRole = role;
                PreferenceUtil.putString("avatar_url", role.getImgPath());
                HistoryAccountManager.updateUserImg(
                        PreferenceUtil.getString("login_username", null),
                        role.getImgPath());
                PreferenceUtil.putString("login_nickname", role.getNickname());
                break;
            }
        }
        // If no role matched, currentUserRole is still null here and null is saved as the current
        // role.
        AppApplication.saveCurrentRole(currentUserRole);
        return null;
    }

    protected void onUserLoaded(List<UserRole> data){
        activity.finishGuide();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadUser(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onUserLoaded((List<UserRole>)o);
    }
}
