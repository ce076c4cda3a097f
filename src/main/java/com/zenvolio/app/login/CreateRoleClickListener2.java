/*
 * Handles the confirm button of the all-roles-frozen dialog. It closes the dialog and opens role
 * creation as a first role, reaching the activity through RoleLoginTask, its response listener and
 * the LoginManager.
 */
package com.zenvolio.app.login;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateRoleClickListener2 implements View.OnClickListener {
    final RoleLoginTask owner;
    final TextButtonsDialog dialog;

    CreateRoleClickListener2(RoleLoginTask roleLoginTask, TextButtonsDialog dialog) {
        owner = roleLoginTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The user id comes from AppApplication; the username comes from the login_username
        // preference and is null when it was never saved.
        Intent intent = new Intent(owner.owner.owner.activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", AppApplication.getLoginUserId());
        intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
        intent.putExtra("extra_first_role", true);
        // The result comes back to that activity's onActivityResult with request code 2.
        owner.owner.owner.activity.startActivityForResult(intent, 2);
    }
}
