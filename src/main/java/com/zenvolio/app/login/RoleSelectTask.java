/*
 * Picks the role to log in with after registration returns roles. The background step stores the
 * token, roles and avatars and looks for the role bound to the company interest. onPostExecute
 * then either continues to loadFriends or, when that role has status 2 (which the dialog texts
 * call frozen), offers the user's other roles or role creation. The returned list is the only
 * hand-off between the two steps.
 */
package com.zenvolio.app.login;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RegisterV2CreateQquserResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.List;

class RoleSelectTask extends AsyncTask {

    final RegisterResponseListener owner;
    final String accessToken;
    final RegisterV2CreateQquserResponse response;

    RoleSelectTask(RegisterResponseListener registerResponseListener, String token, RegisterV2CreateQquserResponse registerV2CreateQquserResponse) {
        owner = registerResponseListener;
        accessToken = token;
        response = registerV2CreateQquserResponse;
    }

    protected List<UserRole> selectRoles(Object... params) {
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(accessToken);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        UserRole bindRole = null;
        List<UserRole> bindUnFrozenRoles = null;
        // The first role whose interest id equals the company interest id wins, and its avatar is
        // saved even if its status is 2.
        for (UserRole userRole : response.getRoles()) {
            if (userRole.getInterestId() == CommonUtils.getCompanyInterestId(owner.owner.activity)) {
                bindRole = userRole;
                PreferenceUtil.putString("avatar_url", bindRole.getImgPath());
                break;
            }
        }
        // A bound role with status 2 returns the whole list for the dialog. An active bound role
        // becomes current and returns null. No match also returns null, without setting a current
        // role.
        if (bindRole != null &&
                bindRole.getStatus() != null && bindRole.getStatus() == 2) {
            bindUnFrozenRoles = response.getRoles();
        } else if (bindRole != null) {
            owner.owner.activity.setBindIid(bindRole.getInterestId());
            AppApplication.saveCurrentRole(bindRole);
        }
        return bindUnFrozenRoles;
    }

    protected void showRoleStatus(List<UserRole> roleList) {
        // null means no choice is needed, so login goes on to loading friends.
        if (roleList == null) {
            owner.owner.loadFriends();
        } else {
            ListDialogBuilder dialog = null;
            // The current role stays cleared until the user picks one from the dialog.
            AppApplication.saveCurrentRole(null);
            for (UserRole role : roleList) {
                // Status-2 roles are skipped, and the list dialog is created only when the first
                // usable role appears. Example: roles A (2), B (1), C (2) give a dialog listing
                // only B.
                if ((role.getStatus() != null && role.getStatus() == 2)) {
                    continue;
                }
                if (dialog == null) {
                    dialog = new ListDialogBuilder().show(owner.owner.activity);
                }
                dialog.addItem(role.getNickname() + "（" + role.getInterestName() + "）",
                        new RoleOptionClickListener(this, dialog, role));
            }
            TextButtonsDialog textDialog = null;
            if (dialog != null) {
                dialog.setTitle("角色被冻结，请选择以下未冻结角色登录");
            } else {
                textDialog = new TextButtonsDialog().show(owner.owner.activity);
                textDialog.setCancelableOnTouchOutside(false);

                if (roleList.size() == 1) {
                    textDialog.setHeadText("你的角色已被冻结，请重新创建角色");
                } else {
                    textDialog.setHeadText("你的" + roleList.size() + "个角色均已被冻结，请重新创建角色");
                }
                textDialog.setTitleText("如果要使用原来的角色请先申请解冻角色");
                textDialog.addTextButton("确定", new CreateRoleClickListener3(this, textDialog));
            }
            // Progress is hidden here only for the dialog branches; in the friends branch, later
            // steps hide it.
            owner.owner.activity.dismissProgress();
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        return selectRoles(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showRoleStatus((List) result);
    }
}
