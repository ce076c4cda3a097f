package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.garvarel.api.response.RegisterV2LoginResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.List;

/**
 * Runs after a successful login on the login screen: stores the token, roles and avatars, makes
 * the last used role the current one and loads its friends. When that role is frozen (status 2)
 * the user picks another one that is not, or, with all frozen, creates a new role.
 */
class LoginRoleTask extends AsyncTask<Object, Object, List<UserRole>> {
    final LoginSuccessListener owner;
    final String accessToken;
    final RegisterV2LoginResponse response;

    LoginRoleTask(LoginSuccessListener owner, String accessToken, RegisterV2LoginResponse response) {
        this.owner = owner;
        this.accessToken = accessToken;
        this.response = response;
    }

    /**
     * Null when the last used role became the current one, all roles when it is frozen.
     */
    @Override
    protected List<UserRole> doInBackground(Object... params) {
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(accessToken);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        UserRole lastUsedRole = null;
        for (UserRole role : response.getRoles()) {
            if (response.getLastUsedRole() != null && role.getId().longValue() == response.getLastUsedRole().longValue()) {
                lastUsedRole = role;
                PreferenceUtil.putString("avatar_url", role.getImgPath());
                HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), role.getImgPath());
                PreferenceUtil.putString("login_nickname", role.getNickname());
                break;
            }
        }
        if (lastUsedRole == null) {
            lastUsedRole = response.getRoles().get(0);
        }
        if (lastUsedRole.getStatus() != null && lastUsedRole.getStatus().intValue() == 2) {
            return response.getRoles();
        }
        AppApplication.saveCurrentRole(lastUsedRole);
        return null;
    }

    @Override
    protected void onPostExecute(List<UserRole> roles) {
        if (roles == null) {
            loadFriends();
            return;
        }
        AppApplication.saveCurrentRole(null);
        ListDialogBuilder dialog = null;
        for (UserRole role : roles) {
            if (role.getStatus() != null && role.getStatus().intValue() == 2) {
                continue;
            }
            if (dialog == null) {
                dialog = new ListDialogBuilder().show(owner.activity);
            }
            dialog.addItem(role.getNickname() + "（" + role.getInterestName() + "）", new LoginRoleSelectListener(this, dialog, role));
        }
        if (dialog != null) {
            dialog.setTitle(owner.activity.getString(com.zenvolio.app880.R.string.role_frozen_pick));
        } else {
            TextButtonsDialog allFrozen = new TextButtonsDialog().show(owner.activity);
            allFrozen.setCancelableOnTouchOutside(false);
            allFrozen.setHeadText(owner.activity.getString(com.zenvolio.app880.R.string.role_all_frozen, roles.size()));
            allFrozen.setTitleText(owner.activity.getString(com.zenvolio.app880.R.string.role_unfreeze_hint));
            allFrozen.addTextButton(owner.activity.getString(com.zenvolio.app880.R.string.ok), new LoginRoleCreateListener(this, allFrozen));
        }
        owner.activity.dismissProgress();
    }

    /**
     * The current role is set: its friends are saved as contacts, then the login goes on.
     */
    final void loadFriends() {
        // The login screen binds to the role now current: LoginContactsTask saves the friends
        // under the role of the screen's interest.
        owner.activity.bindIid = AppApplication.getCurrentInterestId();
        FriendsAllRequest request = new FriendsAllRequest(AppApplication.getAccessToken());
        owner.activity.executeRequest(new FriendsAllTask(request,
                new LoginFriendsListener(owner.activity, owner.activity, false),
                new LoginFriendsErrorListener(owner.activity, owner.activity)), false);
    }
}
