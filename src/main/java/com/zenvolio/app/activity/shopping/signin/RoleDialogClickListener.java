/*
 * Click handler for one row of the role choice dialog shown by LoginRoleTask: it closes the
 * dialog, then has the login activity save a session for the role fixed for that row.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class RoleDialogClickListener implements View.OnClickListener {
    final LoginRoleTask task;
    final ListDialogBuilder choiceDialog;
    final UserRole role;

    RoleDialogClickListener(LoginRoleTask task, ListDialogBuilder choiceDialog, UserRole role) {
        this.task = task;
        this.choiceDialog = choiceDialog;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        choiceDialog.dismiss();
        // The activity is reached through the task's login listener, which stays the same for the
        // task's whole life.
        task.loginListener.activity.saveRoleSession(role);
    }
}
