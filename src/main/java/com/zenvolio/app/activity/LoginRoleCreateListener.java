package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * The only button when every role is frozen: opens role creation for a first role, answered to
 * the login screen under request code 2.
 */
class LoginRoleCreateListener implements View.OnClickListener {
    final LoginRoleTask task;
    final TextButtonsDialog dialog;

    LoginRoleCreateListener(LoginRoleTask task, TextButtonsDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(task.owner.activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", AppApplication.getLoginUserId());
        intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
        intent.putExtra("extra_first_role", true);
        task.owner.activity.startActivityForResult(intent, LoginActivity.REQUEST_CREATE_ROLE);
    }
}
