/*
 * Handles the confirm button of the dialog shown when every role has status 2. It closes the
 * dialog and sends the user to CreateRoleActivity to make a new first role.
 */
package com.zenvolio.app.login;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateRoleClickListener3 implements View.OnClickListener {
    final RoleSelectTask owner;
    final TextButtonsDialog dialog;

    CreateRoleClickListener3(RoleSelectTask task, TextButtonsDialog textButtonsDialog) {
        owner = task;
        dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // owner.owner.owner walks from RoleSelectTask to RegisterResponseListener to
        // QqLoginManager, whose activity hosts the login flow.
        Intent intent = new Intent(owner.owner.owner.activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", AppApplication.getLoginUserId());
        intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
        intent.putExtra("extra_first_role", true);
        // Started for a result with request code 2, so the login activity, not this listener,
        // receives the outcome.
        owner.owner.owner.activity.startActivityForResult(intent, 2);
    }
}
