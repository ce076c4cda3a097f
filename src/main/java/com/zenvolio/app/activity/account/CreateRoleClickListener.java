/*
 * Handles the confirm button of the all-roles-frozen dialog that LoginRoleTask builds. It
 * dismisses the dialog and starts CreateRoleActivity for a result, passing the logged-in user id,
 * the saved login username and a first-role flag set to true.
 */
package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateRoleClickListener implements View.OnClickListener {
    final LoginRoleTask task;
    final TextButtonsDialog dialog;

    CreateRoleClickListener(LoginRoleTask task, TextButtonsDialog dialog) {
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
        // The activity's onActivityResult receives this REQUEST_CREATE_ROLE code, which it uses to
        // tell this result apart from others.
        this.task.owner.activity.startActivityForResult(intent, WithoutVerificationCodeRegisterActivity.REQUEST_CREATE_ROLE);
    }
}
