/*
 * Finishes a login in two steps: a background step that stores session data, and a UI step that
 * acts on the result. doInBackground saves the login time, token, roles and avatars, then looks up
 * the last used role. It returns null when that role can be used and the full role list when it is
 * frozen. onPostExecute then either has the activity fetch user roles, or shows a chooser of
 * unfrozen roles or a prompt to create a new role.
 */
package com.zenvolio.app.activity.account;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RegisterV2LoginResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.Iterator;
import java.util.List;

class LoginRoleTask extends AsyncTask {
    /**
     * The owner's activity is used for dialogs, dismissing progress and the follow-up role fetch.
     */
    final WithoutCodeLoginListener owner;
    final String username;
    final RegisterV2LoginResponse response;

    LoginRoleTask(WithoutCodeLoginListener owner, String username, RegisterV2LoginResponse response) {
        this.owner = owner;
        this.username = username;
        this.response = response;
    }

    /**
     * Runs on the background thread. Besides finding the last used role, it stores the first-login
     * time, the access token, all roles and the avatars.
     */
    protected java.util.List<com.garvarel.api.domain.UserRole> loadRoles(java.lang.Object... params) {
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(username);
        // save all roles
        AppApplication.saveRoles(response.getRoles());
        // 顺便保存头像
        AppApplication.setAvatars(response.getAvatars());
        // Stays null when no role id matches getLastUsedRole. In that case null is saved as the
        // current role and no chooser is shown.
        UserRole lastUsedRole = null;
        Iterator<UserRole> iterator = response.getRoles().iterator();
        while (iterator.hasNext()) {
            UserRole userRole = iterator.next();
            // Comparing longValue compares the numeric ids, not Long object identity. A null id or
            // a null last-used role would throw NullPointerException here.
            if (userRole.getId().longValue() == response.getLastUsedRole().longValue()) {
                lastUsedRole = userRole;
                // For the first matching role, the image path is stored both in preferences and in
                // the history entry for the saved login username, and the nickname is stored too.
                // The loop then stops.
                PreferenceUtil.putString("avatar_url", userRole.getImgPath());
                HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), userRole.getImgPath());
                PreferenceUtil.putString("login_nickname", userRole.getNickname());
                break;
            }
        }
        // status 2 marks a frozen role; all roles are then handed on to pick another one
        if (lastUsedRole == null || lastUsedRole.getStatus() == null || lastUsedRole.getStatus().intValue() != 2) {
            // For example, a last used role with status 1, or with no status, is saved as current
            // and null is returned. Status 2 returns the whole list instead.
            AppApplication.saveCurrentRole(lastUsedRole);
            return null;
        }
        return response.getRoles();
    }

    /**
     * Runs on the UI thread with the result of loadRoles. Null means the current role is already
     * set and the activity fetches user roles next.
     */
    protected void showRoleResult(java.util.List<com.garvarel.api.domain.UserRole> roles) {
        ListDialogBuilder b;
        Iterator iter;
		if (roles == null) {
			this.owner.activity.fetchUserRoles();
		} else {
            b = null;
            // The current role is cleared before any choice, so no frozen role stays selected
            // until the user picks one.
            AppApplication.saveCurrentRole(null);
            iter = roles.iterator();
            while (true) {
                if (!iter.hasNext()) {
                    break;
                }
                UserRole role = (UserRole) iter.next();
                if (role.getStatus() != null) {
                    if (role.getStatus().intValue() == 2) {
                        continue;
                    }
                }
                // The list dialog is created on the first unfrozen role, so b stays null when
                // every role is frozen. For example, [frozen, active] gives a one-item chooser,
                // while [frozen, frozen] shows the create-role prompt.
                if (b == null) {
                    b = new ListDialogBuilder().show(owner.activity);
                }
                b.addItem(role.getNickname() + "（" + role.getInterestName() + "）", new RoleSelectListener(this, b, role));
            }
            if (b != null) {
                b.setTitle("角色被冻结，请选择以下未冻结角色登录");
            } else {
                TextButtonsDialog textD = new TextButtonsDialog().show(owner.activity);
                // The prompt cannot be dismissed by touching outside it, so the confirm button is
                // the only way on.
                textD.setCancelableOnTouchOutside(false);
                // Every role counted here is frozen. For example, three frozen roles give the
                // message naming 3, and one role gives the single-role wording.
                if (roles.size() == 1) {
                    textD.setHeadText("你的角色已被冻结，请重新创建角色");
                } else {
                    textD.setHeadText("你的" + roles.size() + "个角色均已被冻结，请重新创建角色");
                }
                textD.setTitleText("如果要使用原来的角色请先申请解冻角色");
                textD.addTextButton("确定", new CreateRoleClickListener(this, textD));
            }
            // Progress is dismissed here only in the frozen branch; the null branch does not
            // dismiss it in this method.
            owner.activity.dismissProgress();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadRoles(params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showRoleResult((List<UserRole>) obj);
    }
}
