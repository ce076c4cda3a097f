/*
 * Logs the user out from the settings confirmation dialog. It closes the dialog and saves the
 * current role's nickname and avatar path for the account history. It then clears the access
 * token, runs the Weibo authorization call through LoginManager, opens the login page and finishes
 * the settings activity with RESULT_OK.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.login.LoginManager;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class LogoutClickListener implements View.OnClickListener {
    final SystemSettingActivity activity;
    final TextButtonsDialog dialog;

    LogoutClickListener(SystemSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The role is captured here and later passed to launchLoginPage.
        UserRole userRole = AppApplication.getCurrentUserRole(activity.bindIid);

        PreferenceUtil.putString("login_nickname", AppApplication.getCurrentUserRole(activity.bindIid).getNickname());
        // The avatar path is stored against the username saved under login_username, with null
        // passed when no username is stored.
        HistoryAccountManager.updateUserImg(PreferenceUtil.getString("login_username", null), AppApplication.getCurrentUserRole(activity.bindIid).getImgPath());
        AppApplication.setAccessToken((String) null);
        new LoginManager(activity, null).authorizeWeibo();

        // The result is set before finish so the calling screen receives RESULT_OK.
        activity.setResult(SystemSettingActivity.RESULT_OK);
        AppApplication.launchLoginPage(activity, userRole, false);
        activity.finish();
    }
}
