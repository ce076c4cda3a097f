/*
 * Finishes a login for an account that has roles. On a background thread, selectRoles stores the
 * token, roles and avatars and looks for the last used role. On the UI thread, showRoles either
 * asks the activity to fetch roles or, when that role has status 2, shows a dialog for choosing or
 * creating a role.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RegisterV2LoginResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.List;

class LoginRoleTask extends AsyncTask {
    /**
     * This listener gives access to the activity that the task and its dialog listeners act on.
     */
    final LoginResponseListener loginListener;
    final String accessToken;
    final RegisterV2LoginResponse response;

    LoginRoleTask(LoginResponseListener loginListener, String accessToken, RegisterV2LoginResponse response) {
        this.loginListener = loginListener;
        this.accessToken = accessToken;
        this.response = response;
    }

    //保存登录信息业务代码
    protected List<UserRole> selectRoles(Object[] arrobject) {
        // Runs from doInBackground, so every store and preference write below happens off the UI
        // thread.
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(accessToken);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        UserRole selectedRole = null;
        // Matches role ids against the reply's last used role id; the first match supplies the
        // avatar, history image and nickname.
        for (UserRole role : response.getRoles()) {
            if (role.getId().longValue() == response.getLastUsedRole().longValue()) {
                selectedRole = role;
                PreferenceUtil.putString("avatar_url", role.getImgPath());
                HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), role.getImgPath());
                PreferenceUtil.putString("login_nickname", role.getNickname());
                break;
            }
        }
        List<UserRole> frostRoles;
        // No match, a null status, or any status other than 2 makes that role current (possibly
        // null) and returns null. Only a matched role with status 2 returns the whole role list
        // for showRoles.
        if (selectedRole == null || selectedRole.getStatus() == null || selectedRole.getStatus() != 2) {
            AppApplication.saveCurrentRole(selectedRole);
            frostRoles = null;
        } else {
            frostRoles = response.getRoles();
        }
        return frostRoles;
    }

    protected void showRoles(List<UserRole> frostRoles) {
        if (frostRoles == null) {
            // A null result means the current role is already saved, so the activity goes on to
            // fetch roles.
            loginListener.activity.fetchRoles();
        } else {
            // The current role is cleared so that no role with status 2 stays selected while the
            // dialog is showing.
            AppApplication.saveCurrentRole(null);
            ListDialogBuilder choiceDialog = null;
            for (UserRole role : frostRoles) {
                // Roles with status 2 are left out. The list dialog is created on the first role
                // kept, so it exists only if at least one role can be offered.
                if (role.getStatus() != null && role.getStatus() == 2) {
                    continue;
                }
                if (choiceDialog == null) {
                    choiceDialog = new ListDialogBuilder().show(loginListener.activity);
                }
                // Example: for roles A (status 2, last used) and B (status 1), only B is listed,
                // with a label like "B nickname（B interest）".
                choiceDialog.addItem(role.getNickname() + "（" + role.getInterestName() + "）", new RoleDialogClickListener(this, choiceDialog, role));
            }
            if (choiceDialog != null) {
                choiceDialog.setTitle(loginListener.activity.getString(R.string.frost_role_title));
            } else {
                // If every role has status 2, a message dialog is shown instead; its header uses
                // the single-role text when there is one role, or else the count format with
                // frostRoles.size().
                TextButtonsDialog messageDialog = new TextButtonsDialog().show(loginListener.activity);
                messageDialog.setCancelableOnTouchOutside(false);
                if (frostRoles.size() == 1) {
                    messageDialog.setHeadText(loginListener.activity.getString(R.string.select_frost_role_alert));
                } else {
                    messageDialog.setHeadText(String.format(loginListener.activity.getString(R.string.forst_role_num_title), frostRoles.size()));
                }
                messageDialog.setTitleText(loginListener.activity.getString(R.string.invite_forst_role_title));
                messageDialog.addTextButton(loginListener.activity.getString(R.string.sure), new CreateRoleClickListener(this, messageDialog));
            }
            // The progress is closed only in this branch; when fetchRoles runs, closing it is left
            // to the activity.
            loginListener.activity.dismissProgress();
        }
    }

    @Override
    protected Object doInBackground(Object[] arrobject) {
        return selectRoles(arrobject);
    }

    @Override
    protected void onPostExecute(Object object) {
        showRoles((List<UserRole>) object);
    }
}
