/*
 * Finishes a registration whose reply has roles. On a background thread, selectRoles saves the
 * token, roles and avatars and finds the last used role. On the UI thread, showRoles asks the
 * activity to fetch roles, or shows a choice dialog or message dialog when that role has status 2.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RegisterV2CreateUserShopResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.List;

class RegisterRoleTask extends AsyncTask {
    /**
     * This listener gives access to the register activity used by the dialogs and the final calls.
     */
    final RegisterCreateUserListener registerListener;
    final String accessToken;
    final RegisterV2CreateUserShopResponse response;

    RegisterRoleTask(RegisterCreateUserListener registerListener, String accessToken, RegisterV2CreateUserShopResponse response) {
        this.registerListener = registerListener;
        this.accessToken = accessToken;
        this.response = response;
    }

    //保存登录信息业务代码
    protected List<UserRole> selectRoles(Object[] arrobject) {
        // Runs from doInBackground, so all these stores and preference writes happen off the UI
        // thread.
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(accessToken);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        UserRole selectedRole = null;
        // The loop stops at the first role whose id equals the reply's last used role id, and
        // saves its avatar, history image and nickname.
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
        // Returns null after saving the matched role as current, even when there is no match. It
        // returns the full role list only when the match has status 2.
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
            // A null result means a current role is already set, so the activity fetches roles
            // next.
            registerListener.activity.fetchRoles();
        } else {
            // The current role is cleared while a choice is pending.
            AppApplication.saveCurrentRole(null);
            ListDialogBuilder choiceDialog = null;
            for (UserRole role : frostRoles) {
                // Roles with status 2 are skipped. The list dialog is created on the first role
                // kept, so a dialog exists only if some role can be chosen.
                if (role.getStatus() != null && role.getStatus() == 2) {
                    continue;
                }
                if (choiceDialog == null) {
                    choiceDialog = new ListDialogBuilder().show(registerListener.activity);
                }
                // Each row is labelled as nickname（interest name） and carries its own click
                // listener bound to that role.
                choiceDialog.addItem(role.getNickname() + "（" + role.getInterestName() + "）", new RegisterRoleClickListener(this, choiceDialog, role));
            }
            if (choiceDialog != null) {
                choiceDialog.setTitle(registerListener.activity.getString(R.string.frost_role_title));
            } else {
                // If every role has status 2, a message dialog that cannot be closed by an outside
                // touch is shown. With one role it uses the single-role header; with, for example,
                // 3 roles, the count format gets 3.
                TextButtonsDialog messageDialog = new TextButtonsDialog().show(registerListener.activity);
                messageDialog.setCancelableOnTouchOutside(false);
                if (frostRoles.size() == 1) {
                    messageDialog.setHeadText(registerListener.activity.getString(R.string.select_frost_role_alert));
                } else {
                    messageDialog.setHeadText(String.format(registerListener.activity.getString(R.string.forst_role_num_title), frostRoles.size()));
                }
                messageDialog.setTitleText(registerListener.activity.getString(R.string.invite_forst_role_title));
                // The confirm button of this dialog is handled by CreateRoleClickListener2.
                messageDialog.addTextButton(registerListener.activity.getString(R.string.sure), new CreateRoleClickListener2(this, messageDialog));
            }
            // The progress is closed only when a dialog is shown; when fetchRoles runs, the
            // activity handles it.
            registerListener.activity.dismissProgress();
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
