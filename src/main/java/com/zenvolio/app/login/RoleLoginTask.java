/*
 * Processes the roles returned by a Weibo registration. The background step stores the token,
 * roles and avatars and picks the role whose interest id matches the app's company interest. The
 * UI step then either continues login or asks the user to pick or recreate a role. A null result
 * from the background step means continue with fetchMyRoles; a non-null list means the matching
 * role is frozen.
 */
package com.zenvolio.app.login;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RegisterV2CreateWeibouserResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.Iterator;
import java.util.List;

class RoleLoginTask extends AsyncTask {
    final WeiboRegisterResponseListener owner;
    final String uid;
    final RegisterV2CreateWeibouserResponse response;

    RoleLoginTask(WeiboRegisterResponseListener responseListener, String weiboUid, RegisterV2CreateWeibouserResponse registerV2CreateWeibouserResponse) {
        super();
        owner = responseListener;
        uid = weiboUid;
        response = registerV2CreateWeibouserResponse;
    }

    /**
     * Runs on the background thread. The uid given to the constructor is stored as the access
     * token before any role is examined.
     */
    protected List fetchRoles(Object[] params) {
        List list;
        CommonUtils.saveFirstLoginTime(System.currentTimeMillis());
        AppApplication.setAccessToken(uid);
        AppApplication.saveRoles(response.getRoles());
        AppApplication.setAvatars(response.getAvatars());
        Iterator iterator = response.getRoles().iterator();
        UserRole matchedRole;
        // Finds the first role whose interest id matches this app's company interest id. If no
        // role matches, matchedRole ends up null.
        do {
            if (!iterator.hasNext()) {
                matchedRole = null;
                break;
            }
            matchedRole = (UserRole) iterator.next();
        } while (matchedRole.getInterestId().longValue() != CommonUtils.getCompanyInterestId(owner.owner.activity));
        // The avatar preference is set for the matched role even when that role is frozen.
        if (matchedRole != null) {
            PreferenceUtil.putString("avatar_url", matchedRole.getImgPath());
        }
        // status 2 marks a frozen role
        if (matchedRole != null && matchedRole.getStatus() != null && matchedRole.getStatus().intValue() == 2) {
            // Returning every role, the frozen one included, sends showRoleResult to the choice or
            // recreate dialogs.
            list = response.getRoles();
        } else {
            // With an unfrozen match, the bind interest id and current role are saved here, before
            // fetchMyRoles runs. With no match nothing is saved and null is still returned.
            if (matchedRole != null) {
                owner.owner.activity.setBindIid(matchedRole.getInterestId());
                AppApplication.saveCurrentRole(matchedRole);
            }
            list = null;
        }
        return list;
    }

    /**
     * Runs on the UI thread. For a non-null list the current role is cleared first, so the frozen
     * role is no longer the active one.
     */
    protected void showRoleResult(List list) {
        if (list == null) {
            owner.owner.fetchMyRoles();
        } else {
            AppApplication.saveCurrentRole(null);
            ListDialogBuilder dialog = null;
            // Frozen roles are skipped, and the list dialog is created only when the first usable
            // role appears, so an empty list dialog is never shown.
            for (UserRole userRole : (List<UserRole>) list) {
                if (userRole.getStatus() != null && userRole.getStatus().intValue() == 2) {
                    continue;
                }
                if (dialog == null)
                    dialog = new ListDialogBuilder().show(owner.owner.activity);
                // Each item shows the nickname followed by the interest name in full-width
                // parentheses, and carries its own listener bound to that role.
                dialog.addItem(userRole.getNickname() + "（" + userRole.getInterestName() + "）", new RoleDialogClickListener(this, dialog, userRole));
            }
            if (dialog != null) {
                dialog.setTitle("角色被冻结，请选择以下未冻结角色登录");
            } else {
                TextButtonsDialog dialog2 = new TextButtonsDialog().show(owner.owner.activity);
                // Touching outside can't close this dialog, so the user leaves it through its
                // button, which starts role creation.
                dialog2.setCancelableOnTouchOutside(false);
                // The head text depends on how many roles came back: one role gets the singular
                // text, while three roles get a text that includes the count 3.
                if (list.size() == 1) {
                    dialog2.setHeadText("你的角色已被冻结，请重新创建角色");
                } else {
                    dialog2.setHeadText("你的" + list.size() + "个角色均已被冻结，请重新创建角色");
                }
                dialog2.setTitleText("如果要使用原来的角色请先申请解冻角色");
                dialog2.addTextButton("确定", new CreateRoleClickListener2(this, dialog2));
            }
            // Progress is dismissed here only in the dialog branches; the null branch leaves that
            // to the fetchMyRoles path.
            owner.owner.activity.dismissProgress();
        }
    }

    @Override
    protected Object doInBackground(Object[] os) {
        return fetchRoles(os);
    }

    @Override
    protected void onPostExecute(Object o) {
        showRoleResult((List) o);
    }
}
