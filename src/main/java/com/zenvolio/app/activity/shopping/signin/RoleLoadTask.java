/*
 * Completes a login whose response had roles. In the background it stores the token, roles and
 * avatars and finds the last used role. If that role is absent or its status is not 2, it becomes
 * the current role and onPostExecute calls fetchUserRole. Otherwise the full list reaches the UI
 * thread, where roles with status other than 2 are offered in a list dialog, or a dialog leads to
 * CreateRoleActivity when none qualifies.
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

import java.util.Iterator;
import java.util.List;

class RoleLoadTask extends AsyncTask<Object, Void, List<UserRole>> {
    final RegisterV2LoginResponse loginResponse;
    final String accessToken;
    final LoginResponseListener2 listener;

    RoleLoadTask(LoginResponseListener2 listener, String accessToken, RegisterV2LoginResponse loginResponse) {
        this.listener = listener;
        this.accessToken = accessToken;
        this.loginResponse = loginResponse;
    }

    protected List<UserRole> loadRoles(Object... drawablePath) {
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(this.accessToken);
        AppApplication.saveRoles(this.loginResponse.getRoles());
        AppApplication.setAvatars(this.loginResponse.getAvatars());
        // getRoles is non-null and non-empty here, because LoginResponseListener2 starts this task
        // only in that case.
        Iterator it = this.loginResponse.getRoles().iterator();
        UserRole defaultRole = null;
        while (it.hasNext()) {
            UserRole role = (UserRole) it.next();
            // getLastUsedRole is unboxed and must be non-null. The first matching id wins, and its
            // avatar and nickname are saved.
            if (role.getId().longValue() == this.loginResponse.getLastUsedRole().longValue()) {
                defaultRole = role;
                PreferenceUtil.putString("avatar_url", defaultRole.getImgPath());
                HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), defaultRole.getImgPath());
                PreferenceUtil.putString("login_nickname", defaultRole.getNickname());
                break;
            }
        }
        // Example: the last used role has status 1, so it is saved as current and null is
        // returned. With status 2, the list is returned and no current role is set. An id with no
        // match saves a null current role.
        if (defaultRole == null || defaultRole.getStatus() == null || defaultRole.getStatus().intValue() != 2) {
            AppApplication.saveCurrentRole(defaultRole);
            return null;
        }
        return this.loginResponse.getRoles();
    }

    protected void onPostExecute(List<UserRole> result) {
        ListDialogBuilder builder = null;
        if (result == null) {
            // null means a current role was already saved, so the activity goes on to load it.
            this.listener.activity.fetchUserRole();
        } else {
            // No current role is kept until the user picks one from the list.
            AppApplication.saveCurrentRole(null);
            for (UserRole role : result) {
                if (role.getStatus() == null || role.getStatus().intValue() != 2) {
                    // The list dialog is built on the first selectable role, so builder stays null
                    // when every role has status 2.
                    if (builder == null) {
                        builder = new ListDialogBuilder().show(this.listener.activity);
                    }
                    // Each entry reads nickname followed by the interest name in full-width
                    // parentheses, e.g. Nick（Books）.
                    builder.addItem(new StringBuilder(String.valueOf(role.getNickname())).append("（").append(role.getInterestName()).append("）").toString(), new RoleSelectClickListener(this, builder, role));
                }
            }
            if (builder != null) {
                builder.setTitle(this.listener.activity.getString(R.string.frost_role_title));
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog().show(this.listener.activity);
                dialog.setCancelableOnTouchOutside(false);
                // A single role gets a fixed message; several get a message formatted with their
                // count.
                if (result.size() == 1) {
                    dialog.setHeadText(this.listener.activity.getString(R.string.select_frost_role_alert));
                } else {
                    dialog.setHeadText(String.format(this.listener.activity.getString(R.string.forst_role_num_title), new Object[]{Integer.valueOf(result.size())}));
                }
                dialog.setTitleText(this.listener.activity.getString(R.string.invite_forst_role_title));
                dialog.addTextButton(this.listener.activity.getString(R.string.sure), new CreateRoleDialogClickListener(this, dialog));
            }
            this.listener.activity.dismissProgress();
        }
    }

    @Override
    protected List<UserRole> doInBackground(Object[] params) {
        return loadRoles(params);
    }
}
