/*
 * Handles the confirm button of the role dialog that the login role task shows when it offers no
 * role to pick from: it closes that dialog and opens role creation as a first role.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateRoleClickListener implements View.OnClickListener {
    final TextButtonsDialog messageDialog;
    final LoginRoleTask task;

    CreateRoleClickListener(LoginRoleTask task, TextButtonsDialog messageDialog) {
        this.task = task;
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so it is not still showing when the login activity gets back
        // the REQUEST_CREATE_ROLE result.
        messageDialog.dismiss();
        Intent intent = new Intent(task.loginListener.activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", AppApplication.getLoginUserId());
        // The username comes from the value LoginResponseListener stored under "login_username"
        // before it started the task.
        intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
        intent.putExtra("extra_first_role", true);
        task.loginListener.activity.startActivityForResult(intent, ShopKeeperLoginActivity.REQUEST_CREATE_ROLE);
    }
}
