/*
 * Confirm action of the dialog RoleLoadTask shows when every role has status 2. It dismisses the
 * dialog and opens CreateRoleActivity in first-role mode for the logged-in user.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateRoleDialogClickListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final RoleLoadTask task;

    CreateRoleDialogClickListener(RoleLoadTask task, TextButtonsDialog textButtonsDialog) {
        this.task = task;
        this.dialog = textButtonsDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.task.listener.activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", AppApplication.getLoginUserId());
        intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
        intent.putExtra("extra_first_role", true);
        // The result returns to the activity under BuyerLoginActivity.REQUEST_CREATE_ROLE, the
        // same code LoginResponseListener2 uses when an account has no roles.
        this.task.listener.activity.startActivityForResult(intent, BuyerLoginActivity.REQUEST_CREATE_ROLE);
    }
}
